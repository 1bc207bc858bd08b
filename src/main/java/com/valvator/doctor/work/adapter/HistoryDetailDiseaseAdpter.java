/*
 * Lists the diagnoses of a prescription detail in item_history_prescription_diagnosis rows,
 * pairing each disease name with an ordinal label.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.event.DiagnosisEvent;

import java.util.List;

public class HistoryDetailDiseaseAdpter extends BaseAdapter<DiagnosisEvent> {

    public HistoryDetailDiseaseAdpter(Context context, List<DiagnosisEvent> mDatas) {
        super(context, R.layout.item_history_prescription_diagnosis, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, DiagnosisEvent item, int position) {
        // Only positions 0 and 1 set a label; other rows clear the label view.
        if( position == 0){
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips, "诊断一: ");
        } else if (position == 1){
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips, "诊断二: ");
        } else {
            // The empty string is still set so that a recycled row from position 0 or 1 does not
            // keep its old "诊断一" or "诊断二" (diagnosis one or two) label.
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips, "");
        }
        holder.setTextOrHide(R.id.item_prescription_diagnosis_name, item.getDiseaseName());
    }
}
