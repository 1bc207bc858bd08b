/*
 * Lists the doctor's prescriptions in item_my_prescription rows with patient, diagnosis, time and
 * a status badge. Tapping a row opens PrescriptionDetailsActivity for that record's id.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.work.activity.PrescriptionDetailsActivity;

import java.util.List;

public class MyPrescriptionAdapter extends BaseAdapter<MyPrescriptionResp.RecordsBean> {
    boolean showIm;
    public MyPrescriptionAdapter(Context context, List<MyPrescriptionResp.RecordsBean> mDatas,boolean showIm) {
        super(context, R.layout.item_my_prescription, mDatas);
        this.showIm=showIm;
    }

    @Override
    protected void convert(CommonHolder holder, MyPrescriptionResp.RecordsBean item, int position) {
        holder.setTextOrHide(R.id.item_my_prescription_name,item.getPatientName())
                .setTextOrHide(R.id.item_my_prescription_symptom,item.getAllDiseaseName())
                .setTextOrHide(R.id.item_my_prescription_time,item.getCreateTime());
        // Deletion takes precedence over review state: any isDeleted other than 0 shows "已撤销"
        // (withdrawn) on bg_btn_react_g. For records not deleted, checkedStatus 0 shows "待审方"
        // (awaiting review) on bg_btn_react_r and 1 shows "已审方" (reviewed) on bg_btn_react_g.
        // Every other value, for example 2, shows "已拒绝" (rejected) on bg_btn_react_r.
        if (item.getIsDeleted()==0){
            if (item.getCheckedStatus()==0){
                holder.setTextOrHide(R.id.item_my_prescription_status,"待审方")
                        .setBackgroundResource(R.id.item_my_prescription_status,R.drawable.bg_btn_react_r);
            }else if (item.getCheckedStatus()==1){
                holder.setTextOrHide(R.id.item_my_prescription_status,"已审方")
                        .setBackgroundResource(R.id.item_my_prescription_status,R.drawable.bg_btn_react_g);
            }else {
                holder.setTextOrHide(R.id.item_my_prescription_status,"已拒绝")
                        .setBackgroundResource(R.id.item_my_prescription_status,R.drawable.bg_btn_react_r);
            }
        }else {
            holder.setTextOrHide(R.id.item_my_prescription_status,"已撤销")
                    .setBackgroundResource(R.id.item_my_prescription_status,R.drawable.bg_btn_react_g);
        }
        // The id is stored on the row's tag and read back in onClick, so the listener opens the
        // record currently bound to that row.
        holder.setTag(R.id.item_my_prescription_layout,item.getId());
        holder.setOnClickListener(R.id.item_my_prescription_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id= (String) v.getTag();
                PrescriptionDetailsActivity.start(mContext,id);
            }
        });
    }
}
