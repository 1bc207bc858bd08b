/*
 * Binds referral records (ReferralResp.ListBean) to item_appoint rows. Each row shows the user
 * name, class name, a fixed "校医转诊" tag, the order date, the appointment time with a morning or
 * afternoon suffix, and a status label derived from the status code. Tapping a row opens
 * ReferralDetailsActivity for that record's diagnose id.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.school.ReferralDetailsActivity;

import java.util.List;

public class ReferralAdpter extends BaseAdapter<ReferralResp.ListBean> {
    public ReferralAdpter(Context context, List<ReferralResp.ListBean> items) {
        super(context, R.layout.item_appoint, items);
    }

    @Override
    protected void convert(CommonHolder holder, ReferralResp.ListBean item, int position) {
        holder.setTextOrHide(R.id.item_appoint_name, item.getUserName())
                .setTextOrHide(R.id.item_appoint_age, item.getClassName())
                .setTextOrHide(R.id.item_appoint_type, "校医转诊")
                .setBackgroundResource(R.id.item_appoint_type, R.drawable.bg_btn_oringe_h_18)
                .setBackgroundResource(R.id.item_appoint_btn, R.drawable.bg_btn_pri_h)
                .setTextOrHide(R.id.item_appoint_create_time, item.getOrderDate());
        // ap 1 means morning. Any other value, including 0, is shown as afternoon, so a time T
        // becomes "预约时间：T  下午".
        if (item.getAp() == 1) {
            holder.setTextOrHide(R.id.item_appoint_time, "预约时间：" + item.getTime() + "  上午");
        } else {
            holder.setTextOrHide(R.id.item_appoint_time, "预约时间：" + item.getTime() + "  下午");
        }
        // Codes 0, 1, 2, 3 and 10 each have their own label. Any other code, for example 4, falls
        // through to "已完结".
        if (item.getStatus() == 0) {
            holder.setTextOrHide(R.id.item_appoint_btn, "已取消");
        } else if (item.getStatus() == 1) {
            holder.setTextOrHide(R.id.item_appoint_btn, "预约中");
        } else if (item.getStatus() == 2) {
            holder.setTextOrHide(R.id.item_appoint_btn, "未接诊");
        }else if (item.getStatus() == 3) {
            holder.setTextOrHide(R.id.item_appoint_btn, "待复课");
        }else if (item.getStatus() == 10) {
            holder.setTextOrHide(R.id.item_appoint_btn, "已过期");
        }else {
            holder.setTextOrHide(R.id.item_appoint_btn, "已完结");
        }
        // The position is stored in the row's tag and read back on click, so a reused row opens
        // the item it currently shows in mItems.
        holder.setTag(R.id.item_appoint_layout,position);
        holder.setOnClickListener(R.id.item_appoint_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int index = (int) view.getTag();
                ReferralDetailsActivity.start(mContext, mItems.get(index).getDiagnoseId());
            }
        });

    }
}
