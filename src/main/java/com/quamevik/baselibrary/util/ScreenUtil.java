/*
 * Forwards dp-to-px, screen width and screen height to DisplayUtil, so results match it; the size
 * comes from the given context's display metrics.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;

/**
 * Same conversions and screen size as DisplayUtil.
 */
public class ScreenUtil {

    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int getScreenWidth(Context context) {
        return DisplayUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }
}
