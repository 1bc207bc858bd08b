/*
 * Binds up to four league courses into the class item layout: name, course count, study count,
 * price and cover. A tap on the row passes the bound item to the optional IOnClickListener. Unlike
 * the popular course rows, these rows have no tags.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class LeaguesClassAdapter extends BaseAdapter<HomeResp.LeaguessBean.CoursesResultDtoListBean> {
    private IOnClickListener listener;

    public LeaguesClassAdapter(Context context, List<HomeResp.LeaguessBean.CoursesResultDtoListBean> list, IOnClickListener listener) {
        super(context, R.layout.item_class, list);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, HomeResp.LeaguessBean.CoursesResultDtoListBean item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getName());
        holder.setTextOrHide(R.id.tv_number, String.format("%s课程", item.getContentNum()));
        holder.setTextOrHide(R.id.tv_study_number, String.format("%s次学习", item.getStudiesNumber()));
        // Prices are free only when empty or exactly 0, 0.0 or 0.00 as text. Any other string,
        // such as 12.5, is shown as ￥12.5.
        if (StringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            holder.setTextOrHide(R.id.tv_price, "免费");
        } else {
            holder.setTextOrHide(R.id.tv_price, String.format("￥%s", item.getPrice()));
        }
        holder.loadImage(R.id.iv_icon, item.getCover());
        holder.setTag(R.id.lin_class, position);
        holder.setOnClickListener(R.id.lin_class, view -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size;
        if (mItems != null) {
            // The cap of four is applied at count time. Extra items stay in mItems but are never
            // bound, and a null list yields zero rows.
            size = Math.min(mItems.size(), 4);
        } else {
            size = 0;
        }
        return size;
    }

    public interface IOnClickListener {
        void onClick(HomeResp.LeaguessBean.CoursesResultDtoListBean bean);
    }
}
