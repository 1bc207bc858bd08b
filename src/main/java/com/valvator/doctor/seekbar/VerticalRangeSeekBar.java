/*
 * Turns on RangeSeekBar's isVertical switch, so measuring, drawing and touch all run along the
 * height with the minimum at the bottom.
 */
package com.valvator.doctor.seekbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RangeSeekBar standing upright, its minimum at the bottom.
 */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
