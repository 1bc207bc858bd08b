/*
 * Converts dp and sp to pixels with the system display metrics and reads the screen size from a
 * context's resources.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Unit conversion on the device's display metrics, and the screen size in pixels.
 */
public class DisplayUtil {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // Uses scaledDensity, so the result follows the user's font size setting as well as
        // density.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
