/*
 * Clips the normal image drawing to a circle centred in the view, with a radius of half the
 * shorter side. The path is rebuilt on every draw, so it follows size changes.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn clipped to a circle (avatars).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 100 by 60 view the circle has radius 30, so the left and right ends are cut off.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // Save and restore confine the clip to this image's drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
