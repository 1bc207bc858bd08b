/*
 * LinearLayout that stores a listener for a fly-out effect. Every touch event is handed to the
 * default LinearLayout handling.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class FlyLinearLayout extends LinearLayout {
    private OnRightFlyListener flyListener;

    public FlyLinearLayout(Context context) {
        super(context);
    }

    public FlyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FlyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN and MOVE take no action yet; the result always comes from the superclass.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setFlyListener(OnRightFlyListener flyListener) {
        // Replaces any listener set earlier.
        this.flyListener = flyListener;
    }

    /**
     * 当前view飞出效果的监听
     */
    public interface OnRightFlyListener {
        void fly();
    }
}
