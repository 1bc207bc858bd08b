/*
 * Covers the player in black with a centred play symbol and starts hidden. show() makes it
 * visible; a tap on the symbol hides it first and then calls the Callback, if one is set, so a
 * screen can start loading the video.
 */
package com.valvator.doctor.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Screen shown before a video is loaded; its start button hides it and calls back.
 */
public class PolyvPlayerPreviewView extends FrameLayout {
    public interface Callback {
        void onClickStart();
    }

    private Callback callback;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView start = new TextView(context);
        start.setText("▶");
        start.setTextSize(36);
        start.setTextColor(Color.WHITE);
        start.setOnClickListener(v -> {
            // Hiding comes before the callback, so the callback may show the view again and not be
            // undone.
            hide();
            if (callback != null) {
                callback.onClickStart();
            }
        });
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
