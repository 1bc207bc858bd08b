/*
 * Date-picker dialog whose three buttons report a picked date, "all" or cancel through
 * DataPickLisentner, each closing the dialog. Months arrive and leave 1-based but are held 0-based
 * for DatePicker. Views exist only after onCreate, so setSelect and setMinData record settings
 * that initView applies in onCreate and again after each show.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.valvator.doctor.R;

import java.util.Calendar;

/**
 * 日期选择dialog
 * 主要可能是两部分了 最小值 和最大值
 */

public class PickerDialog extends Dialog implements DatePicker.OnDateChangedListener {
    DatePicker datePickPicker;
    TextView datePickSure;
    TextView datePickCancle;
    TextView datePickAll;

    private DataPickLisentner pickLisentner = null;
    private boolean sure = true;
    private boolean cancle = true;
    private boolean all = true;
    private boolean isMax = false;
    private Calendar minCalendar;

    /**
     * month is 1-based here and stored 0-based. For example, 3 becomes 2, DatePicker's value for
     * March. If max is true, the picker cannot go past the current time.
     */
    public PickerDialog(@NonNull Context context, int year, int month, int day, boolean max) {
        super(context);
        this.currentYear = year;
        this.currentMonth = month - 1;
        this.currentDay = day;
        this.isMax = max;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datepick);
        initViews();
        // Registering this as the change listener makes any date change report immediately; see
        // onDateChanged.
        datePickPicker.init(currentYear, currentMonth, currentDay, this);
        if (isMax) {
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            datePickPicker.setMaxDate(timeInMillis);
        }
        initView();
        initEvent();
    }

    private void initEvent() {
        datePickSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickPicker.clearFocus();
                // getMonth is 0-based, so 1 is added to match the constructor's convention.
                // pickLisentner must be set before any tap, because it is called without a null
                // check.
                pickLisentner.dateSelect(datePickPicker.getYear(), datePickPicker.getMonth() + 1, datePickPicker.getDayOfMonth());
                dismiss();
            }
        });

        datePickAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLisentner.allSelect();
                dismiss();
            }
        });

        datePickCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLisentner.cancleSlect();
                dismiss();
            }
        });
    }

    private int currentYear, currentMonth, currentDay;


    private void initViews() {
        datePickPicker = findViewById(R.id.datePick_picker);
        datePickSure = findViewById(R.id.datePick_sure);
        datePickCancle = findViewById(R.id.datePick_cancle);
        datePickAll = findViewById(R.id.datePick_all);

    }

    /**
     * Flags take effect on the next onCreate or show, since the buttons may not exist yet.
     */
    public PickerDialog setSelect(boolean sure, boolean cancel, boolean all) {
        this.sure = sure;
        this.cancle = cancel;
        this.all = all;
        return this;
    }

    /**
     * A null calendar leaves the minimum date unchanged.
     */
    public PickerDialog setMinData(Calendar cal) {
        this.minCalendar = cal;
        return this;
    }

    void initView() {

        if (!sure) {
            datePickSure.setVisibility(View.GONE);
        } else {
            datePickSure.setVisibility(View.VISIBLE);
        }

        if (!cancle) {
            datePickCancle.setVisibility(View.GONE);
        } else {
            datePickCancle.setVisibility(View.VISIBLE);
        }

        if (!all) {
            datePickAll.setVisibility(View.GONE);
        } else {
            datePickAll.setVisibility(View.VISIBLE);
        }

        if (minCalendar != null) {
            datePickPicker.setMinDate(minCalendar.getTimeInMillis());
        }

    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Re-init keeps the picker on the new date and re-registers this listener. The date is
        // then reported at once and the dialog closes without waiting for the sure button.
        datePickPicker.init(year, monthOfYear, dayOfMonth, this);
        pickLisentner.dateSelect(datePickPicker.getYear(), datePickPicker.getMonth() + 1, datePickPicker.getDayOfMonth());
        dismiss();
    }

    public PickerDialog setPickLisentner(DataPickLisentner pickLisentner) {
        this.pickLisentner = pickLisentner;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Re-applies button visibility and the minimum date, so settings changed between shows
        // take effect.
        initView();
    }

    public interface DataPickLisentner {

        /**
         * 选择时间进行判断
         *
         * @param year
         * @param month
         * @param day
         */
        void dateSelect(int year, int month, int day);

        /**
         * 全部选择
         */
        void allSelect();

        /**
         * 无本次选择
         */
        void cancleSlect();

    }


}
