/*
 * Helpers a player screen uses to size a 16:9 view and to switch between sensor landscape with
 * hidden system bars and portrait with the bars shown. setPortrait undoes setLandscape by calling
 * setDecorVisible.
 */
package com.valvator.doctor.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

/**
 * Orientation and system-bar helpers for the video and live players.
 */
public class PolyvScreenUtils {

    /**
     * Height of a 16:9 player spanning the screen width, in px.
     */
    public static int generateHeight16_9(Activity activity) {
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The shorter side is the portrait width, so the height is the same in either orientation:
        // 1080x1920 gives 1080*9/16 = 607 px, with integer division truncating.
        return Math.min(width, height) * 9 / 16;
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Landscape full screen: system bars hidden.
     */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Sticky immersive mode keeps the bars hidden; a swipe shows them briefly before they hide
        // again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setDecorVisible(activity);
    }

    /**
     * Shows the system bars again.
     */
    public static void setDecorVisible(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clearing the window flag alone would leave the hidden-bar visibility from setLandscape
        // in effect.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
