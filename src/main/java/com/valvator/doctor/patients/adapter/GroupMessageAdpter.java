/*
 * Lists past group messages, each row showing the recipient count, the recipient names and the
 * message text. The row's button opens GroupSendAginActivity to send that message again, passing
 * the whole item as a JSON string rather than as an object.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.GroupMessageResp;
import com.valvator.doctor.patients.GroupSendAginActivity;

import java.util.List;

public class GroupMessageAdpter extends BaseAdapter<GroupMessageResp> {

    public GroupMessageAdpter(Context context, List<GroupMessageResp> mItems) {
        super(context, R.layout.item_group_message, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, GroupMessageResp item, int position) {
        holder.setTextOrHide(R.id.item_group_message_num, item.getUserNum() + "位收信人：")
                .setTextOrHide(R.id.item_group_message_name, item.getUsers())
                .setTextOrHide(R.id.item_group_message_msg, item.getData());
        holder.setOnClickListener(R.id.item_group_message_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Gson instance serialises the full GroupMessageResp on each click,
                // including any fields the row does not display.
                GroupSendAginActivity.start(mContext, new Gson().toJson(item));
            }
        });
    }
}
