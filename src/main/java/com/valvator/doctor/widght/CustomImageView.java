/*
 * Draws an image view clipped to a rectangle with 10 dp rounded corners. The size is cached on
 * each layout, and onDraw builds the corner path from it before the normal image drawing. Below
 * API 18 the view switches to a software layer, since clipPath is not supported on
 * hardware-accelerated canvases there.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.quamevik.baselibrary.util.DensityUtils;

public class CustomImageView extends AppCompatImageView{


    float width;
    float height;

    public CustomImageView(Context context) {
        // Each chained constructor calls init again, which only reapplies the same layer type.
        this(context,null);
        init(context,null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        init(context,attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(Build.VERSION.SDK_INT<18)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The cached size is what onDraw measures against; before the first layout both values are
        // 0, so no clipping happens.
        width=getWidth();
        height=getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // clip the drawing to a rectangle with rounded corners
        int radius =DensityUtils.dp2px(10);
        // Clipping is applied only when the view is larger than the radius; smaller views draw
        // with square corners.
        if (this.width >= radius && this.height > radius) {
            Path path = new Path();
            // Each corner is a quadratic curve whose control point is the corner itself, starting
            // and ending one radius away along the two edges.
            path.moveTo(radius, 0);
            path.lineTo(width - radius, 0);
            path.quadTo(width, 0, width, radius);
            path.lineTo(width, height - radius);
            path.quadTo(width, height, width - radius, height);
            path.lineTo(radius, height);
            path.quadTo(0, height, 0, height - radius);
            path.lineTo(0, radius);
            path.quadTo(0, 0, radius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
