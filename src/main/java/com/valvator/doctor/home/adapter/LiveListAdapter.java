/*
 * Binds live broadcast rows like the clickable live list, but with the item_live2_list layout and
 * the bg_4 status backgrounds. This adapter sets no click handling of its own. Price and status
 * are chosen by the same rules.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class LiveListAdapter extends BaseAdapter<LiveListResp> {
    public LiveListAdapter(Context context, List<LiveListResp> list) {
        super(context, R.layout.item_live2_list, list);
    }

    @Override
    protected void convert(CommonHolder holder, LiveListResp item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getName());
        holder.setTextOrHide(R.id.tv_number, item.getViewsDesc());
        holder.setTextOrHide(R.id.tv_time, item.getStartDatetimeStr());
        // The free label is shown only for an empty price or the literal text 0, 0.0 or 0.00. For
        // example, "0.5" is shown as ￥0.5.
        if (StringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            holder.setTextOrHide(R.id.tv_price, "免费");
        } else {
            holder.setTextOrHide(R.id.tv_price, String.format("￥%s", item.getPrice()));
        }
        holder.loadImage(R.id.iv_icon, item.getCover());
        // Only statuses 1, 2 and 3 touch tv_status. Any other value leaves the text and background
        // from the row this holder last bound.
        switch (item.getLiveStatus()) {
            case 1:
                holder.setTextOrHide(R.id.tv_status, "火热预约中");
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_4_blue);
                break;
            case 2:
                holder.setTextOrHide(R.id.tv_status, "正在直播");
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_4_yellow);
                break;
            case 3:
                holder.setTextOrHide(R.id.tv_status, "回放");
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_4_gray);
                break;
        }
    }
}
