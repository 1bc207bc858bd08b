/*
 * Binds GraphicResp orders to the item_consul layout and opens a C2C chat for the tapped order.
 * The info line is built so that an empty gender or age adds neither text nor spacing. The time
 * line formats createdAt through DateUtils. Each row's tag holds its item, and the click handler
 * reads it back from the view. The handler opens the prescription chat screen only when the
 * service code is exactly "onlinePprescription"; every other case opens the ordinary chat.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.GraphicResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class ImConsulAdpter extends BaseAdapter<GraphicResp> {

    private Context context = null;

    public ImConsulAdpter(Context mContext, List<GraphicResp> mDatas) {
        super(mContext, R.layout.item_consul, mDatas);
        this.context = mContext;
    }

    @Override
    protected void convert(CommonHolder helper, final GraphicResp item, int position) {
        // Example: name "A", empty gender and age "3" give "A     3" (five spaces), with no extra
        // gap for the missing gender.
        StringBuilder info = new StringBuilder();
        info.append(item.getUserName());
        if (!TextUtils.isEmpty(item.getGender())) {
            info.append("     ");
            info.append(item.getGender());
        }
        if (!TextUtils.isEmpty(item.getAge())) {
            info.append("     ");
            info.append(item.getAge());
        }
        helper
                .setTextOrHide(R.id.item_consul_info, info.toString())
                .setTextOrHide(R.id.item_consul_time, "预约时间："+ DateUtils.formatMinuteTime(item.getCreatedAt()));

        // The listener reads the item from this tag rather than the captured parameter, so the tag
        // must be set for the tap to find its order.
        helper.setTag(R.id.item_consul_layout,item);
        helper.setOnClickListener(R.id.item_consul_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GraphicResp graphicResp = (GraphicResp) v.getTag();
                // An empty or null service code still opens ChatActivity, but with the fixed code
                // "orderIm" in place of the missing one; the order id is turned into a String by
                // concatenating an empty string.
                if (TextUtils.isEmpty(graphicResp.getServiceCode())) {
                    ChatActivity.navToChat(mContext, graphicResp.getChildIdentifier(), graphicResp.getOrderId() + "",
                            "orderIm", graphicResp.getUserName(), TIMConversationType.C2C, true, graphicResp.getAvatar(), graphicResp.getChildId());

                } else if ("onlinePprescription".equals(graphicResp.getServiceCode())) {
                    PrescritionChatActivity.navToChat(mContext, graphicResp.getChildIdentifier(), graphicResp.getOrderId() + "",
                            graphicResp.getServiceCode(), graphicResp.getUserName(), TIMConversationType.C2C, true, graphicResp.getAvatar(), graphicResp.getChildId());

                } else {
                    ChatActivity.navToChat(mContext, graphicResp.getChildIdentifier(), graphicResp.getOrderId() + "",
                            graphicResp.getServiceCode(), graphicResp.getUserName(), TIMConversationType.C2C, true, graphicResp.getAvatar(), graphicResp.getChildId());

                }

            }
        });


    }
}
