package com.valvator.doctor.widght;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal time line over a row of sign-in days: a marker above each item (type 1 the normal
 * marker, type 2 the custom marker, other types none) and, where the callback asks, a line from
 * that marker to the next item's.
 */
public class SignDivider extends RecyclerView.ItemDecoration {

    /**
     * Also tells whether the line runs from the item's marker to the next one's.
     */
    public interface TimeLineCallback extends TimeLineDecoration.TimeLineAdapter {
        boolean isShowDivider(int position);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int markerSize;
    private Drawable customMarker;
    private Drawable normalMarker;
    private TimeLineCallback callback;
    private int customRes;
    private int normalRes;

    /**
     * @param lineColor  colour of the joining line
     * @param lineWidth  its width in px
     * @param markerSize the markers' size in px
     */
    public SignDivider(int lineColor, int lineWidth, int markerSize) {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        this.markerSize = markerSize;
    }

    public SignDivider setCustomMarker(int drawableRes) {
        customRes = drawableRes;
        customMarker = null;
        return this;
    }

    public SignDivider setNormalMarker(int drawableRes) {
        normalRes = drawableRes;
        normalMarker = null;
        return this;
    }

    public SignDivider setCallback(TimeLineCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        TimeLineDecoration.setItemOffsets(outRect, view, parent, callback);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (callback == null) {
            return;
        }
        if (customMarker == null && customRes != 0) {
            customMarker = ContextCompat.getDrawable(parent.getContext(), customRes);
        }
        if (normalMarker == null && normalRes != 0) {
            normalMarker = ContextCompat.getDrawable(parent.getContext(), normalRes);
        }
        View previous = null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            Rect rect = callback.getRect(position);
            int space = rect == null ? markerSize : rect.top;
            int size = Math.min(markerSize, space);
            int cx = (child.getLeft() + child.getRight()) / 2;
            int cy = child.getTop() - space / 2;
            if (previous != null && callback.isShowDivider(position - 1)) {
                int px = (previous.getLeft() + previous.getRight()) / 2;
                c.drawLine(px + size / 2f, cy, cx - size / 2f, cy, linePaint);
            }
            previous = child;
            int type = callback.getTimeLineType(position);
            Drawable marker = type == 2 ? customMarker : type == 1 ? normalMarker : null;
            if (marker != null) {
                marker.setBounds(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
                marker.draw(c);
            }
        }
    }
}
