/*
 * Lists UserPatientResp children as name with gender in parentheses plus age, and opens
 * HeathRecordActivity for the tapped child's id.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.UserPatientResp;
import com.valvator.doctor.patients.HeathRecordActivity;

import java.util.List;

public class UserAdpter extends BaseAdapter<UserPatientResp> {

    public UserAdpter(Context context, List<UserPatientResp> data) {
        super(context, R.layout.item_user_patient, data);
    }

    @Override
    protected void convert(CommonHolder helper, UserPatientResp item, int position) {
        // For example, name "X" and gender "F" display as "X(F)".
        helper.setTextOrHide(R.id.item_user_name, item.getChildName()+"("+item.getChildGender()+")")
                .setTextOrHide(R.id.item_user_time, item.getChildAge());

        helper.setTag(R.id.item_user_layout, item.getChildId());
        helper.setOnClickListener(R.id.item_user_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag holds the child id from binding; the (int) cast needs it to have been
                // boxed as an Integer.
                HeathRecordActivity.start(mContext, (int) v.getTag());
            }
        });

    }
}
