/*
 * Shows each transfer record of a referral application as an expandable card. convert sets the
 * status colour and the from-to organisation line. It shows or hides the reason, doctor and
 * final-time blocks depending on whether their text is empty. The bean's open flag decides whether
 * lin_content is visible and which arrow is drawn. The adapter never changes that flag: it passes
 * the bean to the OnClickListener when lin_hide is tapped, so the caller decides the new state and
 * rebinds.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

/**
 * 转诊申请详情
 *
 */

public class ReferralApplyDetailAdapter extends BaseAdapter<ReferralApplyInfo.TransferInfosBean> {
    private Context context;
    /**
     * Optional; when null, taps on lin_hide do nothing.
     */
    private OnClickListener onClickListener;

    /**
     * Called with the tapped card's bean, whose open flag the receiver is expected to manage.
     */
    public interface OnClickListener {
        void showContent(ReferralApplyInfo.TransferInfosBean bean);
    }

    public ReferralApplyDetailAdapter(Context context, List<ReferralApplyInfo.TransferInfosBean> items, OnClickListener onClickListener) {
        super(context, R.layout.item_apply_referral_detail, items);
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, ReferralApplyInfo.TransferInfosBean bean, int pos) {
        holder.setTextOrHide(R.id.tv_apply_time, bean.getCreateTime());
        holder.setTextOrHide(R.id.tv_status, bean.getAppStateName());
        // Same mapping as the list screen: "-1" red, "0" orange, anything else green.
        if (bean.getAppState().equals("-1")){
            holder.setTextColor(R.id.tv_status, Color.parseColor("#f44336"));
        } else if (bean.getAppState().equals("0")){
            holder.setTextColor(R.id.tv_status, Color.parseColor("#FF7800"));
        } else {
            holder.setTextColor(R.id.tv_status, Color.parseColor("#00D199"));
        }

        // An open card shows its content and the ic_down arrow, and a closed card hides it and
        // shows ic_up.
        holder.setVisible(R.id.lin_content, bean.isOpen());
        holder.setImageResource(R.id.iv_arr, bean.isOpen()? R.mipmap.ic_down: R.mipmap.ic_up);
        TextView tvHospitalName = (TextView) holder.getView(R.id.tv_hospital_name);
        // Built as HTML so that only the middle "转诊至" phrase is blue. Each organisation name is
        // followed directly by its extra info with no separator.
        tvHospitalName.setText(Html.fromHtml(bean.getFromOrganization() + bean.getFromOrganizationMoreInfo() + "<font color='#1776FF'>" + "    转诊至    " + "</font>" + bean.getToOrganization() + bean.getToOrganizationMoreInfo()));
        // Reason, doctor and final time each follow one pattern: the block is shown with its text
        // when non-empty and hidden otherwise. Both branches set visibility, so a reused view
        // always matches the current bean.
        if (!StringUtil.isEmpty(bean.getRemark())) {
            holder.setVisible(R.id.lin_error, true);
            holder.setTextOrHide(R.id.tv_error_reason, bean.getRemark());
        } else {
            holder.setVisible(R.id.lin_error, false);
        }
        holder.setTextOrHide(R.id.tv_dept_name,bean.getToDeptName());
        if (!StringUtil.isEmpty(bean.getToDoctor())){
            holder.setVisible(R.id.lin_doctor, true);
            holder.setTextOrHide(R.id.tv_doctor_name, bean.getToDoctor());
        } else {
            holder.setVisible(R.id.lin_doctor, false);
        }

        if (!StringUtil.isEmpty(bean.getMatime())){
            holder.setVisible(R.id.lin_time, true);
            holder.setTextOrHide(R.id.tv_final_time, bean.getMatime());
        } else {
            holder.setVisible(R.id.lin_time, false);
        }
        holder.setTextOrHide(R.id.tv_card, bean.getCardNo());
        holder.setTextOrHide(R.id.tv_type, bean.getProjectType());
        holder.setTextOrHide(R.id.tv_level, bean.getLevelName());
        holder.setTextOrHide(R.id.tv_desc, bean.getDesc());
        holder.setTextOrHide(R.id.tv_medical_history, bean.getMedicalHistory());
        holder.setTextOrHide(R.id.tv_patclinical_history, bean.getPatclinicalHistory());
        holder.setTextOrHide(R.id.tv_pattreat_history, bean.getPattreatHistory());

        // The bean itself is the tag, so the click hands back the object bound by the most recent
        // convert for this view.
        holder.setTag(R.id.lin_hide, bean);
        holder.setOnClickListener(R.id.lin_hide, v ->{
            if (onClickListener != null) {
                onClickListener.showContent((ReferralApplyInfo.TransferInfosBean) v.getTag());
            }

        });

    }

}
