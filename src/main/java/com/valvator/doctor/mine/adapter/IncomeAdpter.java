/*
 * Lists income and expense entries from IncomResp.ListBean in item_income rows and routes a tap to
 * one of four detail screens by business type. Positive amounts are shown in green with a leading
 * plus. Zero and negative amounts are shown in red without one. A refund tag appears only for
 * payment type 2. Each row stores its entry as the layout's tag, and the click handler reads it
 * back from there.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IncomResp;
import com.valvator.doctor.income.AllIncomeDetailsActivity;
import com.valvator.doctor.income.CashIncomeDetailsActivity;
import com.valvator.doctor.income.IncomeOrderActivity;
import com.valvator.doctor.income.SignIncomeDetailsActivity;

import java.util.List;

public class IncomeAdpter extends BaseAdapter<IncomResp.ListBean> {

    public IncomeAdpter(Context mContext, List<IncomResp.ListBean> mDatas) {
        super(mContext, R.layout.item_income, mDatas);
    }

    @Override
    protected void convert(CommonHolder helper, final IncomResp.ListBean item, int position) {

        helper.setTextOrHide(R.id.item_income_name,item.getOrderName())
                .setTextOrHide(R.id.item_income_time,item.getCreatedAt())
                .setTextOrHide(R.id.item_income_no,"流水号"+item.getTradeApplyNo());
        // Zero falls into the red branch; a negative amount needs no added sign because
        // concatenation already prints its minus, so 5 gets "+" and -5 prints as is.
        if (item.getBusinessMoney()>0){
            helper.setTextColor(R.id.item_income_money, Color.parseColor("#00BF00"));
            helper.setTextOrHide(R.id.item_income_money,"+"+item.getBusinessMoney()+"元");

        }else {
            helper.setTextColor(R.id.item_income_money, Color.parseColor("#F42301"));
            helper.setTextOrHide(R.id.item_income_money,item.getBusinessMoney()+"元");

        }
        if (item.getPaymentType() == 2) {
            helper.setTextOrHide(R.id.item_income_tag, "退款");
            // Visibility is set in both branches so a reused row view does not keep the refund tag
            // from an earlier entry.
            helper.setVisible(R.id.item_income_tag,true);

        }else {
            helper.setVisible(R.id.item_income_tag,false);
        }

        helper.setTag(R.id.item_income_layout,item);
        helper.setOnClickListener(R.id.item_income_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncomResp.ListBean listBean = (IncomResp.ListBean) v.getTag();
                // Types 4 to 8 open the cash detail screen and 9 and 10 the all-income screen,
                // which also gets the entry id. Type 3 opens the signing screen. Every other
                // value, including unknown ones, falls to the order screen with the entry id,
                // which is passed as a String through concatenation.
                if (listBean.getBusinessType() == 4 || listBean.getBusinessType() == 5
                        || listBean.getBusinessType() == 6
                        || listBean.getBusinessType() == 7
                        || listBean.getBusinessType() == 8) {
                    CashIncomeDetailsActivity.start(mContext, listBean.getCorrelationId(), listBean.getBusinessType());
                }else if (listBean.getBusinessType() == 9 || listBean.getBusinessType() == 10){
                    AllIncomeDetailsActivity.start(mContext,listBean.getCorrelationId(), listBean.getId()+"", listBean.getBusinessType());

                }else if(listBean.getBusinessType() == 3){
                    //签约订单
                    SignIncomeDetailsActivity.start(mContext,listBean.getCorrelationId(), listBean.getBusinessType());
                }else {
                    IncomeOrderActivity.start(mContext,listBean.getCorrelationId(), listBean.getId()+"", listBean.getBusinessType());
                }
            }
        });


    }
}
