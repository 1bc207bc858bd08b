/*
 * Lists drugs in item_medical_results rows with a thumbnail, spec, price and name. Entries that
 * are out of stock are greyed out and marked.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DiagnosticMedicalBean;
import com.valvator.doctor.widght.TagImageView;

import java.util.List;

public class MedicalResultsAdapter extends BaseAdapter<DiagnosticMedicalBean> {
    public MedicalResultsAdapter(Context context, List<DiagnosticMedicalBean> mDatas) {
        super(context, R.layout.item_medical_results, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, DiagnosticMedicalBean item, int position) {
        TagImageView imageView = (TagImageView) holder.getView(R.id.item_medical_img);
        // With at least one small image URL, the first URL is loaded and the placeholder
        // background is removed. Otherwise any pending Glide load into this recycled view is
        // cleared before the error drawable is set, so an earlier row's image cannot land on this
        // row.
        if(item.getSmallImgUrls() != null && item.getSmallImgUrls().length > 0){
            imageView.setBackgroundResource(0);
            ImageLoader2.loadMedicalImage(mContext,item.getSmallImgUrls()[0],imageView);
        } else {
            Glide.with(mContext).clear(imageView);
            imageView.setBackgroundResource(R.drawable.ic_medical_error);
        }
        holder.setTextOrHide(R.id.item_medical_style, "规格："+item.getSpec()+"/"+item.getSpecUnit())
        .setTextOrHide(R.id.item_medical_price,"价格：￥"+item.getPrice());
        // A stock of 0 or less greys all three texts and appends "（补货中）" (restocking) to the name.
        // Both branches set every colour, so a recycled row never keeps the other state's colours.
        if (item.getStock() <= 0) {
            holder.setTextColorRes(R.id.item_diagnostic_results, R.color.txt_gray).setTextColorRes(R.id.item_medical_style, R.color.txt_gray)
                    .setTextColorRes(R.id.item_medical_price, R.color.txt_gray);
            holder.setTextOrHide(R.id.item_diagnostic_results, item.getName() + "（补货中）");
        } else {
            holder.setTextColorRes(R.id.item_diagnostic_results, R.color.txt_black).setTextColorRes(R.id.item_medical_style, R.color.txt_black)
                    .setTextColorRes(R.id.item_medical_price, R.color.txt_black);
            holder.setTextOrHide(R.id.item_diagnostic_results, item.getName());
        }
    }
}
