/*
 * Read-only schedule list in which each SchedulingResp row shows its day and weekday, plus one
 * status per period. For morning, afternoon and night, the row shows "未排班" in gray when the value
 * is 0, or "已排班" in the primary colour otherwise. No click handling is set, unlike
 * SchedulingAdpter, which binds the same bean type.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchedulingResp;

import java.util.List;

/**
 * 排班状态列表的Adapter
 */

public class SchedulAdpter extends BaseAdapter<SchedulingResp> {

    public SchedulAdpter(Context context, List<SchedulingResp> items) {
        super(context, R.layout.item_schedul, items);
    }

    @Override
    protected void convert(CommonHolder holder, SchedulingResp bean, int pos) {
        holder.setTextOrHide(R.id.item_scheduling_day, bean.getDay())
                .setTextOrHide(R.id.item_scheduling_week,bean.getWeek())
        ;
        // Any non-zero value counts as scheduled, so 1 and 2 both show "已排班". The afternoon and
        // night blocks repeat this test with their own getters, and each branch sets both text and
        // colour so a reused view is fully overwritten.
        if (bean.getMorning() == 0){
            holder.setTextOrHide(R.id.item_scheduling_morning,"未排班")
            .setTextColor(R.id.item_scheduling_morning,mContext.getResources().getColor(R.color.txt_gray));
        }else {
            holder.setTextOrHide(R.id.item_scheduling_morning,"已排班")
                    .setTextColor(R.id.item_scheduling_morning,mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (bean.getAfternoon() == 0){
            holder.setTextOrHide(R.id.item_scheduling_afternoon,"未排班")
                    .setTextColor(R.id.item_scheduling_afternoon,mContext.getResources().getColor(R.color.txt_gray));
        }else {
            holder.setTextOrHide(R.id.item_scheduling_afternoon,"已排班")
                    .setTextColor(R.id.item_scheduling_afternoon,mContext.getResources().getColor(R.color.colorPrimary));
        }
        if (bean.getNight() == 0){
            holder.setTextOrHide(R.id.item_scheduling_night,"未排班")
                    .setTextColor(R.id.item_scheduling_night,mContext.getResources().getColor(R.color.txt_gray));
        }else {
            holder.setTextOrHide(R.id.item_scheduling_night,"已排班")
                    .setTextColor(R.id.item_scheduling_night,mContext.getResources().getColor(R.color.colorPrimary));
        }

    }

}
