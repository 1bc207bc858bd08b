package com.valvator.doctor.player;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Tip shown while swiping to seek: the target position against the length, with the direction.
 */
public class PolyvPlayerProgressView extends PolyvPlayerTipView {
    private int maxValue;

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void resetMaxValue() {
        maxValue = 0;
    }

    /**
     * Shows position against the length (the max value, or duration before one is set); hides shortly after isEnd.
     */
    public void setViewProgressValue(int position, int duration, boolean isEnd, boolean isForward) {
        showTip((isForward ? ">> " : "<< ") + formatTime(position) + " / " + formatTime(maxValue > 0 ? maxValue : duration), isEnd);
    }

    /**
     * mm:ss of a time in milliseconds; negative counts as 0.
     */
    static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
