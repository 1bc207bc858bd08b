/*
 * Lists a prescription's diagnosis names, labelling the first row as the main diagnosis and every
 * later row as secondary.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;

import java.util.List;

public class PrescriptionDetailsDiagnosisAdpter extends BaseAdapter<String> {


    public PrescriptionDetailsDiagnosisAdpter(Context context, List<String> mDatas) {
        super(context, R.layout.item_prescription_details_diagnosis, mDatas);
    }


    @Override
    protected void convert(CommonHolder holder, String model, int position) {
        holder.setTextOrHide(R.id.item_prescription_diagnosis_name,model);
        // List order alone decides the label: with three names, index 0 gets 主要诊断 and indexes 1
        // and 2 get 次要诊断.
        if (position == 0 ){
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips,"主要诊断");
        }else {
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips,"次要诊断");
        }

    }



}
