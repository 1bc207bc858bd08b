/*
 * assistActivity must be called after the activity's content view is set, because it takes the
 * first child of the content frame. On every global layout it compares the bottom of the visible
 * window area with the last value seen. When that changes it sets the child's height to the
 * visible area or back to the full root height. The caller keeps no reference; the registered
 * layout listener holds the instance.
 */
package com.valvator.doctor.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * In a full-screen (translucent status bar) activity, adjustResize does not shrink the content when
 * the soft keyboard opens. This resizes the content view to the visible area itself.
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        // The listener is never removed, so the child is re-checked on each layout pass for the
        // activity's lifetime.
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // usableHeightPrevious starts at 0, so the first layout pass always sets a height.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter of the root height hidden counts as a keyboard. With root 2000,
            // bottom 1200 hides 800 > 500, so the height becomes 1200. Bottom 1950 hides 50, so
            // the height goes back to 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            // The params object is changed in place, so a new layout has to be requested for the
            // height to apply.
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
