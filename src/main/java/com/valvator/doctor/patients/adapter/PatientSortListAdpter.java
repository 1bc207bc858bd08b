/*
 * Binds PatientListResp.ListBean rows into item_patient_sort_list views with name, order, follow,
 * expiration and gender/age handling, plus a badge showing whether the patient has signed with the
 * doctor. The type string set at construction decides both whether the gender/age label appears
 * and which screen a tap opens: "follow" sends the whole item as JSON to UserActivity, and
 * anything else opens HeathRecordActivity by child id.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class PatientSortListAdpter extends BaseAdapter<PatientListResp.ListBean> {
    String type;

    public PatientSortListAdpter(Context context, List<PatientListResp.ListBean> data, String type) {
        super(context, R.layout.item_patient_sort_list, data);
        this.type = type;
    }

    @Override
    protected void convert(final CommonHolder helper, PatientListResp.ListBean item, int position) {
        helper
                .setTextOrHide(R.id.item_patient_list_name, item.getUserName())
                .setTextOrHide(R.id.item_patient_list_desc, item.getOrderDesc())
                .setTextOrHide(R.id.item_patient_list_time, item.getOrderDate());

        // Only isFollow == 1 shows the circle and status; any other value hides them.
        if (item.getIsFollow() == 1) {
            helper.setVisible(R.id.item_patient_list_circle, true)
                    .setVisible(R.id.item_patient_list_status, true);
        } else {
            helper.setVisible(R.id.item_patient_list_circle, false)
                    .setVisible(R.id.item_patient_list_status, false);
        }

        // Both branches set text, background and text colour, so the badge never keeps another
        // item's styling. The signed case takes its colour from a resource, while the other parses
        // the hex value #7E45FF.
        if (item.getIsSignDoctor() == 1) {
            helper.setTextOrHide(R.id.item_patient_list_sign, "签约")
                    .setBackgroundResource(R.id.item_patient_list_sign, R.drawable.bg_16_violet)
                    .setTextColorRes(R.id.item_patient_list_sign, R.color.txt_white);
        } else {
            helper.setTextOrHide(R.id.item_patient_list_sign, "管理")
                    .setBackgroundResource(R.id.item_patient_list_sign, R.drawable.bg_round_16_violet)
                    .setTextColor(R.id.item_patient_list_sign, Color.parseColor("#7E45FF"));
        }

        // Null or empty expiration text hides the field.
        if (!TextUtils.isEmpty(item.getExpirationDesc())) {
            helper.setTextOrHide(R.id.item_patient_list_remain_time, item.getExpirationDesc())
                    .setVisible(R.id.item_patient_list_remain_time, true);
        } else {
            helper.setVisible(R.id.item_patient_list_remain_time, false);
        }

        if ("follow".equals(type)) {
            helper.setVisible(R.id.item_patient_list_info, false);
        } else {
            // No separator between gender and age: "M" and "7" yield "(M7)".
            helper.setTextOrHide(R.id.item_patient_list_info, "(" + item.getUserGender() + item.getUserAge() + ")");
        }

        helper.setTag(R.id.item_patient_list_layout, item);
        helper.setOnClickListener(R.id.item_patient_list_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item from the tag rather than the bound parameter, so it matches the
                // last item bound to this view.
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
