/*
 * Lists live sessions with type, title, a status button and a time line whose content depends on
 * the live status. Status 1 shows the scheduled start, 2 a running elapsed clock and 3 an ended
 * message. Taps on the info area and on the status button go to two separate listener methods, so
 * the caller can handle opening details and acting on the status differently.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LiveListResp;

import java.util.List;

public class MyLiveListAdapter extends BaseAdapter<LiveListResp> {

    /**
     * May be null; both click handlers check it before use.
     */
    private final IOnClickListener onClickListener;

    public MyLiveListAdapter(Context mContext, List<LiveListResp> mItems, IOnClickListener listener) {
        super(mContext, R.layout.item_live_study, mItems);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, final LiveListResp item, int position) {
        holder.setText(R.id.tv_type, item.getLiveTypeStr());
        holder.setText(R.id.tv_title, item.getName());

        int liveStatus = item.getLiveStatus();
        // Statuses other than 1 to 3 set nothing, so a recycled row keeps its earlier status text,
        // background and time.
        switch (liveStatus){
            case 1:
                holder.setText(R.id.tv_status, "未开始");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.bg_40_gray);
                holder.setText(R.id.tv_time, "直播时间：" + item.getStartDatetimeStr());
                break;
            case 2:
                holder.setText(R.id.tv_status, "进入直播");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.bg_40_blue);
                // Elapsed live time shown as hh:mm:ss
                long start = DateUtils.parseDateTimeToMillis(item.getStartDatetime());
                // Elapsed seconds are measured once at bind time, so the displayed clock only
                // changes when the row is bound again.
                int diff = (int)((System.currentTimeMillis() - start) / 1000);
                // E.g. a diff of 3725 seconds gives hour 1, minute 2 and second 5, shown as
                // 01:02:05 after zero-padding values below 10.
                int hour = diff / (60 * 60);
                int minute = diff % (60 * 60) / 60;
                int second = diff % (60 * 60) % 60;
                holder.setText(R.id.tv_time, String.format("直播中：%s:%s:%s",
                        hour < 10 ? "0" + hour : hour, minute < 10 ? "0" + minute : minute,
                        second < 10 ? "0" + second : second));
                break;
            case 3:
                holder.setText(R.id.tv_status, "观看回放");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.bg_40_blue);
                holder.setText(R.id.tv_time, "直播已结束");
                break;
        }

        holder.setOnClickListener(R.id.lin_info, v -> {
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
        holder.setOnClickListener(R.id.tv_status, v -> {
            if (onClickListener != null) {
                onClickListener.onStatusClick(item);
            }
        });
    }

    /**
     * onClick serves the info area and onStatusClick the status button, each receiving the bound
     * session.
     */
    public interface IOnClickListener {
        void onClick(LiveListResp entity);

        void onStatusClick(LiveListResp entity);
    }
}
