package com.valvator.doctor.chart.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ServiceResp;
import com.valvator.doctor.event.ServiceEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The service packages: image, name, description and a check mark on the selected one. A tap
 * posts ServiceEvent with the row's position.
 */
public class ServiceAdpter extends CheckRowAdapter<ServiceResp> {

    public ServiceAdpter(Context context, List<ServiceResp> list) {
        super(context, list, true);
    }

    @Override
    protected void convert(CommonHolder holder, ServiceResp resp, int position) {
        holder.loadImage(IMAGE, resp.getImgurl());
        holder.setText(NAME, resp.getName());
        holder.setTextOrHide(TEXT, resp.getInfo());
        holder.setImageResource(CHECK, resp.isSelect() ? R.mipmap.checked : R.mipmap.check);
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new ServiceEvent(position)));
    }
}
