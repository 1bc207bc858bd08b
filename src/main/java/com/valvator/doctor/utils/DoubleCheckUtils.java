package com.valvator.doctor.utils;

public class DoubleCheckUtils {
    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when called again within a second of the last accepted click.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
