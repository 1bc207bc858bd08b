/*
 * Shows image URLs as thumbnails; tapping one opens the full-screen viewer at that position, with
 * every URL passed along.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.patients.BigImageScanActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageAdpter extends BaseAdapter<String> {

    /**
     * A copy of the items made in the constructor, because the viewer takes an ArrayList while the
     * constructor accepts any List.
     */
    private ArrayList<String> arrayList;

    public ImageAdpter(Context context, List<String> mItems) {
        super(context, R.layout.item_exam_image, mItems);
        arrayList = new ArrayList<>(mItems);
    }

    @Override
    protected void convert(CommonHolder holder, String item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        ImageLoader2.loadImage(mContext, item, imageView);
        holder.setOnClickListener(R.id.iv_image, v -> {
            // The position is the index in both the adapter's list and this copy, so the viewer
            // opens on the tapped image.
            BigImageScanActivity.Start(mContext, arrayList, position);
        });
    }


}
