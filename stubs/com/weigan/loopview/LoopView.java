// Stand-in for LoopView (com.weigan.loopview): a wheel of strings, built on the contrarywind WheelView stand-in.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends WheelView {
    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null list empties the wheel. */
    public void setItems(List<String> items) {
        setAdapter(new ArrayWheelAdapter<>(items != null ? items : new ArrayList<String>()));
    }

    public void setCurrentPosition(int position) {
        setCurrentItem(position);
    }

    public void setCenterTextColor(int color) {
        setTextColorCenter(color);
    }

    public void setListener(OnItemSelectedListener listener) {
        setOnItemSelectedListener(listener::onItemSelected);
    }

    public int getSelectedItem() {
        return getCurrentItem();
    }
}
