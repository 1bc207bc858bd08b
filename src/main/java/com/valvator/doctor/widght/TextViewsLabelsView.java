package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Labels of two texts each (a name and a second text such as a count) laid out in rows that wrap.
 * A tap selects that label (one at a time) and reports it.
 */
public class TextViewsLabelsView extends WrapLabelsLayout {

    public interface OnLabelClickListener {
        void onLabelClick(LinearLayout label, int position);
    }

    /**
     * Told for each label whose selection changes; the label holds the two texts as children 0 and 1.
     */
    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(LinearLayout label, boolean isSelect, int position);
    }

    private int selected = -1;
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public TextViewsLabelsView(Context context) {
        this(context, null);
    }

    public TextViewsLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(spacing, spacing, spacing, spacing);
    }

    /**
     * One label per name; seconds.get(i) is shown after names.get(i).
     */
    public void setLabels(List<String> names, List<String> seconds) {
        removeAllViews();
        selected = -1;
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            final int position = i;
            final LinearLayout label = new LinearLayout(getContext());
            label.setOrientation(LinearLayout.HORIZONTAL);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            label.addView(text(names.get(i)));
            label.addView(text(seconds != null && i < seconds.size() ? seconds.get(i) : ""));
            styleLabel(label, false);
            label.setOnClickListener(v -> {
                setSelects(position);
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, position);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void styleLabel(LinearLayout label, boolean isSelect) {
        setLabelBackground(label, isSelect ? Color.parseColor("#E8F1FF") : Color.WHITE);
        int color = isSelect ? Color.parseColor("#1776FF") : Color.BLACK;
        ((TextView) label.getChildAt(0)).setTextColor(color);
        ((TextView) label.getChildAt(1)).setTextColor(color);
        label.setSelected(isSelect);
    }

    /**
     * Selects the label at position and unselects the one selected before.
     */
    public void setSelects(int position) {
        if (position < 0 || position >= getChildCount() || position == selected) {
            return;
        }
        int old = selected;
        selected = position;
        if (old >= 0 && old < getChildCount()) {
            changeSelect(old, false);
        }
        changeSelect(position, true);
    }

    private void changeSelect(int position, boolean isSelect) {
        LinearLayout label = (LinearLayout) getChildAt(position);
        if (onLabelSelectChangeListener != null) {
            label.setSelected(isSelect);
            onLabelSelectChangeListener.onLabelSelectChange(label, isSelect, position);
        } else {
            styleLabel(label, isSelect);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }

    /**
     * All the width offered; unbounded, the widest row with the padding.
     */
    @Override
    protected int measureWidth(int widest, int widthMeasureSpec) {
        return MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
    }
}
