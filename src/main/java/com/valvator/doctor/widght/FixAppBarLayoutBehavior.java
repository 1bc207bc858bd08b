/*
 * AppBarLayout behavior that keeps the default nested scrolling. After each step it ends a
 * fling-driven (non-touch) nested scroll once the app bar has reached its limit in the scroll's
 * direction. @Keep stops code shrinking from removing or renaming the class.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

@Keep
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public FixAppBarLayoutBehavior() {
        super();
    }

    /**
     * This constructor is needed when the behavior is inflated from a layout attribute.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopNestedScrollIfNeeded(dyUnconsumed, abl, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        stopNestedScrollIfNeeded(dy, abl, target, type);
    }

    private void stopNestedScrollIfNeeded(int dy, AppBarLayout abl, View target, int type) {
        // Only fling-driven scrolling is stopped; finger drags pass through unchanged.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            final int curOffset = getTopAndBottomOffset();
            // Offset 0 means fully expanded; a downward scroll (dy < 0) can move it no further.
            if (dy < 0 && curOffset == 0) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
            // For example, with a scroll range of 300 the bar is fully collapsed at offset -300,
            // so further upward content scrolling (dy > 0) is stopped.
            if (dy > 0 && curOffset == -abl.getTotalScrollRange()) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }


}
