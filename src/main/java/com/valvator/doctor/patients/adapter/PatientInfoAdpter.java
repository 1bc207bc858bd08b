/*
 * Shows a patient's details as key and value rows, one row per PatientInfoResp, with no click
 * handling.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientInfoResp;

import java.util.List;

public class PatientInfoAdpter extends BaseAdapter<PatientInfoResp> {

    public PatientInfoAdpter(Context context, List<PatientInfoResp> mItems) {
        super(context, R.layout.item_patient_info, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, PatientInfoResp item, int position) {
        // Both text views are set on every bind, so a recycled row never shows a previous entry's
        // key or value.
        holder.setTextOrHide(R.id.item_patient_info_key, item.getInfoKey())
                .setTextOrHide(R.id.item_patient_info_value, item.getInfoValue());
    }


}
