package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TodoResp;
import com.valvator.doctor.event.TodoEvent;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TodoAdpter extends BaseAdapter<TodoResp> {

    public TodoAdpter(Context context, List<TodoResp> mData) {
        super(context, R.layout.item_todo, mData);
    }

    @Override
    protected void convert(CommonHolder holder, final TodoResp item, final int position) {
        holder.setTextOrHide(R.id.item_todo_name, item.getTitle())
                .loadImage(R.id.item_todo_icon, item.getIconUrl());
        // Only two button texts exist: one for "doctorVerify" items and one shared by every other
        // type.
        if (item.getType().equals("doctorVerify")) {
            holder.setTextOrHide(R.id.item_todo_type, "认证");
        } else {
            holder.setTextOrHide(R.id.item_todo_type, "去完成");
        }
        holder.setBackgroundResource(R.id.item_todo_type, R.drawable.bg_btn_pri);
        holder.setOnClickListener(R.id.item_todo_type, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getType().equals("doctorVerify")) {
                    // Category 8 opens SchoolCertificateActivity, and every other category value
                    // opens CertificateActivity.
                    if (App.getDoctorCategory() == 8) {
                        SchoolCertificateActivity.start(mContext);
                    } else {
                        CertificateActivity.start(mContext);
                    }
                } else {
                    EventBus.getDefault().post(new TodoEvent(position));
                }

            }
        });
    }
}
