package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical time line down the left of a list: a marker beside each item and a line joining the
 * markers. The adapter gives each item's spacing and its time line type:
 * <ul>
 * <li>first item (line below the marker): 1 normal marker, 5 custom marker</li>
 * <li>middle item (line above and below): 6 normal, 0 custom</li>
 * <li>last item (line above): 2 normal, 3 custom</li>
 * <li>only item (no line): 9 normal, 8 custom</li>
 * <li>any other type: nothing is drawn</li>
 * </ul>
 */
public class TimeLineDecoration extends RecyclerView.ItemDecoration {

    public interface TimeLineAdapter {
        /**
         * Space around the item, in px; null for none.
         */
        @Nullable
        Rect getRect(int position);

        int getTimeLineType(int position);
    }

    private final Context context;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftDistance;
    private int topDistance;
    private int markerRadius;
    private Drawable customMarker;
    private Drawable normalMarker;
    private TimeLineAdapter callback;

    public TimeLineDecoration(Context context) {
        this.context = context;
        linePaint.setStyle(Paint.Style.FILL);
    }

    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public TimeLineDecoration setLineColor(int colorRes) {
        linePaint.setColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Line width in dp.
     */
    public TimeLineDecoration setLineWidth(float width) {
        linePaint.setStrokeWidth(Math.max(1, dp(width)));
        return this;
    }

    /**
     * Distance of the line from the list's left edge, in dp.
     */
    public TimeLineDecoration setLeftDistance(int left) {
        leftDistance = dp(left);
        return this;
    }

    /**
     * Distance of the marker from the item's top, in dp.
     */
    public TimeLineDecoration setTopDistance(int top) {
        topDistance = dp(top);
        return this;
    }

    public TimeLineDecoration setMarkerRadius(int radius) {
        markerRadius = dp(radius);
        return this;
    }

    public TimeLineDecoration setCustomMarker(int drawableRes) {
        customMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setNormalMarker(int drawableRes) {
        normalMarker = ContextCompat.getDrawable(context, drawableRes);
        return this;
    }

    public TimeLineDecoration setCallback(TimeLineAdapter callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        setItemOffsets(outRect, view, parent, callback);
    }

    /**
     * Gives the item the space its callback asks for; none without a callback.
     */
    static void setItemOffsets(Rect outRect, View view, RecyclerView parent, @Nullable TimeLineAdapter callback) {
        int position = parent.getChildAdapterPosition(view);
        Rect rect = callback == null || position == RecyclerView.NO_POSITION ? null : callback.getRect(position);
        if (rect != null) {
            outRect.set(rect);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (callback == null) {
            return;
        }
        float half = linePaint.getStrokeWidth() / 2;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int type = callback.getTimeLineType(position);
            boolean above = type == 0 || type == 6 || type == 2 || type == 3;
            boolean below = type == 0 || type == 6 || type == 1 || type == 5;
            boolean custom = type == 0 || type == 5 || type == 3 || type == 8;
            boolean normal = type == 6 || type == 1 || type == 2 || type == 9;
            if (!custom && !normal) {
                continue;
            }
            Rect rect = callback.getRect(position);
            int top = child.getTop() - (rect == null ? 0 : rect.top);
            int bottom = child.getBottom() + (rect == null ? 0 : rect.bottom);
            int cx = parent.getPaddingLeft() + leftDistance;
            int cy = child.getTop() + topDistance + markerRadius;
            if (above) {
                c.drawRect(cx - half, top, cx + half, cy - markerRadius, linePaint);
            }
            if (below) {
                c.drawRect(cx - half, cy + markerRadius, cx + half, bottom, linePaint);
            }
            Drawable marker = custom ? customMarker : normalMarker;
            if (marker != null) {
                marker.setBounds(cx - markerRadius, cy - markerRadius, cx + markerRadius, cy + markerRadius);
                marker.draw(c);
            }
        }
    }
}
