/*
 * Forwards dp-to-px and screen height to DisplayUtil unchanged, so results match it exactly.
 */
package com.quamevik.baselibrary.util;

import android.content.Context;

/**
 * Same conversions as DisplayUtil.
 */
public class DisplayUtils {

    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int getScreenHeight(Context context) {
        return DisplayUtil.getScreenHeight(context);
    }
}
