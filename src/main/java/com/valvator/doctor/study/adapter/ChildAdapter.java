/*
 * Binds each child video entry to the study-school row layout. It loads the cover image and sets
 * the title and description through the holder's chained setters.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ChildResp;

import java.util.List;

public class ChildAdapter extends BaseAdapter<ChildResp.ChildInsVideoListBean> {

    public ChildAdapter(Context mContext, List<ChildResp.ChildInsVideoListBean> mItems) {
        super(mContext, R.layout.item_study_school, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, ChildResp.ChildInsVideoListBean item, int position) {
        // The title is written to item_study_school_info and the description to
        // item_study_school_name, so swapping these ids changes which text lands where.
        holder.loadImage(R.id.item_study_school_img, item.getVideoCover())
                .setText(R.id.item_study_school_info, item.getVideoTitle())
                .setText(R.id.item_study_school_name, item.getVideoDesc());

    }
}
