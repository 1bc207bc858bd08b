/*
 * Binds each call record detail to a row showing its start time and duration; rows take no clicks.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PhoneDetailResp;

import java.util.List;

public class PhoneDetailAdpter extends BaseAdapter<PhoneDetailResp.RecordDetailBean> {

    public PhoneDetailAdpter(Context context, List<PhoneDetailResp.RecordDetailBean> mDatas) {
        super(context, R.layout.item_phone_details, mDatas);
    }


    @Override
    protected void convert(CommonHolder holder, PhoneDetailResp.RecordDetailBean model, int position) {
        // Both values are set exactly as the bean returns them, so any formatting has to happen
        // before the list is passed in.
        holder.setTextOrHide(R.id.phone_detail_time, model.getStarttime()).setTextOrHide(R.id.phone_detail_time_length, model.getDuration());


    }
}
