package com.valvator.doctor.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Volume tip shown while swiping on the right half of the player.
 */
public class PolyvPlayerVolumeView extends TextView {
    private final Runnable hideTask = this::hide;

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
    }

    /**
     * Shows the value (0..100); hides shortly after isEnd.
     */
    public void setViewVolumeValue(int value, boolean isEnd) {
        removeCallbacks(hideTask);
        setText("音量 " + value + "%");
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
