/*
 * Loads each string in the list into the row's image view through the holder, so each item is one
 * picture; rows take no clicks.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;

import java.util.List;

public class PhoneDetailPhotoAdapter extends BaseAdapter<String> {

    public PhoneDetailPhotoAdapter(Context context, List<String> mDatas) {
        super(context, R.layout.item_phone_details_photo, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, String model, int position) {
        holder.loadImage(R.id.iv_image, model);
    }
}
