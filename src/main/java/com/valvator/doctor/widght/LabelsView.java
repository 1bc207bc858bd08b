package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text labels laid out in rows that wrap. A tap reports the label; with a select-change listener
 * set, a tap also selects that label (one at a time).
 */
public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, String data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String name, boolean isSelect, int position);
    }

    private final int spacing;
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> selects = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLabels(String[] data) {
        List<String> list = new ArrayList<>();
        if (data != null) {
            for (String s : data) {
                list.add(s);
            }
        }
        setLabels(list);
    }

    public void setLabels(List<String> data) {
        removeAllViews();
        labels.clear();
        selects.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final String text = data.get(i);
            labels.add(text);
            final TextView label = new TextView(getContext());
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            label.setSingleLine(true);
            styleLabel(label, false);
            label.setOnClickListener(v -> {
                if (onLabelSelectChangeListener != null) {
                    setSelects(position);
                }
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick(label, text, position);
                }
            });
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void styleLabel(TextView label, boolean selected) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(14));
        bg.setColor(selected ? Color.parseColor("#2D8CF0") : Color.parseColor("#F2F2F2"));
        label.setBackground(bg);
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        label.setSelected(selected);
    }

    /**
     * Selects the label at position (only one at a time) and tells the select-change listener.
     */
    public void setSelects(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == position;
            boolean was = selects.contains(i);
            if (selected == was) {
                continue;
            }
            if (selected) {
                selects.add(i);
            } else {
                selects.remove(Integer.valueOf(i));
            }
            TextView label = (TextView) getChildAt(i);
            if (onLabelSelectChangeListener != null) {
                onLabelSelectChangeListener.onLabelSelectChange(label, labels.get(i), selected, i);
            } else {
                styleLabel(label, selected);
            }
        }
    }

    /**
     * Positions of the selected labels.
     */
    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selects);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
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
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        int width = unbounded ? widest : MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(widest + getPaddingLeft() + getPaddingRight(), width);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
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
