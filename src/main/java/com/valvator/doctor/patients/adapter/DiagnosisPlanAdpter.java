/*
 * Lists diagnosis visits with date, doctor and degree, and marks items flagged as new. Tapping a
 * row opens the diagnosis management screen. The id and info given at construction are forwarded
 * unchanged to that screen, together with the tapped item's diagnosis id.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.patients.DiagnosisManageActivity;

import java.util.List;

public class DiagnosisPlanAdpter extends BaseAdapter<DiagnosisPlanResp.ListBean> {

    private boolean isManager = false;
    /**
     * Same value for every row; it is passed to DiagnosisManageActivity.start on each click along
     * with info.
     */
    int id;
    String info;

    public DiagnosisPlanAdpter(Context context, List<DiagnosisPlanResp.ListBean> lists,int id,String info) {
        super(context, R.layout.item_diagnosis_plan, lists);
        this.id=id;
        this.info=info;
    }

    @Override
    protected void convert(CommonHolder holder, DiagnosisPlanResp.ListBean item, int position) {
        holder.setTextOrHide(R.id.item_diagnosis_time, "诊疗日期：" + item.getDiagnosisDate())
                .setTextOrHide(R.id.item_diagnosis_doctor, item.getDoctorName() + "  " + item.getDegree());

        // Only tag 1 shows the marker. Any other value hides it, which also clears a marker left
        // on a recycled row.
        if (item.getTag() == 1) {
            holder.setVisible(R.id.item_diagnosis_news, true);
        } else {
            holder.setVisible(R.id.item_diagnosis_news, false);
        }

        // The click reads the position from the tag and looks the item up in mItems at click time.
        // It relies on mItems still holding that index when the row is tapped.
        holder.setTag(R.id.item_diagnosis_layout, position);
        holder.setOnClickListener(R.id.item_diagnosis_layout, v -> {
            int index = (int) v.getTag();
            DiagnosisManageActivity.start(mContext, id,mItems.get(index).getDiagnosisId(),info);
        });


    }

    public void setIsManager(boolean isManager) {
        this.isManager = isManager;
    }
}
