/*
 * Fills one school video card: the cover is loaded into item_study_school_img, the title goes to
 * item_study_school_info and the description to item_study_school_name. Text fields go through
 * setTextOrHide, as in the other adapters here.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchoolResp;

import java.util.List;

public class SchoolAdapter extends BaseAdapter<SchoolResp.SchoolVideoListBean> {

    public SchoolAdapter(Context context, List<SchoolResp.SchoolVideoListBean> data) {
        super(context, R.layout.item_study_school, data);
    }

    @Override
    protected void convert(final CommonHolder holder, final SchoolResp.SchoolVideoListBean item, int position) {
        holder.loadImage(R.id.item_study_school_img, item.getVideoCover());
        holder.setTextOrHide(R.id.item_study_school_info, item.getVideoTitle());
        holder.setTextOrHide(R.id.item_study_school_name, item.getVideoDesc());

    }
}
