/*
 * Renders one medication line of an asthma prescription per row: name, quantity, spec, usage and
 * notes. Delete and edit taps go back to the owning screen through a StatusCallBack. Each row
 * stores its adapter position in the tags of its delete and edit views, and the callback receives
 * that position. The owner must resolve the position against its own list. The price and
 * image-link views are filled on each bind, then hidden.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MedicalReq;
import com.valvator.doctor.patients.BigImageScanActivity;
import com.valvator.doctor.utils.StatusCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 功能描述: 用药  哮喘处方
 **/

public class AsthmaPrescriptionMedicalAdapter extends BaseAdapter<MedicalReq> {

    /**
     * Optional receiver of delete and edit taps; while it is null, those taps do nothing.
     */
    private StatusCallBack callBack;

    public void setCallBack(StatusCallBack callBack) {
        this.callBack = callBack;
    }

    public AsthmaPrescriptionMedicalAdapter(Context context, List<MedicalReq> lists) {
        super(context, R.layout.item_prescription, lists);
    }

    @Override
    protected void convert(CommonHolder holder, MedicalReq item, final int position) {

        // Value colors are applied on every bind, so a recycled row shows the same colors whatever
        // it held before.
        int color = mContext.getResources().getColor(R.color.txt_black);
        holder.setTextColor(R.id.item_prescription_standards, color);
        holder.setTextColor(R.id.item_prescription_use, color);
        holder.setTextColor(R.id.item_prescription_note, color);
        holder.setTextColor(R.id.item_prescription_name, color);
        holder.setTextColor(R.id.item_prescription_num, color);

        TextView itemPrescriptionName = holder.getView(R.id.item_prescription_name);
        TextView itemPrescriptionNum = holder.getView(R.id.item_prescription_num);


        itemPrescriptionName.setText(item.getItemName());
        // Quantity and unit are joined with no separator; for example qty 2 and unit "盒" give
        // "2盒".
        itemPrescriptionNum.setText(String.format("%s%s", item.getQty(), item.getQtyUnit()));
        holder.setTextColor(R.id.item_prescription_price, mContext.getResources().getColor(R.color.center_bottom_text_color_red));
        holder.setTextColor(R.id.item_prescription_book, mContext.getResources().getColor(R.color.colorPrimary));

        // The usage text joins usage name, frequency name and the per-dose amount with full-width
        // commas. The price gets a ￥ prefix, although the price view is hidden below.
        holder.setTextOrHide(R.id.item_prescription_price, "￥" + item.getPrice())
                .setTextOrHide(R.id.item_prescription_standards, item.getSpec())
                .setTextOrHide(R.id.item_prescription_use, item.getUsageName() + "，" + item.getFrequencyName() + "，一次" + item.getDosage() + item.getDosageUnit())
                .setTextOrHide(R.id.item_prescription_note, item.getNotes())
                .setOnClickListener(R.id.item_prescription_book, v -> {
                    // Opens the full-size viewer only when the item has at least one image,
                    // copying the array into a mutable list. The row position is passed as the
                    // viewer's third argument.
                    if (item.getImgs() != null && item.getImgs().length > 0) {
                        ArrayList<String> mList = new ArrayList<>(Arrays.asList(item.getImgs()));
                        BigImageScanActivity.Start(mContext, mList, position);
                    }
                });

        // Both views are hidden after being set up, so this adapter never leaves the image link or
        // the price visible.
        holder.setVisible(R.id.item_prescription_book, false);
        holder.setVisible(R.id.item_prescription_price, false);
        // The dashed separator shows under every row except the last. With 3 items, positions 0
        // and 1 show it and position 2 hides it.
        holder.setVisible(R.id.view_dash_line, position != mItems.size() - 1);

        // The callback gets the index read from the tag, which is the position at which this row
        // was last bound.
        holder.setTag(R.id.item_messages_del, position);
        holder.setOnClickListener(R.id.item_messages_del, v -> {
            if (callBack != null) {
                int p = (int) v.getTag();
                callBack.del(p);

            }

        });

        // Edit follows the same tag pattern as delete, and the edit view is made visible on every
        // bind below.
        holder.setTag(R.id.item_prescription_edit, position);
        holder.setOnClickListener(R.id.item_prescription_edit, v -> {
            if (callBack != null) {
                int p = (int) v.getTag();
                callBack.edit(p);

            }

        });

        // Label views are drawn gray, in contrast to the black value views set above.
        int c = mContext.getResources().getColor(R.color.txt_gray);
        holder.setVisible(R.id.item_prescription_edit, true);
        holder.setTextColor(R.id.tv_standards, c);
        holder.setTextColor(R.id.tv_num, c);
        holder.setTextColor(R.id.tv_use, c);
        holder.setTextColor(R.id.tv_note, c);


    }


}
