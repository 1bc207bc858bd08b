package com.valvator.doctor.chart.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.chart.event.LocationEvent;
import com.valvator.doctor.chart.model.LocationBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The places near the map centre: name, address and a check mark on the selected one. A tap posts
 * LocationEvent with the row's position.
 */
public class LocationAdpter extends CheckRowAdapter<LocationBean> {

    public LocationAdpter(Context context, List<LocationBean> list) {
        super(context, list, false);
    }

    @Override
    protected void convert(CommonHolder holder, LocationBean bean, int position) {
        holder.setText(NAME, bean.getPoiInfo().name);
        holder.setTextOrHide(TEXT, bean.getPoiInfo().address);
        holder.setVisible(CHECK, bean.isSelect());
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new LocationEvent(position)));
    }
}
