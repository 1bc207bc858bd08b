/*
 * Collects status bar and navigation bar choices on a builder for one activity. process then turns
 * them into window flags and system UI visibility flags in one go, and adds top padding to a given
 * view. Nothing changes before process is called, and below Lollipop process does nothing.
 */
package com.valvator.doctor.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar setup for an activity, built step by step and applied by process():
 * StatusBarUtil.from(this).setTransparentStatusbar(true).setLightStatusBar(false).process().
 */
public class StatusBarUtil {
    private final Activity activity;
    private boolean lightStatusBar = false;
    private boolean transparentStatusBar = false;
    private boolean transparentNavigationBar = false;
    private View actionBarView;

    private StatusBarUtil(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtil from(Activity activity) {
        return new StatusBarUtil(activity);
    }

    /**
     * Height of the status bar in px, the padding a view needs to sit below it.
     */
    public static int getStatusBarOffsetPx(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return 0;
        }
        // The platform's own status_bar_height dimension is looked up by name, and a missing
        // resource gives 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Dark icons on a light status bar when true.
     */
    public StatusBarUtil setLightStatusBar(boolean light) {
        this.lightStatusBar = light;
        return this;
    }

    public StatusBarUtil setTransparentStatusbar(boolean transparent) {
        this.transparentStatusBar = transparent;
        return this;
    }

    public StatusBarUtil setTransparentNavigationbar(boolean transparent) {
        this.transparentNavigationBar = transparent;
        return this;
    }

    /**
     * A view (the screen's own top bar) that gets the status bar height as top padding.
     */
    public StatusBarUtil setActionbarView(View view) {
        this.actionBarView = view;
        return this;
    }

    public void process() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // LAYOUT_STABLE keeps the content insets fixed while the bars show and hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // setStatusBarColor and setNavigationBarColor take effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparentStatusBar) {
            // Content is laid out under the status bar, which is why the action bar view gets top
            // padding at the end.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // A translucent flag left set would override the color set next.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (transparentNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // The light flag exists only from Marshmallow; on Lollipop the request is skipped and the
        // icons stay light.
        if (lightStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // One call sets all the flags and replaces any visibility flags set earlier on the decor
        // view.
        window.getDecorView().setSystemUiVisibility(flags);
        if (actionBarView != null) {
            // Left, right and bottom padding are kept; only the top becomes the status bar height.
            actionBarView.setPadding(actionBarView.getPaddingLeft(), getStatusBarOffsetPx(activity),
                    actionBarView.getPaddingRight(), actionBarView.getPaddingBottom());
        }
    }
}
