package com.valvator.doctor.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tip shown over the player while swiping; it hides shortly after the swipe ends.
 */
public abstract class PolyvPlayerTipView extends TextView {
    private final Runnable hideTask = this::hide;

    public PolyvPlayerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
    }

    /**
     * Shows text; hides shortly after isEnd.
     */
    protected void showTip(CharSequence text, boolean isEnd) {
        removeCallbacks(hideTask);
        setText(text);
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
