/*
 * Fills item_diagnosis_record_medical rows with the prescriptions of a case detail: advice, unit
 * quantity, usage, frequency, days and total quantity.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CaseDetailResp;

import java.util.List;

public class MedicalAdpater extends BaseAdapter<CaseDetailResp.PrescriptionsBean> {
    public MedicalAdpater(Context context, List<CaseDetailResp.PrescriptionsBean> mDatas) {
        super(context, R.layout.item_diagnosis_record_medical, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, CaseDetailResp.PrescriptionsBean item, int position) {
        // Each value is passed as returned, with no prefix, unit or formatting added, so any
        // change to the display format belongs in this chain.
        holder.setTextOrHide(R.id.item_medical_name,item.getDoctorAdvice())
                .setTextOrHide(R.id.item_medical_single,item.getUnitQuantity())
                .setTextOrHide(R.id.item_medical_method,item.getUsage())
                .setTextOrHide(R.id.item_medical_frequency,item.getExecuteFreqency())
                .setTextOrHide(R.id.item_medical_day,item.getDays())
                .setTextOrHide(R.id.item_medical_all,item.getTotalQuantity());
    }
}
