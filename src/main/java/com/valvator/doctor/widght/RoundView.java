/*
 * A view that paints a rounded rectangle over its full bounds. setBackgroundColor is overridden to
 * set the paint colour instead of the view background, and the corner radius is given in dp and
 * stored in px.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch drawn as a rounded rectangle in its background colour.
 */
public class RoundView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Corner radius in dp.
     */
    public void setCornerRadius(int radius) {
        // Stored in px: 4dp at density 3 is 12.
        cornerRadius = radius * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is taken from the current size at each draw, so it follows any resize.
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
