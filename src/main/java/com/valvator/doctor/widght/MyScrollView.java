/*
 * ScrollView that forwards its vertical scroll offset to a listener and reports upward finger
 * drags once the host has marked it as scrolled to the bottom. The bottom state is never computed
 * here; the host sets it through setBottom, typically from the offsets it receives in onScroll.
 * Touch tracking runs in onInterceptTouchEvent, which records the press position and compares each
 * move against it.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 自定义的ScrollView 目的监听上下滚动的距离
 *
 */
public class MyScrollView extends ScrollView {
    private OnScrollListener listener;

    private boolean isBottom;
    private float downY;
    /***
     * 最小触发距离
     */
    private int mTouchSlop;

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public MyScrollView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (listener != null) {
            // Passes only the new top offset t; the horizontal and previous offsets are dropped.
            listener.onScroll(t);
        }
    }

    public boolean isBottom() {
        return isBottom;
    }

    public void setBottom(boolean bottom) {
        isBottom = bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the reference point fixed while the content itself
                // scrolls.
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative when the finger moves up, e.g. down at 800 and moved to 780 gives -20.
                float deltaY = ev.getRawY() - downY;
                if (isBottom) {//滚动到底部了

                    //向上滑动
                    if (deltaY < 0) {
                        // Fires on every qualifying move event, so one drag can trigger it many
                        // times.
                        listener.onScrollBottome();
                    }
                }

                break;
            default:
                break;
        }
        // Always defers to ScrollView, so the bottom detection never changes which view receives
        // the touch.
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnScrollListener {
        /**
         * 回调方法， 返回MyScrollView滑动的Y方向距离
         */
        void onScroll(int scrollY);

        void onScrollBottome();
    }


}
