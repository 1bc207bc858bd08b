/*
 * Draws a light grey dashed separator beneath each visible RecyclerView item. It reserves 1dp
 * under every item through item offsets and then paints the line in onDraw across the list's
 * padded content width.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamevik.baselibrary.util.DisplayUtil;

public class DashlineDecoration extends RecyclerView.ItemDecoration{
    private Paint mPaint;
    public DashlineDecoration(Context context){
        // 创建虚线所需画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 画笔路径效果设置为虚线（主要使用这几行代码）
        PathEffect effects = new DashPathEffect(new float[]{15, 10, 15, 10}, 0);
        mPaint.setColor(Color.parseColor("#ececec"));
        mPaint.setPathEffect(effects);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 将每个item之间设置1dp的距离
        outRect.set(0, 0, 0, DisplayUtil.dp2px(1f));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // onDraw runs before the children draw, so the lines sit underneath the item views and
        // show only in the reserved gaps.
        drawHorizontal(c, parent);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // 获取左右边界的位置
        int left = parent.getPaddingLeft();
        // Lines span only the content area between the left and right padding.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        // With n visible children the loop covers indices 0 to n-1. For example, 5 children get
        // lines under all 5.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 通过索引获取每一个item的view
            final View child = parent.getChildAt(i);
            // 获取child的下边界y
            final int childTop = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            // 直线 左上右下
            canvas.drawLine(left, childTop, right, childTop + DisplayUtil.dp2px(1f), mPaint);
        }
    }
}
