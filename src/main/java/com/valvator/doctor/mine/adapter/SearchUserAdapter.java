/*
 * Binds user search results to item_fans rows with avatar, name, department and degree, station,
 * and a follow label derived from the follow status. A tap on the row opens that user's personal
 * page. A tap on the label posts a SearchFocusEvent on the default EventBus carrying the user id,
 * an action flag and the row position, and leaves the follow change itself to whoever subscribes.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.event.SearchFocusEvent;
import com.valvator.doctor.posts.PersonalPageActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchUserAdapter extends BaseAdapter<SearchResp.UserListBean> {

    public SearchUserAdapter(Context context, List<SearchResp.UserListBean> entityList) {
        super(context, R.layout.item_fans, entityList);
    }

    @Override
    protected void convert(CommonHolder commonHolder, SearchResp.UserListBean resp, int position) {
        commonHolder
                .setImageUrl(R.id.item_fans_head, resp.getAvatar())
                .setText(R.id.item_fans_name, resp.getRealname())
                .setText(R.id.item_fans_info, resp.getDeptName()+"   "+resp.getDegree())
                .setText(R.id.item_fans_hos, resp.getStationName());
        // Status 1 shows "已关注", 3 shows "相互关注", and any other value shows "关注".
        if(resp.getFollowStatus() == 1){
            commonHolder.setText(R.id.item_fans_status,"已关注");
        }else if(resp.getFollowStatus() == 3){
            commonHolder.setText(R.id.item_fans_status,"相互关注");
        }else {
            commonHolder.setText(R.id.item_fans_status,"关注");
        }
        commonHolder.setOnClickListener(R.id.item_fans_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalPageActivity.start(mContext,resp.getUserId()+"",resp.getUserType());
            }
        });
        commonHolder.setOnClickListener(R.id.item_fans_status, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The same statuses 1 and 3 send flag 0 and every other status sends flag 1, so the
               // flag matches the label the user tapped.
               if(resp.getFollowStatus() == 1 || resp.getFollowStatus() == 3){
                   EventBus.getDefault().post(new SearchFocusEvent(resp.getUserId() + "",0,position));
               }else {
                   EventBus.getDefault().post(new SearchFocusEvent(resp.getUserId()+"",1,position));
               }
            }
        });
    }

}
