package com.valvator.doctor.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valvator.doctor.App;

public class AppUtils {

    private static PackageInfo packageInfo() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The version name, e.g. "1.2.0"; empty if unknown.
     */
    public static String getVersion() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The version code, compared with the server's latest code.
     */
    public static int getAppCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Device description sent with each request: brand, model and Android version.
     */
    public static String getPhoneInfo() {
        return Build.BRAND + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
