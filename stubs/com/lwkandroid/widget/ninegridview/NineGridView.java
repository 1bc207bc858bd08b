// Stand-in for lwkandroid NineGridView (com.lwkandroid.widget.ninegridview): lays out images in a grid, with add and delete in edit mode.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds its cells from its own copy of the list whenever the data, edit mode or limit changes.
 * In edit mode it adds an add cell at the end while below the limit. It lays the cells out as
 * squares in fixed columns, or as one cell at the single size and ratio when a lone image is shown
 * outside edit mode.
 */
public class NineGridView extends ViewGroup {
    private final List<NineGridBean> data = new ArrayList<>();
    private INineGridImageLoader loader;
    private onItemClickListener listener;
    private int addMoreResId;
    private int columns = 3;
    private boolean editMode;
    private int singleSize;
    private float singleRatio = 1f;
    private int maxNum = 9;
    private int space;

    public interface onItemClickListener {
        void onNineGirdAddMoreClick(int dValue);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(4);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setImageLoader(INineGridImageLoader loader) {
        this.loader = loader;
    }

    public void setIcAddMoreResId(int resId) {
        addMoreResId = resId;
    }

    public void setColumnCount(int count) {
        columns = Math.max(1, count);
        requestLayout();
    }

    public void setIsEditMode(boolean editMode) {
        this.editMode = editMode;
        rebuild();
    }

    /** Width in px of an image shown alone (not in edit mode). */
    public void setSingleImageSize(int size) {
        singleSize = size;
        requestLayout();
    }

    /** Height to width of an image shown alone. */
    public void setSingleImageRatio(float ratio) {
        singleRatio = ratio;
        requestLayout();
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        rebuild();
    }

    /** Gap between cells, in dp. */
    public void setSpcaeSize(int dpSize) {
        space = dp(dpSize);
        requestLayout();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setDataList(List<NineGridBean> list) {
        data.clear();
        // Items beyond maxNum are dropped here, but lowering maxNum later does not trim data
        // already set.
        if (list != null) data.addAll(list.subList(0, Math.min(list.size(), maxNum)));
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final NineGirdImageContainer cell = new NineGirdImageContainer(getContext());
            final NineGridBean bean = data.get(i);
            if (loader != null) loader.displayNineGridImage(getContext(), bean.getThumbUrl(), cell.image);
            cell.delete.setVisibility(editMode ? VISIBLE : GONE);
            cell.setOnClickListener(v -> {
                if (listener != null) listener.onNineGirdItemClick(indexOfChild(cell), bean, cell);
            });
            cell.delete.setOnClickListener(v -> {
                int position = indexOfChild(cell);
                data.remove(position);
                rebuild();
                if (listener != null) listener.onNineGirdItemDeleted(position, bean, cell);
            });
            addView(cell);
        }
        if (editMode && data.size() < maxNum) {
            NineGirdImageContainer add = new NineGirdImageContainer(getContext());
            add.image.setImageResource(addMoreResId);
            add.delete.setVisibility(GONE);
            add.setOnClickListener(v -> {
                if (listener != null) listener.onNineGirdAddMoreClick(maxNum - data.size());
            });
            addView(add);
        }
    }

    private boolean single() {
        return !editMode && getChildCount() == 1 && singleSize > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cellW, cellH, rows;
        if (single()) {
            cellW = Math.min(singleSize, width);
            cellH = (int) (cellW * singleRatio);
            rows = 1;
        } else {
            cellW = cellH = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - space * (columns - 1)) / columns);
            rows = (count + columns - 1) / columns;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellW, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellH, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cellH + (rows - 1) * space;
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (child.getMeasuredWidth() + space);
            int top = getPaddingTop() + (i / columns) * (child.getMeasuredHeight() + space);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
