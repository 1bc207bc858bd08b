package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.graphics.Color;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MailGroupResp;

import java.util.List;

public class ReferralCheckAdpter extends BaseAdapter<MailGroupResp> {
    public ReferralCheckAdpter(Context context, List<MailGroupResp> items) {
        super(context, R.layout.item_referral_class, items);
    }

    @Override
    protected void convert(CommonHolder holder, MailGroupResp item, int position) {
        // A checked class gets a light grey background and a visible arrow. Otherwise it gets
        // Color.TRANSPARENT and a hidden arrow. Both branches set both values
        // because rows are reused.
        if(item.isCheck()){
            holder.setBackgroundColor(R.id.item_referral_class_layout, Color.parseColor("#F9F9F9"))
                    .setVisible(R.id.item_referral_class_arr,true);
        }else {
            holder.setBackgroundColor(R.id.item_referral_class_layout,Color.TRANSPARENT)
                    .setVisible(R.id.item_referral_class_arr,false);
        }

        holder.setTextOrHide(R.id.item_referral_class_txt,item.getClassName());

    }
}
