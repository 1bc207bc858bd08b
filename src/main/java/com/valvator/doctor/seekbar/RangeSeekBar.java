/*
 * Draws a gray track, a blue filled part and a white shadowed thumb, and keeps the thumb's value
 * between min and max. setProgress and touches set the value, and each change goes to the
 * OnRangeChangedListener with the maximum as the right value. isVertical switches measuring,
 * drawing and touch mapping between the width and the height. Touch reports start on down, a
 * change on every event and stop on up or cancel.
 */
package com.valvator.doctor.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar over a float range with one thumb (the left one; the right end of the range is the
 * maximum). The user drags the thumb; each value goes to the listener.
 */
public class RangeSeekBar extends View {

    /**
     * A thumb and the value it stands at.
     */
    public static class Thumb {
        /**
         * Written only by RangeSeekBar, in the constructor, setRange, setProgress and
         * onTouchEvent.
         */
        private float progress;

        public float getProgress() {
            return progress;
        }
    }

    private final Thumb leftSeekBar = new Thumb();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels; the track is inset by one radius at each end, so the thumb circle is
     * never cut off.
     */
    private final float radius;
    private float min = 0;
    private float max = 100;
    private OnRangeChangedListener onRangeChangedListener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 10 * density;
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#1776FF"));
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, Color.parseColor("#55000000"));
        // On many Android versions a shadow layer on shapes draws only in a software layer, so the
        // view uses one.
        setLayerType(LAYER_TYPE_SOFTWARE, thumbPaint);
        leftSeekBar.progress = min;
    }

    /**
     * True when the bar runs from bottom (minimum) to top.
     */
    protected boolean isVertical() {
        return false;
    }

    public Thumb getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    /**
     * Sets the range; the thumb is kept inside it.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Only the thumb is clamped here and the listener is not told. If min exceeds max, clamp
        // returns min.
        leftSeekBar.progress = clamp(leftSeekBar.progress);
        invalidate();
    }

    /**
     * Moves the thumb to value (kept inside the range) and tells the listener, not from the user.
     */
    public void setProgress(float value) {
        leftSeekBar.progress = clamp(value);
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.progress, max, false);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size is 3 radii thick and 20 long, e.g. 60 by 400 px at density 2 (radius 20
        // px).
        int thick = (int) (radius * 3);
        int length = (int) (radius * 20);
        if (isVertical()) {
            setMeasuredDimension(resolveSize(thick, widthMeasureSpec), resolveSize(length, heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(length, widthMeasureSpec), resolveSize(thick, heightMeasureSpec));
        }
    }

    private float trackLength() {
        // Length the thumb centre can travel: the view's length minus one radius at each end.
        return (isVertical() ? getHeight() : getWidth()) - 2 * radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: min 0, max 100, value 25, width 440, radius 20, giving a track of 400 and a
        // thumb centre at 20 + 0.25 * 400 = 120. When max equals min the thumb stays at the start.
        float fraction = max > min ? (leftSeekBar.progress - min) / (max - min) : 0;
        float along = radius + fraction * trackLength();
        float end = radius + trackLength();
        if (isVertical()) {
            float x = getWidth() / 2f;
            // In vertical mode distances are measured up from the bottom, so the minimum sits at
            // the bottom.
            canvas.drawLine(x, getHeight() - radius, x, getHeight() - end, trackPaint);
            canvas.drawLine(x, getHeight() - radius, x, getHeight() - along, progressPaint);
            canvas.drawCircle(x, getHeight() - along, radius, thumbPaint);
        } else {
            float y = getHeight() / 2f;
            canvas.drawLine(radius, y, end, y, trackPaint);
            canvas.drawLine(radius, y, along, y, progressPaint);
            canvas.drawCircle(along, y, radius, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keeps a scrolling parent from taking the drag away once it has started.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (onRangeChangedListener != null) {
                onRangeChangedListener.onStartTrackingTouch(this, true);
            }
        }
        float pos = isVertical() ? getHeight() - event.getY() : event.getX();
        // The value follows the finger, clamped to the track. With width 440 and radius 20, a
        // touch at x = 320 gives (320 - 20) / 400 = 0.75, i.e. 75 on a 0..100 range.
        float fraction = trackLength() > 0 ? Math.max(0, Math.min(1, (pos - radius) / trackLength())) : 0;
        leftSeekBar.progress = min + fraction * (max - min);
        invalidate();
        if (onRangeChangedListener != null) {
            // Called for down, every move and the final up, each marked as coming from the user.
            onRangeChangedListener.onRangeChanged(this, leftSeekBar.progress, max, true);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                onRangeChangedListener.onStopTrackingTouch(this, true);
            }
        }
        // Returning true for the down keeps the moves and the up coming to this view.
        return true;
    }
}
