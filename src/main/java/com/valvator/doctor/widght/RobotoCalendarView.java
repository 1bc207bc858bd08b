/*
 * Vertical layout built in code, whose state is the month Calendar, the selected day number (-1
 * for none) and the set of circled day numbers. Every state change calls render(), which rebuilds
 * the title and all day rows from that state. A day tap goes through markDayAsSelectedDay before
 * the listener's onDayClick. The arrow buttons move the month, clear the selection and marks, then
 * call the listener's left or right callback.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Month calendar: a title row with previous/next month buttons, a row of week day names and the
 * days of the shown month. A tapped day is selected and reported; days can carry a circle mark.
 */
public class RobotoCalendarView extends LinearLayout {

    public interface RobotoCalendarListener {
        void onDayClick(Date date);

        void onDayLongClick(Date date);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    private static final String[] SHORT_WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] LONG_WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Any date in the shown month; drawing reads only its year and month.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView dateTitle;
    private final LinearLayout weekRow;
    private final LinearLayout daysLayout;
    /**
     * Day-of-month numbers for the shown month only, cleared whenever the month changes.
     */
    private final Set<Integer> circleDays = new HashSet<>();
    /**
     * -1 means no day is selected.
     */
    private int selectedDay = -1;
    private RobotoCalendarListener listener;

    public RobotoCalendarView(Context context) {
        this(context, null);
    }

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        TextView left = cell("<", 18);
        left.setOnClickListener(v -> changeMonth(-1));
        dateTitle = cell("", 16);
        TextView right = cell(">", 18);
        right.setOnClickListener(v -> changeMonth(1));
        titleRow.addView(left, new LayoutParams(dp(48), dp(44)));
        titleRow.addView(dateTitle, new LayoutParams(0, dp(44), 1));
        titleRow.addView(right, new LayoutParams(dp(48), dp(44)));
        addView(titleRow);

        weekRow = new LinearLayout(context);
        addView(weekRow);
        daysLayout = new LinearLayout(context);
        daysLayout.setOrientation(VERTICAL);
        addView(daysLayout);
        // The week row is filled before the first render, with short names by default.
        setShortWeekDays(true);
        render();
    }

    private int dp(int value) {
        // Adds 0.5 so the px value rounds: 36dp at density 1.5 gives 54.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView cell(String text, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    public void setShortWeekDays(boolean shortWeekDays) {
        weekRow.removeAllViews();
        for (String name : shortWeekDays ? SHORT_WEEK_DAYS : LONG_WEEK_DAYS) {
            weekRow.addView(cell(name, 13), new LayoutParams(0, dp(32), 1));
        }
    }

    public void showDateTitle(boolean show) {
        dateTitle.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Shows the month of date; selection and marks are cleared.
     */
    public void setDate(Date date) {
        month.setTime(date);
        selectedDay = -1;
        circleDays.clear();
        render();
    }

    /**
     * A date in the shown month.
     */
    public Date getDate() {
        return month.getTime();
    }

    /**
     * Selects the day if it lies in the shown month; otherwise no day is selected.
     */
    public void markDayAsSelectedDay(Date date) {
        // A date outside the shown month gives -1, which clears any selection.
        selectedDay = dayInShownMonth(date);
        render();
    }

    public void clearSelectedDay() {
        selectedDay = -1;
        render();
    }

    /**
     * Draws a circle around the day if it lies in the shown month.
     */
    public void markCircleImage2(Date date) {
        int day = dayInShownMonth(date);
        // Dates outside the shown month give -1, which is ignored without a redraw.
        if (day > 0) {
            circleDays.add(day);
            render();
        }
    }

    private int dayInShownMonth(Date date) {
        if (date == null) {
            return -1;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Only year and month are compared; the time of day plays no part.
        boolean same = c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
        return same ? c.get(Calendar.DAY_OF_MONTH) : -1;
    }

    private void changeMonth(int delta) {
        // Pinning the day to 1 first makes the stored date the first of the new month, which
        // getDate then returns.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, delta);
        selectedDay = -1;
        circleDays.clear();
        render();
        if (listener != null) {
            // The left button passes -1 and the right one +1.
            if (delta < 0) {
                listener.onLeftButtonClick();
            } else {
                listener.onRightButtonClick();
            }
        }
    }

    private Date dayDate(int day) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, so the result is midnight of that day in the default time
        // zone.
        c.clear();
        c.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), day);
        return c.getTime();
    }

    private void render() {
        dateTitle.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
        daysLayout.removeAllViews();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
        // Blank cells before day 1, with Sunday in the first column: a month starting on Wednesday
        // gives 4 - 1 = 3.
        int offset = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Runs until all days are placed and the last row is full: with offset 3 and 31 days it
        // stops at 35 cells, making 5 rows.
        for (int i = 0; i < offset + days || i % 7 != 0; i++) {
            // At i = 0 a row is always created, so row is set before any cell is added.
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                daysLayout.addView(row);
            }
            // Cells outside 1..days get empty text, no style and no listeners.
            final int day = i - offset + 1;
            TextView tv = cell(day >= 1 && day <= days ? String.valueOf(day) : "", 14);
            if (day >= 1 && day <= days) {
                styleDay(tv, day);
                // Selecting rebuilds every cell first, and only then is the listener told of the
                // click.
                tv.setOnClickListener(v -> {
                    markDayAsSelectedDay(dayDate(day));
                    if (listener != null) {
                        listener.onDayClick(dayDate(day));
                    }
                });
                tv.setOnLongClickListener(v -> {
                    if (listener != null) {
                        listener.onDayLongClick(dayDate(day));
                    }
                    // Returning true consumes the long press, so the click handler does not also
                    // run.
                    return true;
                });
            }
            LayoutParams lp = new LayoutParams(0, dp(36), 1);
            lp.setMargins(dp(4), dp(2), dp(4), dp(2));
            row.addView(tv, lp);
        }
    }

    private void styleDay(TextView tv, int day) {
        // A selected day takes the filled style even when it is also circled.
        if (day == selectedDay) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(Color.parseColor("#2D8CF0"));
            tv.setBackground(bg);
            tv.setTextColor(Color.WHITE);
        } else if (circleDays.contains(day)) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setStroke(dp(1), Color.parseColor("#2D8CF0"));
            tv.setBackground(bg);
        }
    }
}
