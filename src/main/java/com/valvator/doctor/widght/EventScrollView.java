/*
 * ScrollView for a layout whose bottom recycleHeight pixels hold a list. It intercepts vertical
 * moves while it has not scrolled down to that list area, then lets the list receive them.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class EventScrollView extends ScrollView {
    float lastY=0;
    int recycleHeight = 0;
    public EventScrollView(Context context) {
        super(context);
    }

    public EventScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecycleHeight(int recycleHeight) {
        this.recycleHeight = recycleHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //如果是MOVE事件
        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            //滑动距离超过5时才判断是否拦截
            if(Math.abs(ev.getY() - this.lastY)>5) {
                //ScrollView未滚动到底部RecyclerView区域时拦截事件，反之则不需要拦截
                boolean intercept = (this.getScrollY() < this.getChildAt(0).getHeight() - recycleHeight);
                this.lastY = ev.getY();
                return intercept;
            }else {
                this.lastY = ev.getY();
        }
        }
        // lastY is refreshed on every event, so the 5 px threshold is measured from the previous
        // event.
        this.lastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

}
