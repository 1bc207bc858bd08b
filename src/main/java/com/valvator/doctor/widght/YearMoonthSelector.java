/*
 * Bottom-anchored popup with a non-cyclic wheel of months, running from the current month back to
 * January 2016, newest first, optionally led by an "all" entry. The constructor inflates the
 * layout, then builds timeList before initView, because the wheel's adapter is made from that
 * list. show(position) opens the popup and selects an index. Confirm reports the chosen entry's
 * year, month and index to the callback, then closes; close only dismisses.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.YMData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YearMoonthSelector extends PopupWindow {

    private Context context;
    private WheelView wheelView;
    private List<YMData> timeList = new ArrayList<>();
    private ITimeCallBack timeCallBack = null;
    private View root = null;
    /**
     * When true, index 0 is the "全部" entry with year 0 and month 0, shifting every month one index
     * down.
     */
    private boolean hasAll;

    public YearMoonthSelector(@NonNull Context context, boolean hasAll) {
        super(context);
        this.context = context;
        this.hasAll = hasAll;

        init();
    }

    private void init() {
        root = LayoutInflater.from(context).inflate(R.layout.selector_year_month, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        initData();
        initView();
    }

    public void setCallBcak(ITimeCallBack callBack) {
        timeCallBack = callBack;
    }


    private void initData() {

        Calendar calendar = Calendar.getInstance();
        if (hasAll) {
            timeList.add(new YMData(0, 0, "全部"));
        }
        // Counts months since January 2016, inclusive: two years later, in March, (2)*12 + 2 + 1 =
        // 27 entries.
        int num = (calendar.get(Calendar.YEAR) - 2016) * 12 + calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < num; i++) {
            timeList.add(new YMData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月"));
            // Stepping back one month rolls the year over, so December follows January.
            calendar.add(Calendar.MONTH, -1);
        }
    }

    public void show(int position) {
        showAtLocation(root, Gravity.BOTTOM, 0, 0);
        // position indexes timeList, so it counts the "all" entry when hasAll is set.
        wheelView.setCurrentItem(position);
    }

    private void initView() {
        wheelView = root.findViewById(R.id.time_wheel);
        wheelView.setAdapter(new ArrayWheelAdapter(timeList));
        TextView btnSure = root.findViewById(R.id.sure);
        TextView btnClose = root.findViewById(R.id.ic_close);

        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(Color.parseColor("#3396fb"));
        wheelView.setDividerColor(Color.parseColor("#3396fb"));

        btnSure.setOnClickListener(v -> {
            // With no callback set, confirm does nothing and the popup stays open.
            if (timeCallBack != null) {
                timeCallBack.selectTime(timeList.get(wheelView.getCurrentItem()).getYear(), timeList.get(wheelView.getCurrentItem()).getMonth(), wheelView.getCurrentItem());
                dismiss();
            }
        });

        btnClose.setOnClickListener(v -> {
            dismiss();
        });
    }


}
