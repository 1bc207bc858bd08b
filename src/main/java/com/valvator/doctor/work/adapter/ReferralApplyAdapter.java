/*
 * Lists referral applications, one row per ReferralApplyResp, showing time, a colour-coded status,
 * patient name, sex and age, and the target hospitals. The first hospital goes into a fixed text
 * view, and any further ones are inflated as extra rows under lin_hospital. The phone icon dials
 * the item's mobile number, and a tap on the row opens the detail screen for the item's batch
 * number. Both handlers read the position stored as the view's tag.
 */
package com.valvator.doctor.work.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ReferralApplyResp;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.work.activity.ReferralApplyDetailActivity;

import java.util.List;

/**
 * 转诊申请
 *
 */

public class ReferralApplyAdapter extends BaseAdapter<ReferralApplyResp> {
    /**
     * Passed to both click handlers to place the call and to start the detail screen.
     */
    private Activity context;

    public ReferralApplyAdapter(Activity context, List<ReferralApplyResp> items) {
        super(context, R.layout.item_apply_referral, items);
        this.context = context;
    }

    @Override
    protected void convert(CommonHolder holder, ReferralApplyResp bean, int pos) {
        holder.setTextOrHide(R.id.tv_time, bean.getCreateDateTime());
        // State "-1" shows red, "0" orange, and any other value green. Every branch sets a colour,
        // so each bind overwrites whatever colour the view had before.
        if (bean.getAppState().equals("-1")){
            holder.setTextColor(R.id.tv_status, Color.parseColor("#f44336"));
        } else if (bean.getAppState().equals("0")){
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF7800"));
        } else {
            holder.setTextColor(R.id.tv_status, Color.parseColor("#00D199"));
        }
        holder.setTextOrHide(R.id.tv_status, bean.getAppStateName());
        holder.setTextOrHide(R.id.tv_name, "患者信息：" + bean.getName());
        // Only index 0 is shown here. When the list is null or empty, the text is cleared directly
        // instead of going through setTextOrHide.
        if (bean.getHospital() != null && bean.getHospital().size()>0){
            holder.setTextOrHide(R.id.tv_hospital, bean.getHospital().get(0));
        } else {
            ((TextView) holder.getView(R.id.tv_hospital)).setText("");
        }
        holder.setTextOrHide(R.id.tv_age, String.format("（%s-%s）", bean.getSex(), bean.getAge()));
        // The position is stored as the tag and read back at click time, so the listener looks up
        // mItems by that index instead of capturing bean.
        holder.setTag(R.id.iv_phone, pos);
        holder.setOnClickListener(R.id.iv_phone, v ->{
            int position = (int)v.getTag();
            CallUtils.call(context, mItems.get(position).getMobile());
        });

        holder.setTag(R.id.item_layout, pos);
        holder.setOnClickListener(R.id.item_layout, v ->{
            int position = (int)v.getTag();
            ReferralApplyDetailActivity.start(context, mItems.get(position).getBatchNo());
        });

        LinearLayout childContainer = (LinearLayout) holder.getView(R.id.lin_hospital);
        // The container is cleared on every bind, otherwise extra hospital rows would pile up on a
        // reused view. The loop starts at index 1 because index 0 is already in tv_hospital, so a
        // list of three hospitals adds two child rows.
        childContainer.removeAllViews();
        if (bean.getHospital() != null && bean.getHospital().size() > 1) {
            for (int i = 1; i < bean.getHospital().size(); i++) {
                // Inflated with a null parent, so the layout params of item_lin_hospital's root
                // are not applied when the view is added to the container.
                View childView = LayoutInflater.from(context).inflate(R.layout.item_lin_hospital, null);
                TextView tv_name = (TextView) childView.findViewById(R.id.tv_name);
                tv_name.setText(bean.getHospital().get(i));
                childContainer.addView(childView);
            }
        }

    }

}
