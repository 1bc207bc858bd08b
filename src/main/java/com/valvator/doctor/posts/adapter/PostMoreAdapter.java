/*
 * Lists EssayListBean search results in item_search_post rows, with the search query highlighted
 * in the title and content, and opens PostDetailsActivity when a row is tapped. The query is fixed
 * at construction and is used for every row.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.posts.activity.PostDetailsActivity;
import com.valvator.doctor.utils.StringUtil;

import java.util.List;

public class PostMoreAdapter extends BaseAdapter<SearchResp.EssayListBean> {
    private String query = null;

    public PostMoreAdapter(Context context, List<SearchResp.EssayListBean> items,String query) {
        super(context, R.layout.item_search_post, items);
        this.query = query;
    }

    @Override
    protected void convert(CommonHolder holder, SearchResp.EssayListBean item, final int position) {
        TextView postTitle = (TextView) holder.getView(R.id.item_search_post_title),postContent = (TextView) holder.getView(R.id.item_search_post_content);
        // StringUtil.highlight escapes the text and wraps every literal, case-sensitive match in a
        // font tag, and fromHtml renders it. For example, title "abc" and query "b" give
        // "a<font color='#f44336'>b</font>c".
        postTitle.setText(Html.fromHtml(StringUtil.highlight(item.getTitle(), query)));
        // Null or empty content skips the update, so the content view keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(item.getContent())){
            postContent.setText(Html.fromHtml(StringUtil.highlight(item.getContent(), query)));
        }
        holder.setOnClickListener(R.id.item_search_post_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The essay is looked up in mItems by the bound position at the moment of the tap,
                // instead of being taken from the bound item.
                PostDetailsActivity.start(mContext,mItems.get(position).getEssayId(),0);
            }
        });
    }
}
