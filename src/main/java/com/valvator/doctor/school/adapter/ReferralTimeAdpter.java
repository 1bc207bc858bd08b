/*
 * Binds schedule time slots (ReferralSchedulResp.TimesBean) to item_referral_time rows. Each row
 * shows the slot time and a status label whose text and background depend on the slot's remaining
 * limit.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ReferralSchedulResp;

import java.util.List;

public class ReferralTimeAdpter extends BaseAdapter<ReferralSchedulResp.TimesBean> {
    public ReferralTimeAdpter(Context context, List<ReferralSchedulResp.TimesBean> items) {
        super(context, R.layout.item_referral_time, items);
    }

    @Override
    protected void convert(CommonHolder holder, ReferralSchedulResp.TimesBean item, int position) {
        holder.setTextOrHide(R.id.item_referral_time_hour, item.getTime());

        // Only a limit of exactly 0 counts as full. Any other value, including a negative one,
        // shows the bookable style.
        if(item.getLimit() == 0){//约满
            holder.setBackgroundResource(R.id.item_referral_time_status, R.drawable.bg_btn_gray_h);
            holder.setTextOrHide(R.id.item_referral_time_status, "约满");
        }else {//可以预约
            holder.setBackgroundResource(R.id.item_referral_time_status, R.drawable.bg_btn_pri_h);
            holder.setTextOrHide(R.id.item_referral_time_status, "可预约");
        }


    }
}
