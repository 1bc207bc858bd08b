/*
 * Keeps one Matrix as the only image transform. fitImage resets it to the fitted scale, which
 * becomes baseScale, and pinch, double tap and drag then change it through zoomBy or
 * postTranslate. applyMatrix corrects the position before each setImageMatrix. Scale is read from
 * MSCALE_X alone, which is valid because only uniform scales and translations are ever applied.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view the user can zoom (pinch, or double tap between fitted and twice that) and pan. The
 * image starts fitted into the view. A single tap tells the zoom touch listener and clicks the view.
 */
public class ZoomImageView extends ImageView {

    public interface ZoomTouchListener {
        void sigleTouch();
    }

    private static final float MAX_SCALE = 4f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private float baseScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private ZoomTouchListener zoomTouchListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets GestureDetector go on to report the scrolls
                // and taps of the gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are the previous position minus the current one, hence the
                // negation.
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The 1.01 margin treats float error as unzoomed. When zoomed in, the image
                // returns to the fitted scale; otherwise it goes to twice that scale about the
                // tapped point.
                float scale = currentScale() > baseScale * 1.01f ? baseScale : baseScale * 2;
                zoomBy(scale / currentScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (zoomTouchListener != null) {
                    zoomTouchListener.sigleTouch();
                }
                performClick();
                return true;
            }
        });
    }

    public void setZoomTouchListener(ZoomTouchListener listener) {
        this.zoomTouchListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image, like a new size, discards any zoom and refits.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the image to fit the view, centred.
     */
    private void fitImage() {
        Drawable d = getDrawable();
        // matrix is null when the ImageView constructor sets a drawable, because this class's
        // field initialisers have not run yet. A view without a size, or an image without an
        // intrinsic size, cannot be fitted.
        if (matrix == null || d == null || getWidth() == 0 || getHeight() == 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        baseScale = currentScale();
        setImageMatrix(matrix);
    }

    private float currentScale() {
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        // The target scale is clamped and the factor is recomputed from it. With baseScale 0.5, a
        // current scale of 1.8 and a factor of 1.5, the target 2.7 clamps to 2.0 and the applied
        // factor is about 1.11.
        float target = Math.max(baseScale, Math.min(baseScale * MAX_SCALE, currentScale() * factor));
        factor = target / currentScale();
        matrix.postScale(factor, factor, x, y);
        applyMatrix();
    }

    /**
     * Keeps the image over the view: centred where smaller than it, edges not pulled inside where larger.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rect);
            // Example: in a view 1080 wide, an image 1600 wide with its left edge at 100 gives dx
            // of -100, which pulls the edge back to the view's left.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
            matrix.postTranslate(dx, dy);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Gesture detection is skipped during a pinch, so the fingers do not also pan or tap.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        if (getParent() != null) {
            // Once zoomed, the parent may not intercept, so drags pan the image; at the fitted
            // scale the parent can take them.
            getParent().requestDisallowInterceptTouchEvent(currentScale() > baseScale * 1.01f);
        }
        return true;
    }
}
