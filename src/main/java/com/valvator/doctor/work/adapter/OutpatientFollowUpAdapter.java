/*
 * Binds follow-up records to rows showing receive time, child name, gender, diagnosis, a
 * service-type label and a colour-coded status badge, and opens OutpatientRecordActivity for the
 * tapped record. The record itself is stored as the row's tag, so the click handler reads the
 * model from the latest bind.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FollowUpResp;
import com.valvator.doctor.work.activity.OutpatientRecordActivity;

import java.util.List;

public class OutpatientFollowUpAdapter extends BaseAdapter<FollowUpResp> {


    public OutpatientFollowUpAdapter(Context context, List<FollowUpResp> mDatas) {
        super(context, R.layout.item_outpatient_follow_up, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, FollowUpResp model, int position) {

        holder.setTextOrHide(R.id.item_follow_up_time, model.getReceiveTime())
                .setTextOrHide(R.id.item_follow_up_name, model.getChildName())
                .setTextOrHide(R.id.item_follow_up_sex, model.getGender())
                .setTextOrHide(R.id.item_follow_up_result, model.getDiagnose());
        // Only the exact code onlinePprescription gets 开药门诊. Because equals is called on the
        // literal, every other code, null included, gets 门诊随访.
        if ("onlinePprescription".equals(model.getServiceCode())) {
            holder.setTextOrHide(R.id.item_follow_up_type, "开药门诊");
        } else {
            holder.setTextOrHide(R.id.item_follow_up_type, "门诊随访");
        }
        // Statuses 0 and 1 share the blue pending badge; statuses 2 and 3 both use the grey
        // background but show different text.
        if (model.getStatus() == 0 || model.getStatus() == 1) {
            holder.setTextOrHide(R.id.item_follow_up_status, "待随访")
                    .setBackgroundResource(R.id.item_follow_up_status, R.drawable.bg_btn_blue_h_22);
        } else if (model.getStatus() == 2) {
            holder.setTextOrHide(R.id.item_follow_up_status, "已随访")
                    .setBackgroundResource(R.id.item_follow_up_status, R.drawable.bg_btn_gray_24_s_h);
        } else if (model.getStatus() == 3) {
            holder.setTextOrHide(R.id.item_follow_up_status, "已过期")
                    .setBackgroundResource(R.id.item_follow_up_status, R.drawable.bg_btn_gray_24_s_h);
        }

        holder.setTag(R.id.item_follow_up_layout, model);
        holder.setOnClickListener(R.id.item_follow_up_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowUpResp tag = (FollowUpResp) v.getTag();
                // Order id, child id, service code and shop order id all come from the tagged
                // record and are passed to the record screen.
                OutpatientRecordActivity.start(mContext, tag.getOrderId(), tag.getChildId(),tag.getServiceCode(),tag.getShopOrderId());
            }
        });

    }


}
