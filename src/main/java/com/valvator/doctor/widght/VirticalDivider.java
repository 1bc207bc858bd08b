/*
 * Draws a timeline to the left of a RecyclerView's items: a vertical bar behind each visible child
 * except the last, and a coloured dot over each child whose type the callback reports. Offsets are
 * zero, so everything is drawn in space the item views must leave on their left themselves. onDraw
 * paints the bars under the children, and onDrawOver paints the dots above them only once a
 * callback is set. Line colour, radii and bar width are fixed in the constructor, while dot
 * colours come from the chained setters.
 */
package com.valvator.doctor.widght;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamevik.baselibrary.util.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 时间轴的画笔
 */
public class VirticalDivider extends RecyclerView.ItemDecoration {

    /**
     * Limits timeline type ints to NORMAL or CHECK, checked only at source level.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NORMAL, CHECK})
    public @interface TimeLineType {
    }
    /**
     * 线段画笔
     */
    private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 圆点画笔
     */
    private Paint mCirclePaint;

    public static final int NORMAL = 1;
    public static final int CHECK = 2;


    @ColorInt
    private int normalColor;
    @ColorInt
    private int customColor;

    @Nullable
    private TimeLineCallback callback;

    private int dividerHeight;
    private int dividerWidth;

    private int normalRadius;
    private int customRadius;

    public VirticalDivider(int lineColor, int normalRadius, int customRadius, int dividerHeight, int dividerWidth) {
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.FILL);

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);

        this.dividerHeight = dividerHeight;
        this.dividerWidth = dividerWidth;

        this.normalRadius = normalRadius;
        this.customRadius = customRadius;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No space is reserved, so items need their own left margin or padding for the bar and
        // dots to show.
        outRect.set(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount = parent.getChildCount();
        // Stops one short of childCount, so the last visible child gets no bar, and zero or one
        // child draws none.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);

            // The bar's left edge lands on the CHECK dot's centre x: with left 100, customRadius 8
            // and 10dp as 30px, both are 62.
            int startX = view.getLeft() - customRadius - DensityUtil.dp2px(10.0F);
            int stopX = startX + dividerWidth;
            // The bar starts customRadius above the child's top and runs to its bottom, joining it
            // to the dot of the row above.
            int startY = view.getTop() - customRadius;

            c.drawRect(startX, startY, stopX, view.getBottom(), mLinePaint);
        }
    }

    public VirticalDivider setCallback(@Nullable TimeLineCallback callback) {
        this.callback = callback;
        return this;
    }

    public VirticalDivider setNormalColor(@ColorInt int color) {
        this.normalColor = color;
        return this;
    }

    public VirticalDivider setCustomColor(@ColorInt int color) {
        this.customColor = color;
        return this;
    }

    /**
     * Only getTimeLineType is consulted by this decoration.
     */
    public interface TimeLineCallback {
        @TimeLineType
        int getTimeLineType(int position);

        @Nullable
        Rect getRect(int position);

        boolean isShowDivider(int position);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (callback == null) {
            return;
        }
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            // A view being removed can report RecyclerView.NO_POSITION (-1), which is passed to
            // the callback unchanged.
            int index = parent.getChildAdapterPosition(view);
            //获取自定义的时间线类型
            int timeLineType = callback.getTimeLineType(index);
            // Any other type value draws no dot for that child.
            switch (timeLineType) {
                case NORMAL:
                    mCirclePaint.setColor(normalColor);
                    // The dot sits left of the view by its radius plus 10dp, with its top edge
                    // flush with the child's top.
                    float cx = view.getLeft() - normalRadius - DensityUtil.dp2px(10.0F);
                    float cy = view.getTop() + normalRadius;
                    c.drawCircle(cx, cy, normalRadius, mCirclePaint);
                    break;
                case CHECK:
                    mCirclePaint.setColor(customColor);
                    float customCx = view.getLeft() - customRadius - DensityUtil.dp2px(10.0F);
                    float customCy = view.getTop() + customRadius;
                    c.drawCircle(customCx, customCy, customRadius, mCirclePaint);
                    break;
            }
        }
    }

}
