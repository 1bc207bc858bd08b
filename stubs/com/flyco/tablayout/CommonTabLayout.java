// Stand-in for FlycoTabLayout (com.flyco.tablayout): a bottom bar of icon-and-title tabs.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabRow {
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private int selectColor = 0xFF3396FB;
    private int textColor = 0xFF999999;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list leaves the bar with no tabs in this stub, unlike FlycoTabLayout, which throws
     * IllegalStateException when the list is null or empty.
     */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        tabs = data;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(data.get(i).getTabTitle());
            tab.addView(title);
            addTab(tab, i);
        }
        update();
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean on = i == current;
            ((ImageView) tab.getChildAt(0)).setImageResource(on ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(on ? selectColor : textColor);
        }
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        update();
    }

    @Override
    public void setCurrentTab(int index) {
        current = index;
        update();
    }

    public int getCurrentTab() {
        return current;
    }
}
