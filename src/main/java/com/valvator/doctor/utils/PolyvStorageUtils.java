/*
 * Lists the app's external files directories, keeping only those on mounted storage where the
 * platform can report that.
 */
package com.valvator.doctor.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PolyvStorageUtils {
    @NonNull
    public static ArrayList<File> getExternalFilesDirs(@NonNull Context context) {
        File[] dirs;
        // Use the newer API if available
        if (Build.VERSION.SDK_INT >= 19) {
            // The returned array can contain null entries for storage that is unavailable.
            dirs = context.getExternalFilesDirs(null);
        } else {
            dirs = ContextCompat.getExternalFilesDirs(context, null);
        }
        ArrayList<File> mounted = new ArrayList<>();
        // Reading the state of a given directory needs API 21, so older versions skip the null and
        // mount checks and may return null entries.
        if (Build.VERSION.SDK_INT >= 21) {
            for (File dir : dirs) {
                if (dir != null) {
                    // Keep only dirs whose storage is mounted
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(dir))) {
                        mounted.add(dir);
                    }
                }
            }
        } else {
            // Before API 21 all dirs are used.
            mounted.addAll(Arrays.asList(dirs));
        }
        return mounted;
    }
}
