/*
 * Binds each drug line of a prescription to one row of item_prescription_details_medical, with
 * BaseAdapter calling convert once per position. Each row shows name, dosage with its unit after a
 * "sig:" prefix, usage, frequency, note and total quantity with its unit.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.RecipeResp;

import java.util.List;

/**
 * 处方药品明细的Adapter
 *
 */

public class PrescriptionMedicalDetailsAdpter extends BaseAdapter<RecipeResp.DetailListBean> {

    /**
     * The layout id given to the parent fixes the row view used for every item, and the list is
     * handed to the parent as the data source.
     */
    public PrescriptionMedicalDetailsAdpter(Context context, List<RecipeResp.DetailListBean> items) {
        super(context, R.layout.item_prescription_details_medical, items);
    }

    @Override
    protected void convert(CommonHolder holder, RecipeResp.DetailListBean bean, int pos) {
        // Each setter returns the holder, so the six fields are set in one chain. Dosage and
        // quantity are joined to their units with no space, e.g. dosage 2 and unit "mg" give
        // "sig:2mg".
        holder.setTextOrHide(R.id.item_prescription_name, bean.getItemName())//(name)
                .setTextOrHide(R.id.item_prescription_single, "sig:" + bean.getDosage()+ bean.getDosageUnit())//(剂量)
                .setTextOrHide(R.id.item_prescription_use,  bean.getUsageCode() )//(用法)
                .setTextOrHide(R.id.item_prescription_frequency,  bean.getFrequencyCode() )//(频率)
                .setTextOrHide(R.id.item_prescription_remarks,  bean.getNote() )//(备注)
                .setTextOrHide(R.id.item_prescription_total, bean.getQty() + bean.getUnit());//(总量)
    }

}
