/*
 * Binds the drug lines of a prescription being written. Drugs with no stock are greyed out and
 * drugs whose quantity exceeds stock are flagged. Stock is checked in three passes within convert:
 * one for the main text colours, one for the name, quantity, price colour and instruction-button
 * colour, and one for the label colours and edit-button visibility. Delete and edit report the row
 * index to a StatusCallBack set through setCallBack; while it is null, taps do nothing.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.Html;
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

public class PrescriptionMedicalAdpter extends BaseAdapter<MedicalReq> {

    private StatusCallBack callBack;

    public void setCallBack(StatusCallBack callBack) {
        this.callBack = callBack;
    }

    public PrescriptionMedicalAdpter(Context context, List<MedicalReq> mDatas) {
        super(context, R.layout.item_prescription, mDatas);
    }


    @Override
    protected void convert(CommonHolder holder, MedicalReq model, int position) {

        int color;

        // A stock of zero or less counts as out of stock in every check below; only a positive
        // stock gets black text.
        int stock = model.getStock();

        if (stock > 0) {
            color = mContext.getResources().getColor(R.color.txt_black);
        } else {
            color = mContext.getResources().getColor(R.color.line_btn);
        }


        holder.setTextColor(R.id.item_prescription_standards, color);
        holder.setTextColor(R.id.item_prescription_use, color);
        holder.setTextColor(R.id.item_prescription_note, color);
        holder.setTextColor(R.id.item_prescription_name, color);
        holder.setTextColor(R.id.item_prescription_num, color);

        if (model.getStock() > 0) {

            TextView item_prescription_name = (TextView) holder.getView(R.id.item_prescription_name);
            TextView item_prescription_num = (TextView) holder.getView(R.id.item_prescription_num);

            // A quantity above stock adds red warnings to both the name and the quantity. With
            // quantity 5, stock 3 and unit 盒, the quantity reads 5盒（仅剩3盒）. Equal quantity and
            // stock are shown as normal.
            if (model.getQty() > model.getStock()) {
                item_prescription_name.setText(Html.fromHtml(model.getItemName() + "<font color='#f44336'>（库存不足）</font>"));
                item_prescription_num.setText(Html.fromHtml(model.getQty() + model.getUnit() + "<font color='#f44336'>" + "（仅剩" + model.getStock() + model.getUnit() + "）" + "</font>"));

            } else {
                item_prescription_name.setText(model.getItemName());
                item_prescription_num.setText(String.format("%s%s", model.getQty(), model.getUnit()));
            }

            holder.setTextColor(R.id.item_prescription_price, mContext.getResources().getColor(R.color.center_bottom_text_color_red));
            holder.setTextColor(R.id.item_prescription_book, mContext.getResources().getColor(R.color.colorPrimary));

        } else {

            // Out-of-stock rows add （缺货） to the name and show the plain quantity. Their price and
            // instruction button take the same grey as the rest of the row.
            holder.setTextOrHide(R.id.item_prescription_name, model.getItemName() + "（缺货）");
            holder.setTextOrHide(R.id.item_prescription_num, model.getQty() + model.getUnit());
            holder.setTextColor(R.id.item_prescription_price, mContext.getResources().getColor(R.color.line_btn));
            holder.setTextColor(R.id.item_prescription_book, mContext.getResources().getColor(R.color.line_btn));

        }


        // These fields are set the same way in every stock state. The usage line joins usage,
        // frequency and dose, so 口服, 每日三次 and a dose of 1 片 give 口服，每日三次，一次1片.
        holder
                .setTextOrHide(R.id.item_prescription_price, "￥" + model.getPrice())
                .setTextOrHide(R.id.item_prescription_standards, model.getSpec())
                .setTextOrHide(R.id.item_prescription_use, model.getUsageName() + "，" + model.getFrequencyName() + "，" + "一次" + model.getDosage() + model.getDosageUnit())
                .setTextOrHide(R.id.item_prescription_note, model.getNote())
                .setOnClickListener(R.id.item_prescription_book, view -> {
                    // 查看说明书图片

                    if (model.getImgs() != null && model.getImgs().length > 0) {
                        // The image array is copied into a new ArrayList and the viewer opens at
                        // index 0. A null or empty array makes the tap do nothing.
                        List<String> strings = Arrays.asList(model.getImgs());
                        BigImageScanActivity.Start(mContext, new ArrayList<>(strings), 0);
                    }


                });


        // The separator is hidden only on the row at index mItems.size() - 1.
        holder.setVisible(R.id.view_dash_line, position != mItems.size() - 1);

        // Delete and edit store the position in view tags, so each gets the index from the latest
        // bind of its view.
        holder.setTag(R.id.item_messages_del, position);

        holder.setOnClickListener(R.id.item_messages_del, view -> {
            if (callBack != null) {
                int position1 = (int) view.getTag();
                callBack.del(position1);
            }

        });

        holder.setTag(R.id.item_prescription_edit, position);
        holder.setOnClickListener(R.id.item_prescription_edit, view -> {
            if (callBack != null) {
                int position1 = (int) view.getTag();
                callBack.edit(position1);
            }

        });
        int color_txt;

        if (model.getStock() > 0) {
            color_txt = mContext.getResources().getColor(R.color.txt_gray);
        } else {
            color_txt = mContext.getResources().getColor(R.color.line_btn);
        }
        // The edit button shows only when stock is positive, so out-of-stock lines get no edit
        // control.
        holder.setVisible(R.id.item_prescription_edit, model.getStock() > 0);
        holder.setTextColor(R.id.tv_standards, color_txt);
        holder.setTextColor(R.id.tv_num, color_txt);
        holder.setTextColor(R.id.tv_use, color_txt);
        holder.setTextColor(R.id.tv_note, color_txt);


    }

}
