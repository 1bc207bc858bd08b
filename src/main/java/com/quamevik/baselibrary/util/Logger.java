/*
 * Thin wrapper over android.util.Log that drops messages unless the static enabled switch is on
 * and the tag and text are non-empty. Each level (i, e, w, d) has a default-tag form and an
 * explicit-tag form, while logLong splits long text into several info entries and skips these
 * checks.
 */
package com.quamevik.baselibrary.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具
 */
public class Logger {
    /**
     * Starts false, so only logLong output appears until other code sets this to true.
     */
    public static boolean enabled;

    /**
     * Tag used by the single-argument overloads.
     */
    private static String TAG = "Jungle";

    /**
     * info log
     */
    public static void i(String information) {
        if (enabled) {
            // Null or empty messages are dropped rather than logged.
            if (!TextUtils.isEmpty(information)) {
                Log.i(TAG, information);
            }
        }
    }

    public static void i(String tag, String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(information)) {
                Log.i(tag, information);
            }
        }
    }

    /**
     * 按段输出较长的日志
     */
    public static void logLong(String tag, String msg) {
        // Chunk length shrinks as the tag grows; with the tag "Net" (3 characters) each chunk is
        // 1998 characters, so a 5000-character message logs as 1998, 1998 and 1004.
        int segmentSize = 2001 - tag.length();
        // Unlike the other methods, this checks neither enabled nor empty input.
        while (msg.length() > segmentSize) {
            Log.i(tag, msg.substring(0, segmentSize));
            msg = msg.substring(segmentSize);
        }
        Log.i(tag, msg);
    }

    /**
     * error log
     */
    public static void e(String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(information)) {
                Log.e(TAG, information);
            }
        }
    }

    public static void e(String tag, String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(information)) {
                Log.e(tag, information);
            }
        }
    }

    /**
     * warn  log
     */
    public static void w(String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(information)) {
                Log.w(TAG, information);
            }
        }
    }

    public static void w(String tag, String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(information)) {
                Log.w(tag, information);
            }
        }
    }

    /**
     * debug log
     */
    public static void d(String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(information)) {
                Log.d(TAG, information);
            }
        }
    }

    public static void d(String tag, String information) {
        if (enabled) {
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(information)) {
                Log.d(tag, information);
            }
        }
    }
}
