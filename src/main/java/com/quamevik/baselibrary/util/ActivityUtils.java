/*
 * Offers two Activity helpers: one finds the foreground Activity by reading the framework's
 * internal activity-thread records through reflection, and the other makes the status bar
 * transparent in a way that depends on the running API level. The methods are static and
 * independent and share no state.
 */
package com.quamevik.baselibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.util.Map;

public class ActivityUtils {

    /** 获取当前Activity的实例 */
    public static Activity getCurrentActivity() {
        // Stays null if any reflective step fails or every record is paused, so callers must
        // handle a null result.
        Activity currentActivity = null;
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map activities = (Map) activitiesField.get(activityThread);
            // Takes the first record, in the map's iteration order, whose paused flag is false;
            // any other unpaused records are ignored.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (Exception e) {
            // A missing class, method or field, or any other reflective failure, is printed and
            // swallowed here.
            e.printStackTrace();
        }
        return currentActivity;
    }

    public static void setStatusBarTransparent(Activity activity) {
        // API 21 and up get a fully transparent bar with content drawn beneath it; API 19 and 20
        // only get the translucent flag; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();

            // Lay out content behind the status bar
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_STABLE keeps the insets reported to the layout constant, so content does not
            // jump when system bar visibility changes.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            // Draw over status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The transparent color only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // was added just before.
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

}
