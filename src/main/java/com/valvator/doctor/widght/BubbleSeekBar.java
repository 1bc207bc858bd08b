/*
 * Maps a float range onto the SeekBar's integer progress: setValue stores min and max and makes
 * the section count the SeekBar max, and value() turns progress back into min + (max - min) *
 * progress / sections. The SeekBar listener registered in the constructor forwards each progress
 * change and the end of each drag to the single OnProgressChangedListener. setProgress(float)
 * snaps a value to the nearest mark and reports it as not from the user. onDraw reads the same
 * progress to place the value label over the thumb.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar over a range split into equal sections: the thumb stops at section marks, the value it
 * stands for is shown above it, and the listener hears each value and the one a drag ends on.
 */
public class BubbleSeekBar extends SeekBar {

    /**
     * Gets each value both rounded to an int and as the exact float; fromUser is false for changes
     * made from code.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        /**
         * Called when a drag ends (fromUser true) and after setProgress(float) (fromUser false),
         * so it sees each settled value.
         */
        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        bubblePaint.setColor(Color.parseColor("#1776FF"));
        bubblePaint.setTextSize(12 * density);
        bubblePaint.setTextAlign(Paint.Align.CENTER);
        setPadding(getPaddingLeft(), (int) (24 * density), getPaddingRight(), getPaddingBottom());
        // Until setValue runs there are 100 sections over 0..100, so value() equals the progress.
        setMax(100);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, Math.round(value()), value(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, Math.round(value()), value());
                    listener.getProgressOnFinally(BubbleSeekBar.this, Math.round(value()), value(), true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Splits min..max into sectionCount sections and puts the thumb at min.
     */
    public void setValue(int sectionCount, int min, int max) {
        this.min = min;
        this.max = max;
        // The section count becomes the SeekBar max; a floor of 1 keeps value() and onDraw from
        // dividing by zero.
        setMax(Math.max(1, sectionCount));
        super.setProgress(0);
        invalidate();
    }

    /**
     * Moves the thumb to the section mark nearest value.
     */
    public void setProgress(float value) {
        // Clamping uses the smaller and larger of min and max, so a reversed range works too. With
        // 4 sections over 10..30, a value of 23 maps to (13 / 20) * 4 = 2.6, which rounds to mark
        // 3, and value() then reads 25.
        float clamped = Math.max(Math.min(min, max), Math.min(Math.max(min, max), value));
        super.setProgress(max == min ? 0 : Math.round((clamped - min) / (max - min) * getMax()));
        if (listener != null) {
            listener.getProgressOnFinally(this, Math.round(value()), value(), false);
        }
    }

    private float value() {
        // For 0..10 in 4 sections, progress 1 gives 0 + 10 * 1 / 4 = 2.5.
        return min + (max - min) * getProgress() / getMax();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft() + track * (float) getProgress() / getMax();
        float shown = value();
        // Whole values are drawn without decimals (25), others with one decimal (2.5).
        String text = shown == Math.round(shown) ? String.valueOf(Math.round(shown)) : String.format("%.1f", shown);
        // The baseline sits one descent above the 24dp top padding, so the text's bottom meets the
        // track area and the label fits inside that padding.
        canvas.drawText(text, x, getPaddingTop() - bubblePaint.descent(), bubblePaint);
    }
}
