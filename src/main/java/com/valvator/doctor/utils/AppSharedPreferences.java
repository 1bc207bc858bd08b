package com.valvator.doctor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvator.doctor.App;

/**
 * The app's preference store (login state, search histories, flags).
 * save* writes asynchronously (apply), commit* writes at once.
 */
public class AppSharedPreferences {
    private static final String FILE_NAME = "doctor_prefs";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void commitString(String key, String value) {
        sp().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void saveInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * -1 when the key is not set (e.g. no "CATEGORY" yet means not logged in).
     */
    public static int getInt(String key) {
        return sp().getInt(key, -1);
    }

    public static void saveLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static void removeKey(String key) {
        sp().edit().remove(key).apply();
    }
}
