/*
 * Shows mentoring records in item_mentoring_display rows: the child's name, gender and age on one
 * line, the time, and the clinic fund amount used.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MentoringDisplayResp;

import java.util.List;

public class MentoringDisplayAdpter extends BaseAdapter<MentoringDisplayResp> {
    public MentoringDisplayAdpter(Context context, List<MentoringDisplayResp> mDatas) {
        super(context, R.layout.item_mentoring_display, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, MentoringDisplayResp item, int position) {
        // Name and gender are separated by three spaces and gender and age by a comma. The amount
        // reads "使用门诊金" + price + "元" (clinic fund used, in yuan).
        holder.setTextOrHide(R.id.item_mentoring_display_name, item.getChildName()+"   "+item.getGender()+","+item.getAge())
        .setTextOrHide(R.id.item_mentoring_display_time,item.getTime())
        .setTextOrHide(R.id.item_mentoring_display_use,"使用门诊金"+item.getPrice()+"元");
    }
}
