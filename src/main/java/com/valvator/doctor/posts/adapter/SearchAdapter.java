/*
 * Shows each search-history string as the text of an item_search_history row and sets no click
 * listeners.
 */
package com.valvator.doctor.posts.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;

import java.util.List;

public class SearchAdapter extends BaseAdapter<String> {
    public SearchAdapter(Context context, List<String> items) {
        super(context, R.layout.item_search_history, items);
    }

    @Override
    protected void convert(CommonHolder holder, String item, int position) {
        holder.setTextOrHide(R.id.item_history_text,item);
    }
}
