/*
 * Builds one centred, padded TextView per string inside a wrapping layout and keeps two lists in
 * step with the children: labels holds each label's text by position and selects holds the
 * selected positions. A tap first runs setSelects when a select-change listener is set and only
 * then reports the click, so a click listener already sees the new selection. Each call to
 * setLabels rebuilds every child and clears both lists, so any selection is lost.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text labels laid out in rows that wrap. A tap reports the label; with a select-change listener
 * set, a tap also selects that label (one at a time).
 */
public class LabelsView extends WrapLabelsLayout {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, String data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String name, boolean isSelect, int position);
    }

    /**
     * Index i here always matches child i, since both are filled together in setLabels.
     */
    private final List<String> labels = new ArrayList<>();
    /**
     * Positions of selected labels; the selection loop below keeps at most one entry here.
     */
    private final List<Integer> selects = new ArrayList<>();
    private OnLabelClickListener onLabelClickListener;
    private OnLabelSelectChangeListener onLabelSelectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null array becomes an empty list, so the call still clears the view.
     */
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
        // Views and both lists are cleared before the null check, so setLabels(null) leaves an
        // empty view.
        removeAllViews();
        labels.clear();
        selects.clear();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            // Position and text are captured per label for the click lambda.
            final int position = i;
            final String text = data.get(i);
            labels.add(text);
            final TextView label = text(text);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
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

    /**
     * Applies the selected or normal colours and also sets the view's selected state.
     */
    private void styleLabel(TextView label, boolean selected) {
        setLabelBackground(label, selected ? Color.parseColor("#2D8CF0") : Color.parseColor("#F2F2F2"));
        label.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        label.setSelected(selected);
    }

    /**
     * Selects the label at position (only one at a time) and tells the select-change listener.
     */
    public void setSelects(int position) {
        // Out-of-range positions change nothing and raise no callbacks.
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        // Only labels whose state changes are touched: with label 1 selected, setSelects(3)
        // reports 1 as false and 3 as true and skips 0 and 2, while selecting 1 again reports
        // nothing.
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
            // With a select-change listener set, restyling is left to that listener; otherwise the
            // view restyles the label itself.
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
        // A copy, so changes by the caller do not affect the stored selection.
        return new ArrayList<>(selects);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.onLabelSelectChangeListener = listener;
    }
}
