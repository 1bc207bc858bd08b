/*
 * Shows a medical record as a mixed list. Plain String entries become images and
 * MedicalRecordResp.ListBean entries become key/value text rows. The two delegates registered in
 * the constructor choose a layout for each item by its runtime type.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MedicalRecordResp;

import java.util.List;

public class MedicalRecordAdapter extends MultiItemTypeAdapter<Object> {

    public MedicalRecordAdapter(Context context, List<Object> mDatas) {
        super(context, mDatas);
        addItemViewDelegate(new ImageDelegate());
        addItemViewDelegate(new StringDelegate());
    }

    /**
     * Handles String items, treating each one as the image source passed to loadImage for
     * item_image.
     */
    private class ImageDelegate implements ItemDelegate<Object> {

        @Override
        public boolean isForViewType(Object item, int position) {
            // An item of any other runtime type is matched only if it is a ListBean, by the other
            // delegate.
            return item instanceof String;
        }

        @Override
        public void convert(CommonHolder holder, Object item, int position) {
            holder.loadImage(R.id.item_image, (String) item);
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_image;
        }
    }

    /**
     * Handles ListBean items, showing the key in text_tips and the value in text_diagnosis.
     */
    private class StringDelegate implements ItemDelegate<Object> {

        @Override
        public boolean isForViewType(Object item, int position) {
            return item instanceof MedicalRecordResp.ListBean;
        }

        @Override
        public void convert(CommonHolder holder, Object item, int position) {
            MedicalRecordResp.ListBean data = (MedicalRecordResp.ListBean) item;
            holder.setTextOrHide(R.id.text_tips, data.getKey())
                    .setTextOrHide(R.id.text_diagnosis, data.getValue());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.text_diaglog_prescription_diagnosis;
        }
    }
}
