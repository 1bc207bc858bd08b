/*
 * Shows selectable labels in which the whole row reports taps to a callback and the label's
 * background follows the item's checked flag. The adapter never changes the flag itself, so the
 * highlight only moves when the caller updates the flag and the row is bound again.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LableResp;

import java.util.List;

public class LabelsAdapter extends BaseAdapter<LableResp> {

    private OnClickListener onClickListener;

    public LabelsAdapter(Context context, List<LableResp> mItems, OnClickListener onClickListener) {
        super(context, R.layout.item_labels, mItems);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, LableResp item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getLabel());
        holder.setOnClickListener(R.id.item_layout, v -> {
            if (onClickListener != null) {
                onClickListener.check(item);
            }
        });
        // Both branches set a background, so a recycled row never keeps another label's highlight.
        if (item.isChecked()) {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_35_blue);
        } else {
            holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_35_white);
        }
        // Hidden on every bind because this row layout is shared with HasLabelsAdapter, which
        // shows and uses the delete icon.
        holder.setVisible(R.id.iv_delete, false);
    }

    public interface OnClickListener {
        void check(LableResp item);
    }

}
