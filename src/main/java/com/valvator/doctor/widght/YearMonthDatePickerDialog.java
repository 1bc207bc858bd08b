/*
 * Date dialog that shows only year and month in its title, keeping the title current as the user
 * scrolls. The five-argument constructor forces the holo dark theme, hides the third column of the
 * picker's first row and recolours every column's selection divider through reflection. The
 * four-argument constructor does none of that and keeps the full picker, but its title is still
 * rewritten by onDateChanged on each change.
 */
package com.valvator.doctor.widght;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * 只选择年、月的日期对话框，并设置分栏线的颜色
 */
public class YearMonthDatePickerDialog extends DatePickerDialog {

    public YearMonthDatePickerDialog(Context context, int themeResId,
                                     OnDateSetListener listener, int year, int monthOfYear,
                                     int dayOfMonth) {

        // themeResId is ignored; the holo dark spinner layout is what the child casts below rely
        // on.
        super(context, DatePickerDialog.THEME_HOLO_DARK, listener, year,
                monthOfYear, dayOfMonth);
        // Months are zero-based, so monthOfYear 0 shows as "1月".
        setTitle(year + "年" + (monthOfYear + 1) + "月");

        ViewGroup rootView = (ViewGroup) this.getDatePicker().getChildAt(0);

        ViewGroup headerView = (ViewGroup) rootView.getChildAt(0);
        // Treats the third child of the first row as the day column and removes it from layout.
        headerView.getChildAt(2).setVisibility(View.GONE);    // day

       setDatePickerDividerColor();


    }

    public YearMonthDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        setTitle(year + "年" + (month + 1) + "月");
    }

    /**
     * 修改 DatePickerDialog 分栏线的颜色
     */
    private void setDatePickerDividerColor() {
        // The picker's first child and that child's first child must both be LinearLayouts, or
        // this cast throws ClassCastException.
        LinearLayout llFirst = (LinearLayout) ((LinearLayout) this.getDatePicker()
                .getChildAt(0)).getChildAt(0);

        // Divider changing:

        for (int i = 0; i < llFirst.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) llFirst.getChildAt(i);    // 获得每一个NumberPicker

            // Numberpicker类里的mSelectionDivider用以改变NumberPicker分栏线
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                // Looks up the private divider field by name; if no field has that name, the
                // picker keeps its default divider.
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        // Failures are only printed, and the loop breaks after the first matching
                        // field.
                        pf.set(picker, new ColorDrawable(Color.parseColor("#3396fb")));//设置分栏线的颜色
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }
}
