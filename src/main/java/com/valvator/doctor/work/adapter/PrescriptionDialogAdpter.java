/*
 * Shows a mixed list in a prescription dialog and picks each element's layout by its runtime
 * class: DiagnosisEvent items use the diagnosis title layout and MedicalReq items use the drug
 * line layout. Both delegates are registered in the constructor, and each one's isForViewType
 * accepts only its own class.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.event.DiagnosisEvent;

import java.util.List;

public class PrescriptionDialogAdpter extends MultiItemTypeAdapter<Object> {

    private class TitleDelegate implements ItemDelegate<Object> {

        @Override
        public boolean isForViewType(Object item, int position) {
            // Accepting only DiagnosisEvent is what makes the cast in convert valid.
            if (item instanceof DiagnosisEvent) {
                return true;
            }
            return false;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.text_diaglog_prescription_diagnosis;
        }

        @Override
        public void convert(CommonHolder holder, Object model, int position) {
            DiagnosisEvent diagnosisResp = (DiagnosisEvent) model;

            holder.setTextOrHide(R.id.text_diagnosis, diagnosisResp.getDiseaseName());
        }
    }

    private class DetailDelegate implements ItemDelegate<Object> {

        @Override
        public boolean isForViewType(Object item, int position) {
            // Accepts only MedicalReq; an element of any other class matches neither delegate.
            if (item instanceof MedicalReq) {
                return true;
            }
            return false;
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_diaglog_prescription;
        }

        @Override
        public void convert(CommonHolder holder, Object model, int position) {
            MedicalReq medicalReq = (MedicalReq) model;
            // Spec and unit are joined with a slash, and the unit follows the quantity. Spec 10mg,
            // unit 盒 and quantity 2 give 规格10mg/盒 and 数量：2盒.
            holder.setTextOrHide(R.id.content, medicalReq.getItemName())
                    .setTextOrHide(R.id.style, "规格" + medicalReq.getSpec() + "/" + medicalReq.getUnit())
                    .setTextOrHide(R.id.desc, "数量：" + medicalReq.getQty() + medicalReq.getUnit());
        }
    }

    public PrescriptionDialogAdpter(Context context, List<Object> datas) {
        super(context, datas);
        addItemViewDelegate(new TitleDelegate());
        addItemViewDelegate(new DetailDelegate());
    }


}
