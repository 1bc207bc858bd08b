/*
 * Lists cities by name, reusing the consultation record row layout, and shows a check mark only on
 * cities whose select flag is set. The flag lives on each CityBean, so selection state is kept by
 * whoever owns the list and appears on the next bind.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CityBean;

import java.util.List;

public class CitySelectAdpter extends BaseAdapter<CityBean> {


    public CitySelectAdpter(Context mContext, List<CityBean> mItems) {
        super(mContext, R.layout.item_consul_record, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, CityBean item, int position) {
        holder.setText(R.id.item_record_name, item.getCityName());

        ImageView view = (ImageView) holder.getView(R.id.item_record_check);
        // Both branches are needed because rows are recycled. Without the GONE branch, a row first
        // bound to a selected city would keep its check when rebound to an unselected one.
        if (item.isSelect()){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }
}
