package com.quamevik.baselibrary.util;

import android.content.res.Resources;

/**
 * dp and px conversion on the device's display density.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int px2dp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
