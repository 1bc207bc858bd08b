/*
 * Binds each order to an item_order row. Common fields are filled first, then the service code
 * picks the type badge and whether the grade row shows, and finally a tap on the row opens the
 * order's detail screen. The item is stored as the row's tag, so the click listener reads the
 * bound order back from the view.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.OderResp;
import com.valvator.doctor.mine.activity.MyOrderDetailsActivity;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter<OderResp> {

    public MyOrderAdapter(Context context, List<OderResp> entityList) {
        super(context, R.layout.item_order, entityList);
    }

    @Override
    protected void convert(CommonHolder commonHolder, OderResp item, int position) {
        commonHolder
                .setText(R.id.item_order_time, item.getCreatedAt())
                .setText(R.id.item_order_name, item.getChildName())
                .setText(R.id.item_order_sex, String.format("（%s-%s）", item.getGender(), item.getAge()))
                .setText(R.id.item_order_status, item.getViewStatus());
        // Service codes "orderIm" and "phone" differ only in badge text and background; any other
        // code shows as "处方" with the grade row hidden.
        if (item.getServiceCode().equals("orderIm")) {
            commonHolder.setText(R.id.item_order_type, "图文").setBackgroundRes(R.id.item_order_type, R.drawable.bg_16_blue);
            // The grade row shows only when the status text is exactly "已完成".
            commonHolder.setVisible(R.id.lin_grade, item.getViewStatus().equals("已完成"));
            commonHolder.setText(R.id.tv_grade, "质控评价：" + (StringUtil.isEmpty(item.getGrade()) ? "未评价" : "已评价"));
            // The audit time is shown only once a grade exists; otherwise the time field is set
            // empty so it carries no time.
            if (!StringUtil.isEmpty(item.getGrade())) {
                commonHolder.setText(R.id.tv_grade_time, item.getAuditTime());
            } else {
                commonHolder.setText(R.id.tv_grade_time, "");
            }
        } else if (item.getServiceCode().equals("phone")) {
            commonHolder.setText(R.id.item_order_type, "电话").setBackgroundRes(R.id.item_order_type, R.drawable.bg_16_green_dark);
            commonHolder.setVisible(R.id.lin_grade, item.getViewStatus().equals("已完成"));
            commonHolder.setText(R.id.tv_grade, "质控评价：" + (StringUtil.isEmpty(item.getGrade()) ? "未评价" : "已评价"));
            if (!StringUtil.isEmpty(item.getGrade())) {
                commonHolder.setText(R.id.tv_grade_time, item.getAuditTime());
            } else {
                commonHolder.setText(R.id.tv_grade_time, "");
            }
        } else {
            commonHolder.setText(R.id.item_order_type, "处方").setBackgroundRes(R.id.item_order_type, R.drawable.bg_16_green);
            commonHolder.setVisible(R.id.lin_grade, false);
        }
        commonHolder
                .setTag(R.id.item_order_layout, item)
                .setOnClickListener(R.id.item_order_layout, view -> {
                    OderResp bean = (OderResp) view.getTag();
                    MyOrderDetailsActivity.start(mContext, bean.getOrderId(), bean.getServiceCode(), bean.getViewStatus());
                });
    }
}
