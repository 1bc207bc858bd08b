/*
 * Builds its layout in code and starts out GONE: a translucent rounded panel holding a large red
 * dot above a hint line. showRecording and release only run the dot's alpha animation, so showing
 * and hiding the view stays with the caller.
 */
package com.valvator.doctor.widght;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Recording indicator shown while a voice message is held down: a pulsing dot over "正在录音".
 * Hidden until the screen shows it.
 */
public class VoiceSendingView extends LinearLayout {

    private final TextView dot;
    private ObjectAnimator animator;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // Padding and corner radius are given in dp; at density 2, the 20 dp padding becomes 40
        // px.
        int pad = (int) (20 * density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        setBackground(bg);

        dot = new TextView(context);
        dot.setText("●");
        dot.setTextColor(Color.RED);
        dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        dot.setGravity(Gravity.CENTER);
        addView(dot);
        TextView hint = new TextView(context);
        hint.setText("正在录音");
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setGravity(Gravity.CENTER);
        addView(hint);
    }

    /**
     * Starts the pulsing.
     */
    public void showRecording() {
        // Any running pulse is stopped first, so a second call never leaves an earlier infinite
        // animator running.
        release();
        animator = ObjectAnimator.ofFloat(dot, "alpha", 1f, 0.2f);
        animator.setDuration(600);
        // Fading from 1 to 0.2 over 600 ms and then back makes one full pulse last 1.2 s, and it
        // repeats until release.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Stops the pulsing.
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Alpha is reset here because cancel leaves the dot at whatever faintness it had reached.
        dot.setAlpha(1f);
    }
}
