/*
 * Lists the time slots of a schedule setting, showing each slot's time and a check icon. The icon
 * is the checked one only when status equals 1; any other status, including 0, shows the plain
 * check icon.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchedulingSettingResp;

import java.util.List;

/**
 * 排班时间设置的Adapter
 */

public class SchedulingSettingAdpter extends BaseAdapter<SchedulingSettingResp.TimeListBean> {

    public SchedulingSettingAdpter(Context context, List<SchedulingSettingResp.TimeListBean> items) {
        super(context, R.layout.item_scheduling_setting, items);
    }

    @Override
    protected void convert(CommonHolder holder, SchedulingSettingResp.TimeListBean bean, int pos) {
        holder.setTextOrHide(R.id.tv_time, bean.getTime());
        holder.setImageResource(R.id.iv_check, bean.getStatus() == 1 ? R.mipmap.checked : R.mipmap.check);

    }

}
