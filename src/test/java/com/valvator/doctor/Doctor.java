package com.valvator.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support: the app run as a doctor runs it, from the launcher against the backend stand-in,
 * with each screen that the code starts built in turn, on a phone (robolectric.properties). Taps and typing
 * reach a control as a finger does: shown, with a size, and on the screen once the scroll views around it
 * have scrolled to it.
 */
public final class Doctor {
    private Doctor() {
    }

    /**
     * From the launcher: agree to the terms, log in by SMS code, and land on the main screen; the
     * backend also answers these paths (path, envelope, ...).
     */
    public static MainActivity login(String... answers) throws Exception {
        Backend.reset();
        for (int i = 0; i < answers.length; i += 2) {
            Backend.answer(answers[i], answers[i + 1]);
        }
        return signIn();
    }

    /** As login(), with the data that the test has given the backend; returns the screen after the login. */
    public static <T extends Activity> T signIn() throws Exception {
        providers();
        SpnishActivity spnish = Robolectric.buildActivity(SpnishActivity.class).setup().get();
        click(dialog(spnish, "remind"), R.id.tv_ensure);
        LoginActivity login = next(spnish);
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_code, "1234");
        click(login, R.id.login_btn);
        return next(login);
    }

    /** Creates each content provider that the manifest declares, as Android does before the launcher runs. */
    @SuppressWarnings("unchecked")
    public static void providers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Runs the main looper for a while, as time passes on the phone. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lets other threads work and the main looper run, 50 ms a step, until done holds (30 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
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

    /** The screen that the given one started last, not built. */
    public static Intent started(Activity from) {
        idle();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Hands the result that a finished screen set back to the screen that started it. */
    public static void result(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    /** Taps tab N of the main screen. */
    public static MainActivity tab(MainActivity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(index));
        return main;
    }

    /**
     * The view, where a finger can touch it: shown, with a size, and on the screen once the scroll views
     * around it have scrolled to it; else the test fails and names it.
     */
    public static View reach(View view) {
        if (view == null) {
            throw new AssertionError("no such control on the screen");
        }
        settle(view);
        if (view.isShown()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
        }
        String fault = !view.isShown() ? "not shown" : view.getWidth() == 0 || view.getHeight() == 0 ? "without a size"
                : !view.getGlobalVisibleRect(new Rect()) ? "off the screen" : null;
        if (fault != null) {
            throw new AssertionError(name(view) + " is " + fault);
        }
        return view;
    }

    /**
     * Runs the main looper and draws the view's window, as the phone does each frame, so that a slide
     * (a pager's page) comes to rest; the canvas has the window's size, so that it draws under both graphics modes.
     */
    private static void settle(View view) {
        for (int i = 0; i < 2; i++) {
            idle();
            View root = view.getRootView();
            root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Taps the view as a finger does (see reach). */
    public static void tap(View view) {
        reach(view).performClick();
        idle();
    }

    /** The view's id name and text, for a failure. */
    private static String name(View view) {
        String id = view.getClass().getSimpleName();
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            // no id: its class names it
        }
        return id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }

    /** The server answers path with data (JSON written with single quotes). */
    public static void ok(String path, String data) throws IOException {
        Backend.answer(path, "{\"data\":" + data.replace('\'', '"') + "}");
    }

    /** What the app sent last to the path that ends so (the server's log of that request), or "" if nothing. */
    public static String sent(String path) {
        String log = Backend.sent();
        int at = log.lastIndexOf(path + "\n");
        return at < 0 ? "" : log.substring(log.lastIndexOf('\n', at) + 1, log.indexOf("  -> ", at));
    }

    /** The dialog shown last, its whole view. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static View dialog(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    public static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    public static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) reach(activity.findViewById(id))).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The text of the text view with this id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The screen's whole view, laid out on the phone. */
    public static View lay(Activity activity) {
        idle();
        return activity.getWindow().getDecorView();
    }

    /** Row N of the list (this RecyclerView or the first under it), scrolled to as a finger does. */
    public static View row(View list, int position) {
        RecyclerView recycler = first(list, RecyclerView.class);
        recycler.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " of " + name(recycler) + " is not on the screen");
        }
        return reach(holder.itemView);
    }

    public static View row(Activity activity, int list, int position) {
        return row(activity.findViewById(list), position);
    }

    /** The first shown view of this type under root (root too), or null. */
    public static <T> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first text view under root (root too) that reads so, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that shows this text, or the nearest view around it that takes taps. */
    public static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view with this id in the row (or group) that shows this text. */
    public static void clickText(View root, String text, int id) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text + " in " + texts(root));
        }
        while (view.findViewById(id) == null) {
            view = (View) view.getParent();
        }
        click(view, id);
    }

    public static void clickText(Activity activity, String text, int id) {
        clickText(activity.getWindow().getDecorView(), text, id);
    }

    /** The list row that shows this text. */
    public static View rowWith(View root, String text) {
        View view = withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the list row that shows this text. */
    public static void clickRow(View root, String text) {
        tap(rowWith(root, text));
    }

    /** Taps the work menu tile with this name. */
    public static void menu(Activity main, String name) {
        clickText(lay(main), name, R.id.item_work_type_layout);
    }

    /** Taps the right-hand button of a title bar: its last shown child that takes taps. */
    public static void clickRight(View titleBar) {
        ViewGroup bar = (ViewGroup) titleBar;
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            View child = bar.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.hasOnClickListeners()) {
                tap(child);
                return;
            }
        }
        throw new AssertionError("no right button");
    }

    /** The texts shown under view, in order, empty ones left out. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under view, each between '|', as "|a|b|". */
    public static String shown(View view) {
        return "|" + String.join("|", texts(view)) + "|";
    }

    /** The texts the screen shows, laid out on the phone first, each between '|'. */
    public static String shown(Activity activity) {
        return shown(lay(activity));
    }

    /** Every text of the shown text views under root, empty ones too, each followed by '|'. */
    public static String line(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder all = new StringBuilder();
        if (root instanceof TextView) {
            all.append(((TextView) root).getText()).append('|');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(line(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    public static String line(Activity activity) {
        return line(activity.getWindow().getDecorView());
    }
}
