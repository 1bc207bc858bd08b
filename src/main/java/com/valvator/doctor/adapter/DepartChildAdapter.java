/*
 * Binds each child entry of a DepartResp to a row inflated from item_depart_54, showing only that
 * entry's title.
 */
package com.valvator.doctor.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DepartResp;

import java.util.List;

public class DepartChildAdapter extends BaseAdapter<DepartResp.ChildBean> {


    public DepartChildAdapter(Context context, List<DepartResp.ChildBean> datas) {
        super(context, R.layout.item_depart_54, datas);
    }

    @Override
    protected void convert(CommonHolder holder, DepartResp.ChildBean item, int position) {

        // Position and selection state are unused, so every row depends only on its item's title.
        holder.setTextOrHide(R.id.item_depart, item.getTitle());
    }
}
