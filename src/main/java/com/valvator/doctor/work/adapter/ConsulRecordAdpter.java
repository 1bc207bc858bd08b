/*
 * Lists consultation record names and shows a check mark on entries whose isSelect is true.
 * Tapping a row does not change selection here; it posts an OptionEvent with the row position on
 * the default EventBus, so any selection change has to arrive through the items' data.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ConsulRecordBean;
import com.valvator.doctor.event.OptionEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsulRecordAdpter extends BaseAdapter<ConsulRecordBean> {
    public ConsulRecordAdpter(Context context, List<ConsulRecordBean> mDatas) {
        super(context,R.layout.item_consul_record,mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, ConsulRecordBean item, final int position) {
        holder.setTextOrHide(R.id.item_record_name,item.getName());



        ImageView imageView = holder.getView(R.id.item_record_check);
        // GONE rather than INVISIBLE, so unselected rows do not keep space for the mark.
        if (item.isSelect()){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        holder.setOnClickListener(R.id.item_record_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; if the list changes without a
                // rebind, the event can carry an outdated index.
                EventBus.getDefault().post(new OptionEvent(position));

            }
        });
    }
}
