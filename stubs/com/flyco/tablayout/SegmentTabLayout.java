// Stand-in for FlycoTabLayout (com.flyco.tablayout): a segmented control of titled tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends LinearLayout {
    private static final int COLOR = 0xFF3396FB;
    private OnTabSelectListener listener;
    private int current;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, COLOR);
        border.setCornerRadius(8);
        setBackground(border);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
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
        setCurrentTab(current < titles.length ? current : 0);
    }

    public void setCurrentTab(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setBackgroundColor(i == index ? COLOR : 0);
            tab.setTextColor(i == index ? 0xFFFFFFFF : COLOR);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
