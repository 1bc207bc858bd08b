/*
 * Binds PatientListResp.ListBean rows into item_patient_list views. Each row shows the name, order
 * description, order date, a follow indicator, an optional expiration note and, except in "follow"
 * mode, a gender/age label. The type string given at construction controls both that label and
 * where a tap goes: "follow" opens UserActivity with the whole item as JSON, and any other value,
 * null included, opens HeathRecordActivity for the item's child id.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientListResp;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.patients.UserActivity;

import java.util.List;

public class PatientListAdpter extends BaseAdapter<PatientListResp.ListBean> {

    /**
     * Mode string compared only against "follow"; it is set once in the constructor and used at
     * both bind and click time.
     */
    String type;

    public PatientListAdpter(Context context, List<PatientListResp.ListBean> data, String type) {
        super(context, R.layout.item_patient_list, data);
        this.type = type;
    }

    @Override
    protected void convert(final CommonHolder helper, PatientListResp.ListBean item, int position) {
        helper
                .setTextOrHide(R.id.item_patient_list_name, item.getUserName())
                .setTextOrHide(R.id.item_patient_list_desc, item.getOrderDesc())
                .setTextOrHide(R.id.item_patient_list_time, item.getOrderDate());

        // Only the exact value 1 shows the circle and status views. Both branches set visibility,
        // so each row's state comes from its own item.
        if (item.getIsFollow() == 1) {
            helper.setVisible(R.id.item_patient_list_circle, true)
                    .setVisible(R.id.item_patient_list_status, true);
        } else {
            helper.setVisible(R.id.item_patient_list_circle, false)
                    .setVisible(R.id.item_patient_list_status, false);
        }

        // A null or empty expiration description hides the field instead of showing blank text.
        if (!TextUtils.isEmpty(item.getExpirationDesc())) {
            helper.setTextOrHide(R.id.item_patient_list_remain_time, item.getExpirationDesc())
                    .setVisible(R.id.item_patient_list_remain_time, true);
        } else {
            helper.setVisible(R.id.item_patient_list_remain_time, false);
        }

        if ("follow".equals(type)) {
            helper.setVisible(R.id.item_patient_list_info, false);
        } else {
            // Gender and age are joined with no separator, e.g. gender "F" and age "4" give
            // "(F4)".
            helper.setTextOrHide(R.id.item_patient_list_info, "(" + item.getUserGender() + item.getUserAge() + ")");
        }

        helper.setTag(R.id.item_patient_list_layout, item);
        helper.setOnClickListener(R.id.item_patient_list_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read back from the tag set above, so the click acts on the item most
                // recently bound to this view.
                PatientListResp.ListBean bean = (PatientListResp.ListBean) v.getTag();
                if ("follow".equals(type)) {
                    UserActivity.start(mContext, new Gson().toJson(bean));
                } else {
                    HeathRecordActivity.start(mContext, bean.getChildId());
                }
            }
        });
    }

}
