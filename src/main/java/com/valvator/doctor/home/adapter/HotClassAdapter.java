/*
 * Binds up to five popular courses. Each row gets a name, up to three tags cut from one string,
 * course and study counts, a price and a cover. Zero-like prices show the free label, and all
 * other prices are prefixed with ￥. Taps pass the bound item to the listener from the constructor,
 * if one was given.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class HotClassAdapter extends BaseAdapter<HomeResp.PopularCoursesBean> {
    private IOnClickListener listener;

    public HotClassAdapter(Context context, List<HomeResp.PopularCoursesBean> list, IOnClickListener listener) {
        super(context, R.layout.item_hot_class, list);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, HomeResp.PopularCoursesBean item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getName());
        // An empty tag string hides the whole tag row. Every branch sets visibility because
        // recycled rows keep the last state.
        if (!StringUtil.isEmpty(item.getTag())) {
            holder.setVisible(R.id.lin_tag, true);
            // Tags are split on the ideographic comma. For "A、B", tags has length 2, so tv_tag2
            // shows B and tv_tag3 becomes INVISIBLE, which keeps its space in the row. Any tags
            // past the third are never shown.
            String[] tags = item.getTag().split("、");
            holder.setTextOrHide(R.id.tv_tag1, tags[0]);
            TextView tv2 = (TextView) holder.getView(R.id.tv_tag2);
            TextView tv3 = (TextView) holder.getView(R.id.tv_tag3);
            if (tags.length > 1) {
                tv2.setText(tags[1]);
                tv2.setVisibility(View.VISIBLE);
            } else {
                tv2.setVisibility(View.INVISIBLE);
            }
            if (tags.length > 2) {
                tv3.setText(tags[2]);
                tv3.setVisibility(View.VISIBLE);
            } else {
                tv3.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.setVisible(R.id.lin_tag, false);
        }
        holder.setTextOrHide(R.id.tv_number, String.format("%s课程", item.getContentNum()));
        holder.setTextOrHide(R.id.tv_study_number, String.format("%s次学习", item.getStudiesNumber()));
        // The price is compared as text. Only an empty value or the exact strings 0, 0.0 and 0.00
        // count as free, so "0.000" would show as ￥0.000.
        if (StringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            holder.setTextOrHide(R.id.tv_price, "免费");
        } else {
            holder.setTextOrHide(R.id.tv_price, String.format("￥%s", item.getPrice()));
        }
        holder.loadImage(R.id.iv_icon, item.getCover());
        holder.setTag(R.id.rel_class, position);
        holder.setOnClickListener(R.id.rel_class, view -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size;
        if (mItems != null) {
            // A null list gives zero rows, and longer lists are cut to their first five items.
            size = Math.min(mItems.size(), 5);
        } else {
            size = 0;
        }
        return size;
    }

    public interface IOnClickListener {
        void onClick(HomeResp.PopularCoursesBean bean);
    }
}
