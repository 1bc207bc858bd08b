/*
 * Caps a RecyclerView's measured height at a pixel limit read from the maxHeight styleable
 * attribute; once the list's content is taller than the limit, the list stops growing and scrolls
 * inside that height.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.valvator.doctor.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Stays 0 unless the attribute is set; 0 or a negative value from getLayoutDimension
     * (match_parent or wrap_content) leaves measuring unchanged.
     */
    private int mMaxHeight; // 最大高度

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context c, AttributeSet attrs) {
        TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height constraint rather than combining with it, e.g. maxHeight
        // 300px gives AT_MOST 300 even if the parent offers 500 or 200.
        heightSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }
}
