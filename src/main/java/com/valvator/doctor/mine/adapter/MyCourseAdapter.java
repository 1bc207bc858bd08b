/*
 * Binds each course bean to an item_my_course row through the base adapter's convert hook, filling
 * the name, a count line and the cover image.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;

import java.util.List;

public class MyCourseAdapter extends BaseAdapter<HomeResp.PopularCoursesBean> {

    public MyCourseAdapter(Context context, List<HomeResp.PopularCoursesBean> entityList) {
        super(context, R.layout.item_my_course, entityList);
    }

    @Override
    protected void convert(CommonHolder commonHolder, HomeResp.PopularCoursesBean item, int position) {
        commonHolder.setText(R.id.tv_name, item.getName());
        // Builds the count line from two values, e.g. content 12 and studies 300 give "12课程
        // 300次学习".
        commonHolder.setText(R.id.tv_number,
                String.format("%s课程  %s次学习", item.getContentNum(), item.getStudiesNumber()));
        commonHolder.setImageUrl(R.id.iv_icon,item.getCover());
    }

}
