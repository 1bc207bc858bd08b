/*
 * Forwards dp-to-px to DisplayUtil and px-to-dp to DensityUtil, so results match both.
 */
package com.quamevik.baselibrary.util;

/**
 * Same conversions as DensityUtil.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        return DisplayUtil.dp2px(dp);
    }

    public static int px2dp(float px) {
        return DensityUtil.px2dp(px);
    }
}
