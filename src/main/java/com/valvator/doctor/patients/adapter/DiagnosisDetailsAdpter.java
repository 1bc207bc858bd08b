/*
 * Shows a diagnosis detail list that mixes title rows and medication rows in one adapter. Two
 * delegates are registered, and each item is claimed by the delegate whose isForViewType accepts
 * it. Type 1 marks a title; any other type is a drug row. Because the two tests are complements,
 * every item matches exactly one delegate.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DrugListBean;

import java.util.List;

public class DiagnosisDetailsAdpter extends MultiItemTypeAdapter<DrugListBean> {

    private Context context;

    public DiagnosisDetailsAdpter(Context context, List<DrugListBean> datas) {
        super(context, datas);
        this.context = context;
        addItemViewDelegate(new TitleDelegate());
        addItemViewDelegate(new DetailDelegate());
    }

    private class TitleDelegate implements ItemDelegate<DrugListBean> {

        @Override
        public boolean isForViewType(DrugListBean item, int position) {
            // Only type 1 makes a title row, shown with just its title text.
            return item.getType() == 1;
        }

        @Override
        public void convert(CommonHolder holder, DrugListBean o, int position) {
            holder.setTextOrHide(R.id.title,o.getTitle());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.layout_diagnosis_title;
        }
    }

    private class DetailDelegate implements ItemDelegate<DrugListBean> {

        @Override
        public boolean isForViewType(DrugListBean item, int position) {
            // Every other type value, such as 0 or 2, lands here. Such a row shows drug name, dose
            // and treatment course.
            return item.getType() != 1;
        }

        @Override
        public void convert(CommonHolder holder, DrugListBean o, int position) {
            holder.setTextOrHide(R.id.item_medical_name, o.getDrug())
                    .setTextOrHide(R.id.item_medical_dose, o.getDose())
                    .setTextOrHide(R.id.item_medical_course, o.getTreatment());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_diagnosis_detail_medical;
        }
    }
}
