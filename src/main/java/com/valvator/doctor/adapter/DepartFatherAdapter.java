/*
 * Renders the top-level DepartResp entries in item_depart rows. Each row is styled from the item's
 * select flag and then given the item's title, so the highlight follows whatever isSelect returns
 * when the row is bound.
 */
package com.valvator.doctor.adapter;

import android.content.Context;
import android.graphics.Color;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.DepartResp;

import java.util.List;

public class DepartFatherAdapter extends BaseAdapter<DepartResp> {


    public DepartFatherAdapter(Context context, List<DepartResp> datas) {
        super(context, R.layout.item_depart, datas);
    }

    @Override
    protected void convert(CommonHolder holder, DepartResp item, int position) {


        // A selected row gets an opaque white background with blue text. Any other row gets a
        // transparent background with black text at alpha 0xde, so it blends into what lies behind
        // the list.
        if (item.isSelect()) {

            holder.setBackgroundColor(R.id.item_depart, Color.parseColor("#ffffff")).
                    setTextColor(R.id.item_depart, Color.parseColor("#3396fb"));
        } else {
            holder.setBackgroundColor(R.id.item_depart, Color.TRANSPARENT).
                    setTextColor(R.id.item_depart, Color.parseColor("#de000000"));


        }

        holder.setTextOrHide(R.id.item_depart, item.getTitle());
    }
}
