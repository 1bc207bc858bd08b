/*
 * Draws the source bitmap through a clamped shader into a same-size ARGB_8888 bitmap taken from
 * Glide's pool, filling only a path inset by margin whose single rounded corner is the chosen top
 * one. Radius, margin and corner form one text key that feeds the disk cache key, equals and
 * hashCode, so Glide treats two instances with equal values as the same transformation.
 */
package com.quamevik.baselibrary.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds one corner of the bitmap with the given radius, inset by
 * margin pixels on every side; the other corners stay square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is enabled so the pixels outside the drawn path can stay see-through.
        bitmap.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float[] radii = new float[8];
        // addRoundRect takes x/y radius pairs clockwise from top-left: indices 0-1 round the
        // top-left corner, 2-3 the top-right, and the zeros left elsewhere keep those corners
        // square.
        int corner = cornerType == CornerType.TOP_LEFT ? 0 : 2;
        radii[corner] = radius;
        radii[corner + 1] = radius;
        Path path = new Path();
        // With width 100 and margin 4 the shape spans x 4 to 96, leaving a 4-pixel transparent
        // border on each side.
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    private String key() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Every value that changes the output is in the key, so a change in any of them gives a
        // different cache entry.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation && key().equals(((RoundedCornersTransformation) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
