/*
 * Lists follow-up visits in the diagnosis plan row layout, marking each as reviewed or not.
 * Tapping a row opens that record's URL in WebCommonActivity under a fixed title.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.patients.WebCommonActivity;

import java.util.List;

public class FollowUpAdpter extends BaseAdapter<DiagnosisPlanResp.ListBean> {


    public FollowUpAdpter(Context context, List<DiagnosisPlanResp.ListBean> lists) {
        super(context, R.layout.item_diagnosis_plan, lists);
    }

    @Override
    protected void convert(CommonHolder holder, DiagnosisPlanResp.ListBean item, int position) {

        // Unlike the diagnosis plan list, the date shown here comes from getTime().
        holder.setTextOrHide(R.id.item_diagnosis_time, "诊疗日期：" + item.getTime())
                .setTextOrHide(R.id.item_diagnosis_doctor, item.getDoctorName() + "  " + item.getDegree());


        // Only estimate status 2 counts as reviewed and gets "已点评" with its own background. Any
        // other value shows "未点评" with the other drawable.
        if (item.getEstimateStatus() == 2) {
            holder.setTextOrHide(R.id.item_diagnosis_news, "已点评");
            holder.setBackgroundResource(R.id.item_diagnosis_news, R.drawable.bg_btn_react_gm);

        } else {
            holder.setTextOrHide(R.id.item_diagnosis_news, "未点评");
            holder.setBackgroundResource(R.id.item_diagnosis_news, R.drawable.bg_btn_react_r);
        }


        // The record is stored in the tag and cast back on click, so the URL opened belongs to the
        // record last bound to this row.
        holder.setTag(R.id.item_diagnosis_layout, item);
        holder.setOnClickListener(R.id.item_diagnosis_layout, v -> {
            DiagnosisPlanResp.ListBean bean = (DiagnosisPlanResp.ListBean) v.getTag();

            // The page title is always "随访记录详情", whatever the record.
            WebCommonActivity.start(mContext, bean.getUrl(),"随访记录详情");

        });

    }

}
