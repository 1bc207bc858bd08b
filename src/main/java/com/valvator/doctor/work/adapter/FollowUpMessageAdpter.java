/*
 * Lists sent follow-up SMS messages in item_follow_up_message rows, each showing its send time,
 * its SMS content and one shared info string.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FollowUpMessageResp;

import java.util.List;

public class FollowUpMessageAdpter extends BaseAdapter<FollowUpMessageResp> {
    /**
     * Set once in the constructor and shown unchanged in every row, unlike the per-item time and
     * content.
     */
    String info;
    public FollowUpMessageAdpter(Context context, List<FollowUpMessageResp> mDatas,String info) {
        super(context, R.layout.item_follow_up_message, mDatas);
        this.info=info;
    }

    @Override
    protected void convert(CommonHolder holder, FollowUpMessageResp item, int position) {
        holder.setTextOrHide(R.id.follow_up_message_time,"发送于："+item.getCreatedAt())
                    .setTextOrHide(R.id.follow_up_message_info,info)
                    .setTextOrHide(R.id.follow_up_message_content,item.getSmsContent());
    }
}
