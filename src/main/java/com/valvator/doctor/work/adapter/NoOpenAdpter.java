/*
 * Lists services that are not yet open, showing each name and reporting taps on the row's open
 * text to a ViewPosationListenner by row index. The listener is set through setListenner and stays
 * null until then, so earlier taps are ignored.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.OpenStatusResp;
import com.valvator.doctor.utils.ViewPosationListenner;

import java.util.List;

/**
 * 未开启
 */

public class NoOpenAdpter extends BaseAdapter<OpenStatusResp> {

    ViewPosationListenner listenner;

    public NoOpenAdpter(Context context, List<OpenStatusResp> mDatas) {
        super(context, R.layout.item_no_open, mDatas);
    }


    @Override
    protected void convert(CommonHolder holder, OpenStatusResp model, int position) {

        holder.setTextOrHide(R.id.not_opened_type,model.getName());

        // The row index is stored as the view's tag and read back on click, so the reported index
        // comes from the latest bind of that view.
        holder.setTag(R.id.not_opened_txt,position).setOnClickListener(R.id.not_opened_txt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               int  position = (int) v.getTag();
                if (null!= listenner){
                    listenner.itemView(position);
                }


            }
        });

    }

    public void setListenner(ViewPosationListenner listenner) {
        this.listenner = listenner;
    }
}
