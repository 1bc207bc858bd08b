/*
 * Lists open services, binding each name, an optional per-use price and an online or offline
 * switch, and reports switch taps to a ViewPosationListenner by row index. The switch state and
 * status text are set from the model's isOnline value on every bind, so after a tap the next bind
 * resets the switch to the model value.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.OpenStatusResp;
import com.valvator.doctor.utils.ViewPosationListenner;

import java.util.List;

/**
 * 已开启
 */

public class OpeningAdpter extends BaseAdapter<OpenStatusResp> {
    ViewPosationListenner listenner;

    public OpeningAdpter(Context context, List<OpenStatusResp> mDatas) {
        super(context, R.layout.item_opening, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, OpenStatusResp model, int position) {

        holder.setTextOrHide(R.id.opening_type, model.getName());
        // The position is read from the view tag, so the handler reports the index from the latest
        // bind.
        holder.setTag(R.id.opening_btn, position).setOnClickListener(R.id.opening_btn, v -> {
            int position1 = (int) v.getTag();

            if (null != listenner) {
                listenner.itemView(position1);
            }


        });
        TextView tv_price = holder.getView(R.id.tv_price);
        // A price of zero or more is shown; a price whose text is 30 appears as （30元/次）. A
        // negative price makes the view INVISIBLE, which keeps its space in the layout.
        if (model.getPrice().doubleValue() >= 0) {
            holder.setTextOrHide(R.id.tv_price, String.format("（%s元/次）" , model.getPrice()));
            tv_price.setVisibility(View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_price, false);
            tv_price.setVisibility(View.INVISIBLE);
        }
        SwitchCompat switchView = holder.getView(R.id.opening_btn);
        // Only an isOnline value of exactly 1 counts as online; any other value shows 离线 in grey
        // with the switch unchecked.
        if (model.getIsOnline() == 1) {
            holder.setTextOrHide(R.id.opening_txt, "在线").setTextColor(R.id.opening_txt, R.color.colorPrimary);
            switchView.setChecked(true);

        } else {
            holder.setTextOrHide(R.id.opening_txt, "离线").setTextColor(R.id.opening_txt, R.color.grgray);
            switchView.setChecked(false);
        }


    }

    public void setListenner(ViewPosationListenner listenner) {
        this.listenner = listenner;
    }
}
