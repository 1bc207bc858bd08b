/*
 * Shows IncomeResp records as income-detail rows: the time, the order name, and an amount with a
 * sign and a colour.
 */
package com.valvator.doctor.income.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IncomeResp;

import java.util.List;

public class IncomeDeatilsAdpter extends BaseAdapter<IncomeResp> {
    public IncomeDeatilsAdpter(Context context, List<IncomeResp> mDatas) {
        super(context, R.layout.item_income_details, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, IncomeResp item, int position) {
        holder.setTextOrHide(R.id.item_details_time, item.getCreatedAt())
                .setTextOrHide(R.id.item_details_status, item.getOrderName());

        // Payment type 1 is shown as income, in green with a leading plus. Every other type is
        // orange-red and shows the amount as given. For example, 50 becomes +50元 in the first case
        // and 50元 in the second.
        if (item.getPaymentType() == 1) {
            holder.setTextColor(R.id.item_details_money, Color.parseColor("#00BF00"))
                    .setTextOrHide(R.id.item_details_money, "+" + item.getBusinessMoney() + "元");
        } else {
            holder.setTextColor(R.id.item_details_money, Color.parseColor("#F8542F"))
                    .setTextOrHide(R.id.item_details_money, "" + item.getBusinessMoney() + "元");
        }

        // The row keeps its item as a tag and gets a click listener with an empty body, which
        // still makes the layout clickable.
        holder.setTag(R.id.item_income_layout, item);
        holder.setOnClickListener(R.id.item_income_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }
        );
    }
}
