/*
 * Lists UserListBean search results as item_serach_friend rows with an avatar and a
 * query-highlighted real name, and opens PersonalPageActivity for the user when a row is tapped.
 * The query is given at construction and is shared by all rows.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class UserMoreAdapter extends BaseAdapter<SearchResp.UserListBean> {
    /**
     * This field is package-private and stays null until the constructor sets it.
     */
    String query = null;

    public UserMoreAdapter(Context context, List<SearchResp.UserListBean> items,String query) {
        super(context, R.layout.item_serach_friend, items);
        this.query = query;
    }

    @Override
    protected void convert(CommonHolder holder, final SearchResp.UserListBean item, int position) {
        // Matches in realname get a font tag through StringUtil.highlight, and fromHtml renders it.
        holder.loadImage(R.id.item_friend_head,item.getAvatar());
        ((TextView)holder.getView(R.id.item_friend_name)).setText(Html.fromHtml(StringUtil.highlight(item.getRealname(), query)));

        holder.setOnClickListener(R.id.item_friend_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row passes the bean's id, not a userId, as the user id string, together
                // with userType.
                PersonalPageActivity.start(mContext,item.getId()+"",item.getUserType());
            }
        });

    }
}
