/*
 * Binds related doctors to item_fans rows: avatar, name, degree and station name, plus a status
 * button whose text and background reflect getIsAppointment().
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.graphics.Color;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.RelatedDoctorResp;

import java.util.List;

public class RelationDoctorAdpter extends BaseAdapter<RelatedDoctorResp> {
    public RelationDoctorAdpter(Context context, List<RelatedDoctorResp> items) {
        super(context, R.layout.item_fans, items);
    }

    @Override
    protected void convert(CommonHolder holder, RelatedDoctorResp item, int position) {
        // The status text is set to white on every bind. Only its background and label change
        // between the two states below.
        holder.loadImage(R.id.item_fans_head, item.getAvatar())
                .setTextOrHide(R.id.item_fans_name, item.getDoctorName())
                .setTextOrHide(R.id.item_fans_info, item.getDegree())
                .setTextOrHide(R.id.item_fans_hos, item.getStationName())
                .setTextColor(R.id.item_fans_status,Color.parseColor("#ffffff"));

        // Only the value 1 shows the primary "预约" style. Every other value shows the grey "约满"
        // style.
        if (item.getIsAppointment() == 1) {
            holder.setBackgroundResource(R.id.item_fans_status, R.drawable.bg_btn_pri_h);
            holder.setTextOrHide(R.id.item_fans_status, "预约");
        } else {
            holder.setBackgroundResource(R.id.item_fans_status, R.drawable.bg_btn_gray_h_14);
            holder.setTextOrHide(R.id.item_fans_status, "约满");
        }
    }
}
