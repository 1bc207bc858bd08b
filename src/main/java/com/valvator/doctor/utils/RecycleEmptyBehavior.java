/*
 * Coordinator behavior for a swipe-refresh layout that resets the coordinator's first child to the
 * top while the list is empty.
 */
package com.valvator.doctor.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.wrapper.EmptyWrapper;

public class RecycleEmptyBehavior extends CoordinatorLayout.Behavior<SwipeRefreshLayout> {

    public RecycleEmptyBehavior() {
        super();
    }

    /**
     * This constructor lets the behavior be named in a layout XML attribute.
     */
    public RecycleEmptyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, SwipeRefreshLayout child, View dependency) {

        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull SwipeRefreshLayout child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {

        // Expects the swipe-refresh layout's first child to be a RecyclerView whose adapter is an
        // EmptyWrapper; any other layout fails the casts.
        RecyclerView recyclerView = (RecyclerView) child.getChildAt(0);
        EmptyWrapper adatper = (EmptyWrapper) recyclerView.getAdapter();
        // When the list shows its empty state, the coordinator's first child is pinned at Y 0
        // before the default nested-scroll handling runs.
        if (adatper.isEmpty()) {
            View fragment = coordinatorLayout.getChildAt(0);
            fragment.setY(0);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
