/*
 * Binds patient service records into rows of the item_patient_details layout. BaseAdapter receives
 * the layout and the list and calls convert for each row. convert builds a summary line and a
 * diagnosis line and attaches a click handler. The handler sends phone records to a details
 * screen, passing the whole record as JSON, and sends other records to a web page when a case URL
 * is present.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientDetailsResp;
import com.valvator.doctor.patients.PhoneDetailsActivity;
import com.valvator.doctor.patients.WebCommonActivity;

import java.util.List;

public class PatientDetailsAdpter extends BaseAdapter<PatientDetailsResp>{
    /**
     * Kept so the click listener can start the next activities from this context.
     */
    private Context context=null;

    public PatientDetailsAdpter(Context context, List<PatientDetailsResp> datas) {
        super(context, R.layout.item_patient_details, datas);
        this.context=context;
    }

    @Override
    protected void convert(CommonHolder holder, final PatientDetailsResp item, int position) {


        // The summary is "serviceName:createdAt", then three spaces, then the return-visit text
        // when it is not empty. For example, name S, time T and an empty return visit give "S:T
        // ", with the spaces left trailing.
        StringBuilder info=new StringBuilder();
        info.append(item.getServiceName());
        info.append(":");
        info.append(item.getCreatedAt());
        info.append("   ");

        if(!TextUtils.isEmpty(item.getReturnVisit())){
            info.append(item.getReturnVisit());
        }
        holder.setText(R.id.item_patient_details_info,info.toString());

        // The diagnosis label always appears, and the symptom is appended only when it is
        // non-empty, so a null symptom never shows as text.
        if(!TextUtils.isEmpty(item.getSymptom())){
            holder.setText(R.id.item_patient_details_msg,"主要诊断结果："+item.getSymptom());
        }else {
            holder.setText(R.id.item_patient_details_msg,"主要诊断结果：");
        }

        holder.setOnClickListener(R.id.item_patient_details_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 电话咨询进入详情页，其他类型打开病历网页
                if(item.getServiceCode().equals("phone")){
                    // The whole item is serialized with Gson, so the details screen gets every
                    // field in one string argument.
                    PhoneDetailsActivity.start(context,new Gson().toJson(item));
                }else {
                    // A non-phone record without a case URL does nothing when clicked.
                    if(!TextUtils.isEmpty(item.getCaseUrl())){
                        WebCommonActivity.start(context,item.getCaseUrl(),"病历");
                    }
                }
            }
        });
    }
}
