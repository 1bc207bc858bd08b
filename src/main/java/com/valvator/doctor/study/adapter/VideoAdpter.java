/*
 * Fills a course card with the name, a count line built from the content and study numbers, a
 * price label and the cover image.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class VideoAdpter extends BaseAdapter<HomeResp.PopularCoursesBean> {

    public VideoAdpter(Context context, List<HomeResp.PopularCoursesBean> data) {
        super(context, R.layout.item_video, data);
    }

    @Override
    protected void convert(CommonHolder holder, HomeResp.PopularCoursesBean item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getName());
        // %s accepts numbers or strings alike, so 12 contents and 340 studies give "12课程  340次学习".
        holder.setTextOrHide(R.id.tv_number, String.format("%s课程  %s次学习",
                item.getContentNum(), item.getStudiesNumber()));
        // A price counts as free when StringUtil.isEmpty reports it empty or it is exactly "0",
        // "0.0" or "0.00". Any other string, such as "0.000", is shown with a ￥ prefix, so "19.9"
        // becomes "￥19.9".
        if (StringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0") || item.getPrice().equals("0.0")
                || item.getPrice().equals("0.00")) {
            holder.setTextOrHide(R.id.tv_price, "免费");
        } else {

            holder.setTextOrHide(R.id.tv_price, String.format("￥%s", item.getPrice()));
        }
        holder.loadImage(R.id.iv_icon, item.getCover());

    }
}
