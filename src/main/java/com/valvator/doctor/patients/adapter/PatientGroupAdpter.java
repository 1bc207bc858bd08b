/*
 * Lists patient categories with their totals. Tapping a row opens either the sorted category
 * screen or the plain patient list, depending on the item's classify flag, and passes the name,
 * patient type and family-doctor flag to either one.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientTypeResp;
import com.valvator.doctor.patients.PatientListActivity;
import com.valvator.doctor.patients.PatientSortListActivity;

import java.util.List;

public class PatientGroupAdpter extends BaseAdapter<PatientTypeResp> {


    public PatientGroupAdpter(Context context, List<PatientTypeResp> mItems) {
        super(context, R.layout.item_patient_group, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, PatientTypeResp item, int position) {
        // Same name-and-total title format as the expandable patient lists.
        holder.setTextOrHide(R.id.item_patient_title, item.getTypeName() + "（" + item.getTotal() + "）");
        holder.setOnClickListener(R.id.item_patient_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0:正常 1 分类展开
                if (item.getIsPatientClassify() == 1) {
                    // Only the value 1 reaches this screen; 0 and any other value open the plain
                    // list.
                    PatientSortListActivity.start(mContext, item.getTypeName(), item.getPatientType(), item.getIsFamilyDoctor());
                } else {
                    PatientListActivity.start(mContext, item.getTypeName(), item.getPatientType(), item.getIsFamilyDoctor());
                }
            }
        });
    }
}
