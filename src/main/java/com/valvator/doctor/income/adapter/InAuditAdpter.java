/*
 * Lists withdrawal applications (ApplyIncomeResp) as item_income_cash rows through the shared
 * BaseAdapter, which calls convert for each bound row. Each row shows the creation time, the
 * status text and the applied amount, colours the status by its code, and opens CashDetailActivity
 * for that application when tapped.
 */
package com.valvator.doctor.income.adapter;

import android.content.Context;
import android.graphics.Color;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.income.CashDetailActivity;

import java.util.List;

public class InAuditAdpter extends BaseAdapter<ApplyIncomeResp> {
    public InAuditAdpter(Context context, List<ApplyIncomeResp> mDatas) {
        super(context, R.layout.item_income_cash, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, ApplyIncomeResp item, int position) {
        holder.setTextOrHide(R.id.item_details_time, item.getCreatedDatetimeStr())
                .setTextOrHide(R.id.item_details_status, item.getStatusStr())
                .setTextOrHide(R.id.item_details_money, String.format("%s元", item.getApplyMoney()));
        // Status 1 or 2 is grey and status 4 is green. Any other value, including an unknown code,
        // is shown in orange-red.
        if (item.getStatus() == 1 || item.getStatus() == 2) {
            holder.setTextColor(R.id.item_details_status, Color.parseColor("#a3a3a3"));
        } else if (item.getStatus() == 4) {
            holder.setTextColor(R.id.item_details_status, Color.parseColor("#00BF00"));
        } else {
            holder.setTextColor(R.id.item_details_status, Color.parseColor("#F8542F"));
        }

        // The item is stored as the layout's tag, so the listener reads the item currently bound
        // to that row at click time. This still works after the holder is rebound to another
        // position.
        holder.setTag(R.id.item_income_layout, item);
        holder.setOnClickListener(R.id.item_income_layout, view -> {
                    ApplyIncomeResp resp = (ApplyIncomeResp) view.getTag();
                    CashDetailActivity.start(mContext,resp.getWithdrawalApplicationId());
                }
        );
    }
}
