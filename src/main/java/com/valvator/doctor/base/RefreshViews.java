/*
 * Locates or creates the SwipeRefreshLayout and RecyclerView that the paged list bases wire up: it
 * tries the layout_refresh id, then a depth-first search of the tree, then builds a new refresh
 * layout. The list is searched for only inside the chosen refresh layout, and a new one is added
 * to it when none is found, so neither field is ever null after construction.
 */
package com.valvator.doctor.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvator.doctor.R;

/**
 * Finds the refresh layout (layout_refresh, else the first one) and its list in a screen's view
 * tree; where the layout has none, builds them and adds them to its root.
 */
final class RefreshViews {
    final SwipeRefreshLayout refreshLayout;
    final RecyclerView recyclerView;

    RefreshViews(View root) {
        SwipeRefreshLayout refresh = root.findViewById(R.id.layout_refresh);
        if (refresh == null) {
            refresh = find(root, SwipeRefreshLayout.class);
        }
        if (refresh == null) {
            refresh = new SwipeRefreshLayout(root.getContext());
            // A root that is not a ViewGroup cannot hold children, so the new refresh layout is
            // left detached.
            ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root : null;
            if (parent != null) {
                if (parent instanceof LinearLayout) {
                    // Height 0 with weight 1 makes it fill the space left by the LinearLayout's
                    // other children.
                    parent.addView(refresh, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
                } else {
                    parent.addView(refresh, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }
        RecyclerView list = find(refresh, RecyclerView.class);
        if (list == null) {
            list = new RecyclerView(root.getContext());
            refresh.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        refreshLayout = refresh;
        recyclerView = list;
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, in child order,
     * and the first match wins; null when nothing matches.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
