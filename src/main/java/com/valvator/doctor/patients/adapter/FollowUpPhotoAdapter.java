/*
 * Shows a list of image URL strings as photos, loading each URL into the row's image and passing
 * taps to an optional callback along with the row position and that URL.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;

import java.util.List;

public class FollowUpPhotoAdapter extends BaseAdapter<String> {

    /**
     * May be null, in which case taps on a photo do nothing.
     */
    private OnClickListener listener;

    public FollowUpPhotoAdapter(Context context, List<String> mItems, OnClickListener listener) {
        super(context, R.layout.item_follow_photo, mItems);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, String item, int position) {
        holder.loadImage(R.id.iv_image, item);

        holder.setOnClickListener(R.id.iv_image, v -> {
            if (listener != null)
                listener.onBigPicture(position, item);
        });

    }

    public interface OnClickListener {
        /**
         * Receives the tapped row's position and the URL string that was loaded into that row.
         */
        void onBigPicture(int pos, String url);
    }

}
