/*
 * Shows one row per drug entry of a follow-up record, with its name, usage and days of use; rows
 * have no click handling.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FollowUpInfoResp;

import java.util.List;

public class FollowUpUseDrugAdapter extends BaseAdapter<FollowUpInfoResp.UseDrugsBean> {


    public FollowUpUseDrugAdapter(Context context, List<FollowUpInfoResp.UseDrugsBean> mItems) {
        super(context, R.layout.item_use_drugs, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, FollowUpInfoResp.UseDrugsBean item, int position) {
        // The three setters are chained on the value that setTextOrHide returns, and all three are
        // applied on every bind, so a recycled row shows only the current drug's fields.
        holder.setTextOrHide(R.id.tv_name, item.getDrugName())
                .setTextOrHide(R.id.tv_usage, item.getUsage())
                .setTextOrHide(R.id.tv_days, item.getUseDay());
    }

}
