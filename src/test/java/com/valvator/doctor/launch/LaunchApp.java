package com.valvator.doctor.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app from a command, outside surefire: runs {@link LaunchAppScenario} under Robolectric.
 * Arguments are the person's steps, in order, separated by blanks: click:ID, type:ID=TEXT, back (see the README).
 */
public final class LaunchApp {
    private LaunchApp() {
    }

    public static void main(String[] args) {
        // a system property reaches the scenario inside Robolectric's class loader
        System.setProperty("launch.steps", String.join(" ", args).trim());
        Result result = new JUnitCore().run(LaunchAppScenario.class);
        for (Failure failure : result.getFailures()) {
            System.err.println("FAILED: " + failure.getTestHeader());
            System.err.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "launch: ok" : "launch: failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
