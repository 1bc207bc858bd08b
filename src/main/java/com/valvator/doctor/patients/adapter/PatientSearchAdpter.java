/*
 * Shows each PatientSearchResp's user name in item_search_patient rows. On tap it posts a
 * PatientEvent carrying the row position and the adapter's type on the default EventBus, so the
 * choice reaches whichever subscriber is registered rather than a direct callback.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientSearchResp;
import com.valvator.doctor.event.PatientEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatientSearchAdpter extends BaseAdapter<PatientSearchResp> {

    private int type = -1;

    public PatientSearchAdpter(Context context, List<PatientSearchResp> data, int type) {
        super(context, R.layout.item_search_patient, data);
        this.type = type;
    }

    @Override
    protected void convert(CommonHolder helper, PatientSearchResp item, int position) {
        helper.setTextOrHide(R.id.item_patient_search, item.getUserName());
        // The position stored here is the index at bind time; subscribers must resolve it against
        // the same list the adapter shows.
        helper.setTag(R.id.item_patient_search, position);
        helper.setOnClickListener(R.id.item_patient_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int postion = (int) v.getTag();
                EventBus.getDefault().post(new PatientEvent(postion, type));
            }
        });
    }
}
