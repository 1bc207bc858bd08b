/*
 * Draws the children scaled by scale and shifted by tranX and tranY, and maps each touch back
 * through the inverse transform. Children and scrolling therefore see unscaled content
 * coordinates. Both the pinch listener and the sideways drag go through clampTranslation, which
 * keeps the scaled content covering the view.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Vertical list whose whole content can be pinch-zoomed (up to 3x) when scaling is enabled; while
 * zoomed a drag also pans sideways.
 */
public class ZoomRecyclerView extends RecyclerView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private boolean enableScale;
    private float scale = 1f;
    private float tranX;
    private float tranY;
    private float lastX;
    private final Matrix touchMatrix = new Matrix();
    /**
     * Holds the untransformed event of the current dispatch for onTouchEvent; it is null outside
     * dispatchTouchEvent.
     */
    private MotionEvent viewEvent;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = next / scale;
                // Keeps the content point under the focus still: going from scale 1 to 1.5 with
                // focus x 400 and tranX 0 gives tranX -200, and content x 400 still draws at
                // screen x 400.
                tranX = detector.getFocusX() - (detector.getFocusX() - tranX) * factor;
                tranY = detector.getFocusY() - (detector.getFocusY() - tranY) * factor;
                scale = next;
                clampTranslation();
                invalidate();
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
        if (!enableScale) {
            scale = 1f;
            tranX = tranY = 0;
            invalidate();
        }
    }

    private void clampTranslation() {
        // Translation stays between size times (1 - scale) and 0; at width 1080 and scale 2, tranX
        // lies in -1080..0.
        tranX = Math.max(getWidth() * (1 - scale), Math.min(0, tranX));
        tranY = Math.max(getHeight() * (1 - scale), Math.min(0, tranY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!enableScale) {
            return super.dispatchTouchEvent(ev);
        }
        MotionEvent content = MotionEvent.obtain(ev);
        // This is the inverse of the drawing transform: with scale 2 and tranX -300, screen x 500
        // becomes content x 400.
        touchMatrix.setTranslate(-tranX, -tranY);
        touchMatrix.postScale(1f / scale, 1f / scale);
        content.transform(touchMatrix);
        viewEvent = ev;
        try {
            return super.dispatchTouchEvent(content);
        } finally {
            viewEvent = null;
            content.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!enableScale) {
            return super.onTouchEvent(e);
        }
        // The scale detector gets screen positions, because content positions would shift as the
        // scale they depend on changes.
        MotionEvent v = viewEvent != null ? viewEvent : e;
        scaleDetector.onTouchEvent(v);
        // Pinches and multi-finger touches are consumed here, so the list does not scroll under
        // them. When one finger lifts, lastX moves to the other finger so the next drag does not
        // jump.
        if (scaleDetector.isInProgress() || e.getPointerCount() > 1) {
            if (e.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                lastX = v.getX(e.getActionIndex() == 0 ? 1 : 0);
            }
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = v.getX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && scale > 1f) {
            tranX += v.getX() - lastX;
            lastX = v.getX();
            clampTranslation();
            invalidate();
        }
        // The event still reaches RecyclerView, so it scrolls as usual.
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore limit the transform to the children's drawing.
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
