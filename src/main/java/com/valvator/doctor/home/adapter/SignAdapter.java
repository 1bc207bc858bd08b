/*
 * Shows each sign-in day with its "+mxb" reward. The reward text is colored by status: status 1
 * gets one color and every other status gets the other.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.graphics.Color;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SignResp;

import java.util.List;

public class SignAdapter extends BaseAdapter<SignResp> {
    public SignAdapter(Context context, List<SignResp> list) {
        super(context, R.layout.item_sign, list);
    }

    @Override
    protected void convert(CommonHolder holder, SignResp item, int position) {
        holder.setTextOrHide(R.id.item_sign_mxb, "+" + item.getMxb()).
                setTextOrHide(R.id.item_sign_day, item.getDay());
        // Both branches set a color so a recycled view never keeps the previous day's color.
        if (item.getStatus() == 1) {
            holder.setTextColor(R.id.item_sign_mxb, Color.parseColor("#FF9E08"));
        } else {
            holder.setTextColor(R.id.item_sign_mxb, Color.parseColor("#8a000000"));
        }
    }
}
