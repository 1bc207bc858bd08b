/*
 * Binds NewPatientResp items into item_patient rows showing avatar, real name and a gender/age
 * line, and forwards a tap on the row to the OnClickListener supplied at construction.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.NewPatientResp;

import java.util.List;

/**
 * desc   : 患者管理
 */
public class PatientListNewAdapter extends BaseAdapter<NewPatientResp> {

    private OnClickListener onClickListener;

    public PatientListNewAdapter(Context context, List<NewPatientResp> data, OnClickListener onClickListener) {
        super(context, R.layout.item_patient, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(final CommonHolder helper, NewPatientResp item, int position) {
        helper.loadImage(R.id.iv_head, item.getAvatar());
        helper.setTextOrHide(R.id.tv_name, item.getRealname());
        // Gender and age are separated by four spaces, e.g. "F" and 6 give "F    6".
        helper.setTextOrHide(R.id.tv_age, item.getGenderStr() + "    " + item.getAge());
        helper.setOnClickListener(R.id.item_patient_layout, view -> {
            // The listener may be null, and then taps are ignored; the lambda captures this call's
            // item directly rather than reading a tag.
            if (onClickListener != null) {
                onClickListener.onItemClick(item);
            }
        });

    }

    public interface OnClickListener {
        void onItemClick(NewPatientResp bean);
    }
}
