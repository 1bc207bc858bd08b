/*
 * Switches the activity between portrait and landscape as the device is physically turned, using
 * an orientation listener. Sensing runs only between enable and disable, and toggle sets the two
 * flags the callback reads.
 */
package com.valvator.doctor.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class PolyvSensorHelper {
    private OrientationEventListener eventListener;
    private boolean isLandscape;
    private boolean switchFlag;

    public PolyvSensorHelper(Activity activity) {
        // Held weakly so the listener, built on the application context, does not keep the
        // activity alive; callbacks after it is gone do nothing.
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        eventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                Activity mActivity = activityRef.get();
                if (mActivity == null)
                    return;
                boolean isPortraitScreen = PolyvScreenUtils.isPortrait(mActivity);
                // Only angles within ten degrees of 0 or 180 count as portrait, and within ten of
                // 90 or 270 as landscape; other angles and the unknown value -1 change nothing.
                // Example: at 95 degrees with a portrait screen and both flags true, the screen
                // goes landscape, and the next callback then clears isLandscape.
                if (rotation > -1 && rotation <= 10 || rotation >= 350 || (rotation <= 190 && rotation >= 170)) {
                    //竖屏
                    if (!isPortraitScreen && switchFlag && !isLandscape) {
                        PolyvScreenUtils.setPortrait(mActivity);
                    }
                    // The flag is set only once the device is seen upright with a portrait screen,
                    // so a later sideways turn may switch to landscape.
                    if (isPortraitScreen && !isLandscape) {
                        isLandscape = !isLandscape;
                    }
                } else if ((rotation <= 100 && rotation >= 80) || (rotation <= 280 && rotation >= 260)) {
                    //横屏
                    if (isPortraitScreen && switchFlag && isLandscape) {
                        PolyvScreenUtils.setLandscape(mActivity);
                    }
                    if (!isPortraitScreen && isLandscape) {
                        isLandscape = !isLandscape;
                    }
                }
            }
        };
    }

    public void enable() {
        eventListener.enable();
    }

    public void disable() {
        eventListener.disable();
    }

    public void toggle(boolean switchFlag, boolean isLandscape) {
        this.switchFlag = switchFlag;
        this.isLandscape = isLandscape;
    }

}
