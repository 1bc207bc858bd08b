/*
 * Lists the appointments affected by cancelling a schedule. Each row shows a selection check, the
 * patient's name, gender and age, the booked date with its half-day, and the appointment kind.
 * Selection comes from the bean's isSelect flag. No click handler is set here, so toggling is left
 * to whoever owns the list and refreshes it.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AppointmentResp;

import java.util.List;

/**
 * 取消排班的Adapter
 */

public class SchedulingCancelAdpter extends BaseAdapter<AppointmentResp> {

    public SchedulingCancelAdpter(Context context, List<AppointmentResp> items) {
        super(context, R.layout.item_schedul_cancel, items);

    }

    @Override
    protected void convert(CommonHolder holder, AppointmentResp bean, int pos) {

        // Both branches set the background, so a reused row always reflects the current bean's
        // flag.
        if (bean.isSelect()) {
            holder.setBackgroundResource(R.id.item_scheduling_cancel_check, R.mipmap.checked);
        } else {
            holder.setBackgroundResource(R.id.item_scheduling_cancel_check, R.mipmap.ic_uncheck);
        }
        // The opening bracket is full-width and the closing one is ASCII, e.g. gender 女 and age 30
        // give "（女，30)" after the name.
        holder.setTextOrHide(R.id.item_scheduling_cancel_info,bean.getUserName() + "（" +bean.getUserGender() + "，" + bean.getUserAge() + ")");
        // ap 2 is morning and 3 is afternoon; any other value shows night.
        if (bean.getAp() == 2){
            holder.setTextOrHide(R.id.item_scheduling_cancel_time,"预约时间：" + bean.getDate() + "    上午");
        }else if (bean.getAp() == 3){
            holder.setTextOrHide(R.id.item_scheduling_cancel_time,"预约时间：" + bean.getDate() + "    下午");
        }else {
            holder.setTextOrHide(R.id.item_scheduling_cancel_time,"预约时间：" + bean.getDate() + "    晚上");
        }

        // "reservation" shows 建档 on a violet background, and every other type shows 门诊 on pink.
        if (bean.getType().equals("reservation")) {
            holder.setTextOrHide(R.id.item_scheduling_cancel_type, "建档")
                    .setBackgroundResource(R.id.item_scheduling_cancel_type, R.drawable.bg_16_violet_dark);
        }else {
            holder.setTextOrHide(R.id.item_scheduling_cancel_type, "门诊")
                    .setBackgroundResource(R.id.item_scheduling_cancel_type, R.drawable.bg_16_pink);
        }
    }

}
