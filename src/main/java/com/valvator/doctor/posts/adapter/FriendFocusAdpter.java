/*
 * Renders each FriendResp in the same item_friend layout as FriendAdpter, but also shows a
 * follow-status icon. Tapping the avatar opens the user's personal page. Tapping the icon only
 * posts a FriendFocusEvent with the row position and a requested state, so the item and the icon
 * stay unchanged until followStatus is updated and the row is bound again.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.event.FriendFocusEvent;
import com.valvator.doctor.posts.PersonalPageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendFocusAdpter extends BaseAdapter<FriendResp> {


    public FriendFocusAdpter(Context context, List<FriendResp> items) {
        super(context, R.layout.item_friend, items);
    }

    @Override
    protected void convert(CommonHolder holder, final FriendResp item, final int position) {
        holder.loadImage(R.id.item_friend_head,item.getAvatar()).setTextOrHide(R.id.item_friend_name,item.getRealname());
        // Visibility is set on every bind, so the status view is shown whatever its layout default
        // is.
        holder.setVisible(R.id.item_friend_status,true);
        // A followStatus of 1 or 3 gets its own icon; every other value shows the add icon.
        if (item.getFollowStatus() == 1) { //已关注
            holder.setImageResource(R.id.item_friend_status,R.mipmap.ic_focus_have);
        } else if (item.getFollowStatus() == 3) {
            holder.setImageResource(R.id.item_friend_status,R.mipmap.ic_focus_each);

        } else {
            holder.setImageResource(R.id.item_friend_status,R.mipmap.ic_focus_add);
        }

        holder.setOnClickListener(R.id.item_friend_head, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalPageActivity.start(mContext,item.getUserId()+"",item.getUserType());
            }
        });

        holder.setOnClickListener(R.id.item_friend_status, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // followStatus is read when the tap happens, not at bind time: 0 is posted for a
                // followed or mutual user, 1 otherwise.
                if (item.getFollowStatus() == 1 || item.getFollowStatus() == 3) {
                    EventBus.getDefault().post(new FriendFocusEvent(position,0));
                } else {
                    EventBus.getDefault().post(new FriendFocusEvent(position,1));
                }
            }
        });
    }
}
