/*
 * Shows an order's breakdown as key/value rows built from IncomeImResp entries, one
 * item_income_order_details row per entry. Each value can carry its own colour.
 */
package com.valvator.doctor.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IncomeImResp;

import java.util.List;

public class IncomeOrderAdapter extends BaseAdapter<IncomeImResp> {
    public IncomeOrderAdapter(Context context, List<IncomeImResp> mDatas) {
        super(context, R.layout.item_income_order_details, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, IncomeImResp item, int position) {
         // Only the entry whose type equals the literal 订单金额 gets the 元 suffix. getType() must not
         // be null, or equals throws. In the other branch, prefixing "" turns a null desc into the
         // text "null".
         if(item.getType().equals("订单金额")){
             holder.setTextOrHide(R.id.item_order_details_key, item.getType())
                     .setTextOrHide(R.id.item_order_details_value, item.getDesc() + "元");
         }else{
             holder.setTextOrHide(R.id.item_order_details_key, item.getType())
                     .setTextOrHide(R.id.item_order_details_value, "" + item.getDesc());
         }

        // A non-empty colour string goes to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse. An empty or null colour falls back to
        // black.
        if(!TextUtils.isEmpty(item.getColor())){
            holder.setTextColor(R.id.item_order_details_value, Color.parseColor(item.getColor()));
        }else {
            holder.setTextColor(R.id.item_order_details_value, Color.parseColor("#000000"));
        }
    }
}
