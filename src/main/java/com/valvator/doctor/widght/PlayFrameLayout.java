/*
 * FrameLayout that swallows every touch event while canClick is false, which is the default.
 * Children therefore get no touches until setCanClick(true) is called.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class PlayFrameLayout extends FrameLayout {
    boolean canClick;
    public PlayFrameLayout(@NonNull Context context) {
        super(context);
    }

    public PlayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public PlayFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanClick(boolean canClick){
        this.canClick =canClick;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!canClick){
            // Returning true claims the event without dispatching it, so neither the children nor
            // this layout's own handlers see it.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
