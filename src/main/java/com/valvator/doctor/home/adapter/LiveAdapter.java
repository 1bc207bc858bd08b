/*
 * Fills live broadcast rows with name, view text, start time, price and cover, plus a status label
 * whose text and background depend on getLiveStatus(). Taps on the row go to the IOnClickListener
 * fixed at construction, which may be null.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class LiveAdapter extends BaseAdapter<LiveListResp> {
    /**
     * The field is final, so the listener cannot be swapped after construction. It is still
     * null-checked on each tap.
     */
    private final IOnClickListener listener;

    public LiveAdapter(Context context, List<LiveListResp> list, IOnClickListener listener) {
        super(context, R.layout.item_live_list, list);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, LiveListResp item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getName());
        holder.setTextOrHide(R.id.tv_number, item.getViewsDesc());
        holder.setTextOrHide(R.id.tv_time, item.getStartDatetimeStr());
        // An empty price or the exact strings 0, 0.0 and 0.00 show the free label. Anything else
        // is shown with a ￥ prefix.
        if (StringUtil.isEmpty(item.getPrice()) || item.getPrice().equals("0") || item.getPrice().equals("0.0") || item.getPrice().equals("0.00")) {
            holder.setTextOrHide(R.id.tv_price, "免费");
        } else {
            holder.setTextOrHide(R.id.tv_price, String.format("￥%s", item.getPrice()));
        }
        holder.loadImage(R.id.iv_icon, item.getCover());
        // Statuses 1, 2 and 3 each set both text and background. Any other value matches no case,
        // so tv_status keeps whatever a recycled holder last showed.
        switch (item.getLiveStatus()) {
            case 1:
                holder.setTextOrHide(R.id.tv_status, "火热预约中");
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_8_blue);
                break;
            case 2:
                holder.setTextOrHide(R.id.tv_status, "正在直播");
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_8_yellow);
                break;
            case 3:
                holder.setTextOrHide(R.id.tv_status, "回放");
                holder.setBackgroundResource(R.id.tv_status, R.drawable.bg_8_gray);
                break;
        }
        holder.setOnClickListener(R.id.rel_class, view -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    public interface IOnClickListener {
        void onClick(LiveListResp bean);
    }
}
