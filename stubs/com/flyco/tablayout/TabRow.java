// Stand-in for FlycoTabLayout (com.flyco.tablayout): the row of equal tabs that its tab layouts share.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

abstract class TabRow extends LinearLayout {
    OnTabSelectListener listener;
    int current;

    TabRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a tab at index: a tap selects it, or tells a tap on the selected one.
     */
    void addTab(View tab, final int index) {
        tab.setOnClickListener(v -> {
            if (index != current) {
                setCurrentTab(index);
                if (listener != null) listener.onTabSelect(index);
            } else if (listener != null) {
                listener.onTabReselect(index);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public abstract void setCurrentTab(int index);

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
