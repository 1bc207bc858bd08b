package com.valvator.doctor.widght;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical list layout that survives the adapter's data changing under it during layout
 * (the "inconsistency detected" crash is caught instead of ending the app).
 */
public class ContentLinearLayoutManager extends LinearLayoutManager {

    public ContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
