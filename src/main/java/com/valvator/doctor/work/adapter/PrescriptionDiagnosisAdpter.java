/*
 * Binds the editable diagnosis list of a prescription, showing each disease name with delete and
 * edit buttons that report the row index to a StatusCallBack. The callback is set through
 * setCallBack and may stay null, in which case both buttons do nothing.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.event.DiagnosisEvent;
import com.valvator.doctor.utils.StatusCallBack;

import java.util.List;

public class PrescriptionDiagnosisAdpter extends BaseAdapter<DiagnosisEvent> {

    private StatusCallBack callBack;

    public void setCallBack(StatusCallBack callBack) {
        this.callBack = callBack;
    }

    public PrescriptionDiagnosisAdpter(Context context, List<DiagnosisEvent> mDatas) {
        super(context, R.layout.item_prescription_diagnosis, mDatas);
    }


    @Override
    protected void convert(CommonHolder holder, DiagnosisEvent model, int position) {
        // Only the first two rows get a label. Rows from position 2 on have their tip cleared.
        if (position == 0) {
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips, "诊断一: ");
        } else if (position == 1) {
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips, "诊断二: ");
        } else {
            holder.setTextOrHide(R.id.item_prescription_diagnosis_tips, "");
        }
        holder.setTextOrHide(R.id.item_prescription_diagnosis_name, model.getDiseaseName());

        // The dash separator shows under every row except the one at index mItems.size() - 1. With
        // three items, rows 0 and 1 show it and row 2 hides it.
        holder.setVisible(R.id.view_dash_line, position != mItems.size() - 1);

        // Both buttons store the position in their tag and read it back on click, so del and edit
        // receive the index from the latest bind.
        holder.setTag(R.id.item_messages_del, position);
        holder.setOnClickListener(R.id.item_messages_del, view -> {
            if (callBack != null) {
                int position1 = (int) view.getTag();
                callBack.del(position1);
            }

        });
        holder.setTag(R.id.item_prescription_diagnosis_edit, position);
        holder.setOnClickListener(R.id.item_prescription_diagnosis_edit, view -> {
            if (callBack != null) {
                int position1 = (int) view.getTag();
                callBack.edit(position1);
            }
        });
    }


}
