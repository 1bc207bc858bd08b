/*
 * Binds a pharmacist's prescription list. Each row shows submit time, doctor, diagnosis, patient
 * and department with fixed prefixes, a type tag chosen by recipe type and a colour-coded
 * review-status badge. Row taps are reported by index to a ViewPosationListenner set through
 * setPosationListenner; while it is null, taps are ignored.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.utils.ViewPosationListenner;

import java.util.List;

/**
 * 药师接单处方列表item
 */

public class PharmacistPrescriptionAdapter extends BaseAdapter<MyPrescriptionResp.RecordsBean> {


      ViewPosationListenner posationListenner;

    public PharmacistPrescriptionAdapter(Context context, List<MyPrescriptionResp.RecordsBean> mDatas) {
        super(context, R.layout.item_pharmacist_prescription, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, MyPrescriptionResp.RecordsBean model, int position) {

        //提交处方的时间
        holder.setTextOrHide(R.id.item_pharmacist_prescription_time,model.getCreateTime())
                //医生名称
                .setTextOrHide(R.id.item_pharmacist_prescription_doctor, "医生：" + model.getDoctorName())
                //诊断
                .setTextOrHide(R.id.item_pharmacist_prescription_diagnosis, "诊断：" + model.getAllDiseaseName())
                //患者
                .setTextOrHide(R.id.item_pharmacist_prescription_patient, "患者：" + model.getPatientName());

        // A recipe type of exactly 1 is tagged 儿科处方 with its own background; every other value,
        // including 0, is tagged 普通处方.
        if (model.getRecipeType() == 1) {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_tag, "儿科处方")
                    .setBackgroundResource(R.id.item_pharmacist_prescription_tag, R.drawable.bg_btn_react_gm);
        } else {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_tag, "普通处方")
                    .setBackgroundResource(R.id.item_pharmacist_prescription_tag, R.drawable.bg_btn_react_o);
        }
        // TextUtils.isEmpty is true for both null and an empty string, and in either case the bare
        // prefix 科室： is still shown.
        if (!TextUtils.isEmpty(model.getDeptName())) {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_depart, "科室：" + model.getDeptName());
        } else {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_depart, "科室：");
        }
        // Checked status 0 shows 审核 in blue and 2 shows 已拒绝 in orange. Every other value, such as
        // 1, falls through to 已审方 in dark grey.
        if (model.getCheckedStatus() == 0) {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_status, "审核")
                    .setBackgroundResource(R.id.item_pharmacist_prescription_status, R.drawable.bg_btn_blue_h_22);
        } else if (model.getCheckedStatus() == 2) {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_status, "已拒绝")
                    .setBackgroundResource(R.id.item_pharmacist_prescription_status, R.drawable.bg_btn_oringe_h_22);
        } else {
            holder.setTextOrHide(R.id.item_pharmacist_prescription_status, "已审方")
                    .setBackgroundResource(R.id.item_pharmacist_prescription_status, R.drawable.bg_btn_gray_h_dark);
        }

        // The handler captures the bind-time position directly instead of reading a view tag, so
        // it reports the index this row had when it was last bound.
        holder.setOnClickListener(R.id.item_pharmacist_prescription_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != posationListenner) {
                    posationListenner.itemView(position);
                }
            }
        });

    }

    public void setPosationListenner(ViewPosationListenner posationListenner) {
        this.posationListenner = posationListenner;
    }
}
