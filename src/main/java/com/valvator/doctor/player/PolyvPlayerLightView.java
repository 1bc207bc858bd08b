package com.valvator.doctor.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Brightness tip shown while swiping on the left half of the player.
 */
public class PolyvPlayerLightView extends TextView {
    private final Runnable hideTask = this::hide;

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
    }

    /**
     * Shows the value (0..100); hides shortly after isEnd.
     */
    public void setViewLightValue(int value, boolean isEnd) {
        removeCallbacks(hideTask);
        setText("亮度 " + value + "%");
        setVisibility(VISIBLE);
        if (isEnd) {
            postDelayed(hideTask, 500);
        }
    }

    public void hide() {
        removeCallbacks(hideTask);
        setVisibility(GONE);
    }
}
