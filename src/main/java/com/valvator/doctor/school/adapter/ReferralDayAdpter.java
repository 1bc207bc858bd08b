/*
 * Binds a ReferralSchedulResp day to an item_referral_time_day row, showing its day and week text
 * and a background that marks whether it is the selected day.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.graphics.Color;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ReferralSchedulResp;

import java.util.List;

public class ReferralDayAdpter extends BaseAdapter<ReferralSchedulResp> {
    public ReferralDayAdpter(Context context, List<ReferralSchedulResp> items) {
        super(context, R.layout.item_referral_time_day, items);
    }

    @Override
    protected void convert(CommonHolder holder, ReferralSchedulResp item, int position) {
        holder.setTextOrHide(R.id.item_referral_time_day, item.getDay())
                .setTextOrHide(R.id.item_referral_time_week, item.getWeek());
        // The selected day gets a white background. Other days get Color.TRANSPARENT, so a
        // reused row does not keep an earlier selection.
        if (item.isSelect()) {
            holder.setBackgroundColor(R.id.item_referral_class_layout, Color.parseColor("#ffffff"));
        } else {
            holder.setBackgroundColor(R.id.item_referral_class_layout, Color.TRANSPARENT);
        }
    }
}
