/*
 * Shows expired-patient search results by name. A tap posts a PatientEvent on the default
 * EventBus, carrying the row position and the type given at construction. Any subscriber can react
 * without a reference to this adapter.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExpiredPatientResp;
import com.valvator.doctor.event.PatientEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExpiredPatientSearchAdpter extends BaseAdapter<ExpiredPatientResp> {


    /**
     * The -1 initializer is always replaced by the constructor's argument.
     */
    private int type = -1;

    public ExpiredPatientSearchAdpter(Context mContext, List<ExpiredPatientResp> mItems, int type) {
        super(mContext, R.layout.item_search_patient, mItems);
        this.type = type;
    }

    @Override
    protected void convert(CommonHolder holder, ExpiredPatientResp item, int position) {
        holder.setTextOrHide(R.id.item_patient_search, item.getUserName());
        // The event carries only the position, so a subscriber must look the patient up in the
        // same list this adapter displays.
        holder.setTag(R.id.item_patient_search, position);
        holder.setOnClickListener(R.id.item_patient_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                EventBus.getDefault().post(new PatientEvent(index, type));

            }
        });


    }


}
