/*
 * Binds key/value rows of an order's detail. The service type and status given to the constructor
 * are fixed for the adapter's life. Together with the row position, they decide whether a divider
 * line appears under a row.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.IncomeImResp;

import java.util.List;

public class MyOrderDetailAdapter extends BaseAdapter<IncomeImResp> {
    private String type;
    private String status;

    public MyOrderDetailAdapter(Context context, List<IncomeImResp> entityList,String type,String status) {
        super(context, R.layout.item_income_order_details, entityList);
        this.type = type;
        this.status = status;
    }

    @Override
    protected void convert(CommonHolder commonHolder, IncomeImResp item, int position) {
        // Only the row keyed "订单金额" gets a "元" suffix, e.g. desc 50 shows "50元".
        if(item.getType().equals("订单金额")){
            commonHolder.setText(R.id.item_order_details_key,item.getType())
                    .setText(R.id.item_order_details_value,item.getDesc()+"元");
        }else {
            commonHolder.setText(R.id.item_order_details_key, item.getType()).setText(R.id.item_order_details_value, "" + item.getDesc());
        }
        // A non-empty color string from the item is parsed by Color.parseColor; without one the
        // value falls back to black.
        if(!TextUtils.isEmpty(item.getColor())) {
            commonHolder.setTextColor(R.id.item_order_details_value, Color.parseColor(item.getColor()));
        }else {
            commonHolder.setTextColor(R.id.item_order_details_value,Color.parseColor("#000000"));
        }
        if(type.equals("orderIm") || type.equals("phone")) {
            // The divider is shown only on the third row (position 2), and only for completed
            // orders.
            if (position == 2 && status.equals("已完成")) {
                commonHolder.setVisible(R.id.line, true);
            } else {
                commonHolder.setVisible(R.id.line, false);
            }
        }else {
            commonHolder.setVisible(R.id.line,false);
        }
    }

}
