/*
 * Renders the drugs of a prescription detail in item_history_prescription rows with name, price,
 * spec, usage line, quantity and note. Tapping a drug's book view opens BigImageScanActivity on
 * that drug's images.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.patients.BigImageScanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryDetailMedicalAdpter extends BaseAdapter<MedicalReq> {
    public HistoryDetailMedicalAdpter(Context context, List<MedicalReq> mDatas) {
        super(context, R.layout.item_history_prescription, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, MedicalReq item, int position) {
        holder.setTextOrHide(R.id.item_prescription_name, item.getItemName())
                .setTextOrHide(R.id.item_prescription_price, "￥" + item.getPrice())
                .setTextOrHide(R.id.item_prescription_standards, item.getSpec())
                .setTextOrHide(R.id.item_prescription_use, item.getUsageName() + "，" + item.getFrequencyName() + "，一次" + item.getDosage() + item.getDosageUnit())
                .setTextOrHide(R.id.item_prescription_num, item.getQty() + item.getUnit())
                .setTextOrHide(R.id.item_prescription_note, item.getNote())
                .setOnClickListener(R.id.item_prescription_book, v -> {
                    // A drug with a null or empty image array ignores the tap. Otherwise the
                    // viewer starts at index 0 with an ArrayList copy of the URL list.
                    if (item.getImgs() != null && item.getImgs().length > 0) {
                        List<String> url = Arrays.asList(item.getImgs());
                        BigImageScanActivity.Start(mContext, new ArrayList<>(url), 0);
                    }
                });
        // The dashed divider is hidden only on the last row, so it separates drugs without
        // trailing the list.
        holder.setVisible(R.id.view_dash_line, position != mItems.size() - 1);
    }
}
