/*
 * Binds each MailChildResp to an item_referral_student row that shows only the student's name.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MailChildResp;

import java.util.List;

public class ReferralStudentAdpter extends BaseAdapter<MailChildResp> {
    public ReferralStudentAdpter(Context context, List<MailChildResp> items) {
        super(context, R.layout.item_referral_student, items);
    }

    @Override
    protected void convert(CommonHolder holder, MailChildResp item, int position) {
        holder.setTextOrHide(R.id.item_referral_student_name, item.getStudentName());
    }
}
