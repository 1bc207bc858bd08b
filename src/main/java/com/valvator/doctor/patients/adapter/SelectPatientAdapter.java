/*
 * Binds NewPatientResp items into selectable item_patient_select rows: avatar, name, a gender/age
 * line and a checkbox image reflecting whether the patient already has the label. Taps on the
 * checkbox and on the row go to separate callbacks of the supplied listener. The adapter never
 * changes isHaveThisLabel itself, so the owner must update the item and rebind for the checkbox
 * image to change.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.NewPatientResp;

import java.util.List;

public class SelectPatientAdapter extends BaseAdapter<NewPatientResp> {

    private OnClickListener onClickListener;

    public SelectPatientAdapter(Context context, List<NewPatientResp> data, OnClickListener onClickListener) {
        super(context, R.layout.item_patient_select, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(final CommonHolder helper, NewPatientResp item, int position) {
        helper.loadImage(R.id.iv_head, item.getAvatar());
        helper.setTextOrHide(R.id.tv_name, item.getRealname());
        helper.setTextOrHide(R.id.tv_age, item.getGenderStr() + "    " + item.getAge());
        // Only the value 1 shows checked; 0 or any other value shows unchecked.
        helper.setImageResource(R.id.checkbox, item.getIsHaveThisLabel() == 1 ? R.mipmap.checked : R.mipmap.ic_uncheck);
        helper.setOnClickListener(R.id.checkbox, view -> {
            // A null listener makes both taps do nothing.
            if (onClickListener != null) {
                onClickListener.onCheckClick(item);
            }
        });

        helper.setOnClickListener(R.id.item_patient_layout, view -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(item);
            }
        });
    }

    public interface OnClickListener {
        void onCheckClick(NewPatientResp bean);

        void onItemClick(NewPatientResp bean);
    }
}
