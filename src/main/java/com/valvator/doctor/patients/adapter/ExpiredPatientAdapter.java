/*
 * Binds each expired patient's name and a bracketed gender-and-birth summary into one row; no
 * click handling is attached.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExpiredPatientResp;

import java.util.List;

public class ExpiredPatientAdapter extends BaseAdapter<ExpiredPatientResp> {

    public ExpiredPatientAdapter(Context context, List<ExpiredPatientResp> datas) {
        super(context, R.layout.item_expired_patient, datas);
    }

    @Override
    protected void convert(CommonHolder holder, ExpiredPatientResp item, int position) {
        // Gender and birth are joined with no separator inside full-width brackets.
        holder.setTextOrHide(R.id.item_expired_name, item.getUserName())
                .setTextOrHide(R.id.item_expired_info, "（" + item.getUserGender() + item.getBirth() + "）");


    }


}
