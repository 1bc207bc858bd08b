/*
 * Lists labels with their counts and passes a tapped label to the listener given at construction.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LableResp;

import java.util.List;

public class CustomGroupAdapter extends BaseAdapter<LableResp> {

    /**
     * May be null; a tap is then ignored.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onItemClick(LableResp bean);
    }

    public CustomGroupAdapter(Context context, List<LableResp> lists, OnClickListener onClickListener) {
        super(context, R.layout.item_custom_group, lists);
        this.onClickListener = onClickListener;

    }

    @Override
    protected void convert(CommonHolder holder, LableResp item, int position) {


        // Label and count are shown with full-width brackets; for example label "A" with count 5
        // gives "A（5）".
        holder.setTextOrHide(R.id.tv_name, item.getLabel() + "（" + item.getCount() + "）");
        // The lambda captures the item bound now, so the listener receives the label this row
        // displays.
        holder.setOnClickListener(R.id.item_layout, v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(item);
            }
        });

    }

}
