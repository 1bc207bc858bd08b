/*
 * Puts each record's student name into tv_name of an item_labels row and turns a tap on iv_delete
 * into a SchoolDelEvent on the default EventBus. The type given to the constructor goes into every
 * event, so the receiving page can tell which list the row came from.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchoolAbsentResp;
import com.valvator.doctor.event.SchoolDelEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 缺勤记录：删除时发出 SchoolDelEvent(type, position)，由页面删除并刷新
 */
public class SchoolAbsentAdpter extends BaseAdapter<SchoolAbsentResp> {
    private int type;

    public SchoolAbsentAdpter(Context context, List<SchoolAbsentResp> items, int type) {
        super(context, R.layout.item_labels, items);
        this.type = type;
    }

    @Override
    protected void convert(CommonHolder holder, SchoolAbsentResp item, final int position) {
        holder.setTextOrHide(R.id.tv_name, item.getStudentName())
                .setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the row is bound, so the event carries the
                        // index the row had at that time.
                        EventBus.getDefault().post(new SchoolDelEvent(type, position));
                    }
                });
    }
}
