/*
 * Renders appointment orders as list rows. convert fills the hospital, time, patient and age text
 * and maps the numeric status to a label and a color. It shows the confirm button only for
 * referral orders and forwards row and button taps to the listener given at construction. If that
 * listener is null, taps are ignored.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.OrderItemResp;

import java.util.List;

public class AppointAdpter extends BaseAdapter<OrderItemResp> {
    private Context context;

    /**
     * Callbacks for the two tap targets of a row; each one receives the order bound to that row.
     */
    public interface OnClickListener {

        void itemClick(OrderItemResp item);
        void confirmClick(OrderItemResp item);

    }

    private OnClickListener onClickListener;

    public AppointAdpter(Context context, List<OrderItemResp> mDatas, OnClickListener onClickListener) {
        super(context,R.layout.item_order_appoint, mDatas);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, OrderItemResp item, int position) {
        // The time and patient name get fixed Chinese prefixes, and the age text joins gender and
        // child age with a hyphen inside full-width parentheses.
        holder.setTextOrHide(R.id.tv_hospital_name, item.getStationName())
                .setTextOrHide(R.id.tv_time,"预约时间："+item.getDateTime())
                .setTextOrHide(R.id.tv_name,"就诊人："+item.getUserName())
                .setTextOrHide(R.id.tv_age,String.format("（%s-%s）",item.getGenderDesc(),item.getChildAge()));

        //状态 2-待接诊 4-用户已取消 6-医生已取消 10-已过期，其余显示已接诊
        if(item.getStatus()==2){
            holder.setTextOrHide(R.id.tv_status,"待接诊");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.yellow));
        }else if(item.getStatus()==4){
            holder.setTextOrHide(R.id.tv_status,"用户已取消");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.txt_gray));
        }else if(item.getStatus()==6){
            holder.setTextOrHide(R.id.tv_status,"医生已取消");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.txt_gray));
        }else if(item.getStatus()==10){
            holder.setTextOrHide(R.id.tv_status,"已过期");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.txt_gray));
        }else {
            // Any status not matched above, for example 8, falls through to the accepted label in
            // dark green.
            holder.setTextOrHide(R.id.tv_status,"已接诊");
            holder.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.green_dark));
        }

        // 转诊订单才显示确认按钮
        holder.setVisible(R.id.tv_confirm,item.getIsReferral()==1);

        // The confirm button is visible only when isReferral equals 1. Both lambdas capture the
        // item from this bind, so a tap reports the order most recently bound to the row.
        holder.setOnClickListener(R.id.item_appoint_layout, v -> {
            if (onClickListener != null)
                onClickListener.itemClick(item);
        });
        holder.setOnClickListener(R.id.tv_confirm, v -> {
            if (onClickListener != null)
                onClickListener.confirmClick(item);
        });
    }
}
