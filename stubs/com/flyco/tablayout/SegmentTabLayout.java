// Stand-in for FlycoTabLayout (com.flyco.tablayout): a segmented control of titled tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentTabLayout extends TabRow {
    private static final int COLOR = 0xFF3396FB;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, COLOR);
        border.setCornerRadius(8);
        setBackground(border);
    }

    /**
     * An empty array leaves no tabs in this stub, while FlycoTabLayout throws
     * IllegalStateException when the titles array is null or empty.
     */
    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            addTab(tab, i);
        }
        setCurrentTab(current < titles.length ? current : 0);
    }

    @Override
    public void setCurrentTab(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == index ? COLOR : 0);
            tab.setTextColor(i == index ? Color.WHITE : COLOR);
        }
    }
}
