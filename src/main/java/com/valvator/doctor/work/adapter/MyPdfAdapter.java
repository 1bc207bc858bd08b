/*
 * Displays page bitmaps that have already been rendered, one per item_pdf_image row, and stores
 * each bitmap as a tag on its ImageView under the iv_image key.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;

import java.util.List;

public class MyPdfAdapter extends BaseAdapter<Bitmap> {
    public MyPdfAdapter(Context context, List<Bitmap> mDatas) {
        super(context, R.layout.item_pdf_image, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, Bitmap item, int position) {
        ImageView imageView= (ImageView) holder.getView(R.id.iv_image);
        imageView.setImageBitmap(item);
        // The keyed tag lets code holding the view get back the bitmap it currently shows.
        imageView.setTag(R.id.iv_image,item);
    }
}
