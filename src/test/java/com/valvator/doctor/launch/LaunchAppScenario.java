/*
 * Drives one run of the app in Robolectric: it starts the local backend, points the app's API
 * address at it, and brings up the launcher activity. Starting an activity follows every activity
 * that it starts in turn until one settles, and that one is then printed and captured. Each step
 * acts on whatever is in front (a showing dialog, else the activity window). waitForNext then
 * decides whether a newly started activity replaces the current one or the same screen is shown
 * again. The shots counter is the only state shared between calls, and it numbers the PNG files in
 * capture order.
 */
package com.valvator.doctor.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamevik.baselibrary.nets.BaseNets;
import com.valvator.doctor.Doctor;
import com.valvator.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The host's part of a start: the backend stand-in on a free local port with the data folder of
 * -Dlaunch.data (default stubs/data), then the manifest's content providers and its LAUNCHER activity
 * inside the App, as Android starts it. Each screen reached is printed as text and saved as a PNG in -Dlaunch.out
 * (default target/screens); the steps click, tap a text, type into or go back from the screen in front.
 * Not matched by surefire's includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppScenario {
    /**
     * Counts saved screenshots for the whole run; only show increments it, and only when a PNG is
     * actually written.
     */
    private int shots;

    @Test
    public void launch() throws Exception {
        int port = BackendServer.start(0, new File(System.getProperty("launch.data", "stubs/data")));
        // Set before the first activity is built, so any request the app makes from its start-up
        // goes to the port that BackendServer.start returned.
        System.setProperty(BaseNets.API_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        Application app = RuntimeEnvironment.getApplication();
        Doctor.providers();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName());
        Activity activity = start(intent);
        String steps = System.getProperty("launch.steps", "");
        // The empty check is needed because "".split gives one empty step rather than none.
        for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
            View root = front(activity);
            if (step.startsWith("click:")) {
                Doctor.tap(find(root, step.substring(6)));
                System.out.println("step " + step);
            } else if (step.startsWith("tap:")) {
                Doctor.clickText(root, step.substring(4));
                System.out.println("step " + step);
            } else if (step.startsWith("type:")) {
                // A limit of 2 keeps any further '=' in the text, so type:name=a=b sets "a=b"; a
                // step with no '=' leaves one element, and idText[1] throws.
                String[] idText = step.substring(5).split("=", 2);
                ((TextView) find(root, idText[0])).setText(idText[1]);
                System.out.println("step " + step);
            } else if (step.equals("back")) {
                activity.onBackPressed();
                System.out.println("step back");
            }
            // A step that matches none of the prefixes does nothing, but the looper is still run
            // and the screen is printed again.
            Intent next = waitForNext(activity);
            activity = next != null ? start(next) : show(activity);
        }
    }

    /**
     * Builds the activity from the intent's component class, runs setup on it and waits; if it
     * starts another activity (for example, a splash screen), that one is built recursively and
     * the last one reached is returned.
     */
    private Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        Intent next = waitForNext(activity);
        return next != null ? start(next) : show(activity);
    }

    /** Runs the main looper a while (server answers, delayed messages) and returns the next screen started. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // Gives 30 rounds of 100 ms idle looper time, 3 s of virtual time in all. About 0.6 s of
        // real sleep lets server replies from other threads post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                // Activities started through the application context are recorded on the
                // application's shadow, not the activity's. getNextStartedActivity removes each
                // intent as it returns it.
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // Intents with no component cannot be loaded by class name, so they are consumed and
            // skipped.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private Activity show(Activity activity) throws IOException {
        View root = front(activity);
        // Adds "-dialog" when front returned a dialog's window rather than the activity's own.
        String name = activity.getClass().getSimpleName() + (root == activity.getWindow().getDecorView() ? "" : "-dialog");
        System.out.println("screen: " + name + (activity.isFinishing() ? " (finishing)" : ""));
        dump(root, 1, activity.getResources());
        File dir = new File(System.getProperty("launch.out", "target/screens"));
        dir.mkdirs();
        // A view that has not been laid out is only printed as text; no file is written and shots
        // stays unchanged.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For example, the third capture on MainActivity is saved as 03-MainActivity.png.
            File png = new File(dir, String.format("%02d-%s.png", ++shots, name));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: " + png);
        }
        return activity;
    }

    /** The dialog in front of the screen, if one shows, else the screen. */
    private static View front(Activity activity) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so isShowing falls back to the activity
        // window.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static View find(View root, String idName) {
        // An unknown name gives id 0 from getIdentifier, so the lookup finds nothing and ends in
        // the AssertionError.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view with id " + idName + " on the screen in front");
        }
        return view;
    }

    private static void dump(View view, int depth, Resources res) {
        // Skipping a hidden or gone view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                // Ids that have no resource entry, such as generated ones, are printed in hex
                // instead.
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, res);
            }
        }
    }
}
