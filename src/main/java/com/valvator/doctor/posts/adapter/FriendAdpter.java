/*
 * Shows each FriendResp as an item_friend row with an avatar and real name, and opens
 * PersonalPageActivity for that user when the avatar is tapped.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.posts.PersonalPageActivity;

import java.util.List;

public class FriendAdpter extends BaseAdapter<FriendResp> {


    public FriendAdpter(Context context, List<FriendResp> items) {
        super(context, R.layout.item_friend, items);
    }

    @Override
    protected void convert(CommonHolder holder, final FriendResp item, int position) {
        holder.loadImage(R.id.item_friend_head,item.getAvatar()).setTextOrHide(R.id.item_friend_name,item.getRealname());
        holder.setOnClickListener(R.id.item_friend_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with an empty string passes the user id on as a String, whatever
                // its declared type.
                PersonalPageActivity.start(mContext,item.getUserId()+"",item.getUserType());
            }
        });
    }
}
