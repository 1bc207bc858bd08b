// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog of date and time wheels with cancel and confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] min = new int[6];
    private final int[] max = new int[6];
    /** year, month (1-12), day, hour, minute, second. */
    private final int[] value = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        start = builder.startDate != null ? builder.startDate : at(1900, 1, 1);
        end = builder.endDate != null ? builder.endDate : at(2100, 12, 31);
        container = new LinearLayout(builder.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(builder.context);
        TextView cancel = button("取消");
        TextView confirm = button("确定");
        bar.addView(cancel);
        bar.addView(new TextView(builder.context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        container.addView(bar);
        LinearLayout row = new LinearLayout(builder.context);
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = new WheelView(builder.context);
            wheels[i].setCyclic(false);
            wheels[i].setOnItemSelectedListener(index -> {
                value[column] = min[column] + index;
                refresh();
                if (options.changeListener != null) options.changeListener.onTimeSelectChanged(date());
            });
            if (i < builder.type.length && builder.type[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        container.addView(row);
        FrameLayout root = new FrameLayout(builder.context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            if (options.selectListener != null) options.selectListener.onTimeSelect(date(), v);
            dialog.dismiss();
        });
        setDate(builder.date);
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, 0, 0, 0);
        return c;
    }

    private TextView button(String label) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(0xFF3396FB);
        view.setText(label);
        return view;
    }

    public void setDate(Calendar date) {
        Calendar c = date != null ? date : Calendar.getInstance();
        value[0] = c.get(Calendar.YEAR);
        value[1] = c.get(Calendar.MONTH) + 1;
        value[2] = c.get(Calendar.DAY_OF_MONTH);
        value[3] = c.get(Calendar.HOUR_OF_DAY);
        value[4] = c.get(Calendar.MINUTE);
        value[5] = c.get(Calendar.SECOND);
        refresh();
    }

    /** Recomputes each column's range from the range dates and the columns before it, and keeps each value inside it. */
    private void refresh() {
        int sy = start.get(Calendar.YEAR), sm = start.get(Calendar.MONTH) + 1, sd = start.get(Calendar.DAY_OF_MONTH);
        int ey = end.get(Calendar.YEAR), em = end.get(Calendar.MONTH) + 1, ed = end.get(Calendar.DAY_OF_MONTH);
        setRange(0, sy, ey);
        setRange(1, value[0] == sy ? sm : 1, value[0] == ey ? em : 12);
        Calendar month = at(value[0], value[1], 1);
        setRange(2, value[0] == sy && value[1] == sm ? sd : 1,
                value[0] == ey && value[1] == em ? ed : month.getActualMaximum(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
    }

    private void setRange(final int column, final int from, final int to) {
        value[column] = Math.max(from, Math.min(to, value[column]));
        if (min[column] != from || max[column] != to || wheels[column].getCurrentItem() != value[column] - from) {
            min[column] = from;
            max[column] = to;
            wheels[column].setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return to - from + 1;
                }

                @Override
                public String getItem(int index) {
                    return (from + index) + UNITS[column];
                }

                @Override
                public int indexOf(String o) {
                    return Integer.parseInt(o.substring(0, o.length() - 1)) - from;
                }
            });
            wheels[column].setCurrentItem(value[column] - from);
        }
    }

    private Date date() {
        Calendar c = at(value[0], value[1], value[2]);
        c.set(Calendar.HOUR_OF_DAY, value[3]);
        c.set(Calendar.MINUTE, value[4]);
        c.set(Calendar.SECOND, value[5]);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public Dialog getDialog() {
        // Never null here, since a dialog is always built; in the library this is null unless the
        // builder asked for a dialog.
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
