/*
 * Binds IncomeResp rows to item_income_details with the time, the order name and the amount after
 * a plus sign, with no unit, colour or click handling; for example, 12.5 is shown as +12.5.
 */
package com.valvator.doctor.income.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IncomeResp;

import java.util.List;

public class IncomeOrderDeatilsAdpter extends BaseAdapter<IncomeResp> {
    public IncomeOrderDeatilsAdpter(Context context, List<IncomeResp> mDatas) {
        super(context, R.layout.item_income_details, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, IncomeResp item, int position) {
        holder.setTextOrHide(R.id.item_details_time, item.getCreatedAt())
                .setTextOrHide(R.id.item_details_status, item.getOrderName())
                .setTextOrHide(R.id.item_details_money, "+"+item.getBusinessMoney());
    }
}
