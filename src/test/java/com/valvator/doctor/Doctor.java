package com.valvator.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Test support: the app run as a doctor runs it, from the launcher against the backend stand-in,
 * with each screen that the code starts built in turn.
 */
public final class Doctor {
    private Doctor() {
    }

    /** From the launcher: agree to the terms, log in by SMS code, and land on the main screen. */
    public static MainActivity login() throws Exception {
        Backend.reset();
        return signIn();
    }

    /** As login(), with the data that the test has given the backend; returns the screen after the login. */
    public static <T extends Activity> T signIn() throws Exception {
        SpnishActivity spnish = Robolectric.buildActivity(SpnishActivity.class).setup().get();
        click(dialog(spnish, "remind"), R.id.tv_ensure);
        LoginActivity login = next(spnish);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_code, "1234");
        click(login, R.id.login_btn);
        return next(login);
    }

    /** Runs the main looper for a while, as time passes on the phone. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Builds the screen that the given one started last (or the app did), shown and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static View dialog(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
