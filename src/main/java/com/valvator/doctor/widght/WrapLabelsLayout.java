/*
 * Measures and places its children left to right and starts a new row when the next child would
 * pass the inner width. Subclasses add the labels and style them with text and setLabelBackground.
 * onMeasure and onLayout apply the same break rule, so rows split at the same children whenever
 * the laid-out width equals the measured one.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Labels laid out in rows that wrap, spacing apart; the labels views build their labels on it.
 */
public abstract class WrapLabelsLayout extends ViewGroup {

    protected final int spacing;

    public WrapLabelsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    protected int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 14 dp at density 2.75 is 38.5,
        // which gives 39.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A label's text: 13sp on one line.
     */
    protected TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setSingleLine(true);
        return tv;
    }

    /**
     * Gives the label its rounded background in this colour.
     */
    protected void setLabelBackground(View label, int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setColor(color);
        label.setBackground(bg);
    }

    /**
     * The width to take for rows whose widest is widest (without the padding).
     */
    protected int measureWidth(int widest, int widthMeasureSpec) {
        // An unspecified width takes the rows' own width plus padding, an exact width takes the
        // given size, and an at-most width takes the smaller of the two.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(widest + getPaddingLeft() + getPaddingRight(), width);
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test stops a break before a row's first child, so a child wider than the
            // row still gets a row of its own. When the width is unbounded, all children stay on
            // one row.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            // With maxWidth 200 and spacing 16, widths of 80, 80 and 80 give x 96 and then 192
            // (widest 176), and the third child breaks to a new row.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(measureWidth(widest, widthMeasureSpec), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same rule as onMeasure, shifted by the left padding in both x and the right
            // edge.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
