/*
 * Shows labels already attached, each with a delete icon that passes the label object to the
 * caller's callback; the adapter never removes the row from its own list.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LableResp;

import java.util.List;

public class HasLabelsAdapter extends BaseAdapter<LableResp> {

    private OnClickListener onClickListener;

    public HasLabelsAdapter(Context context, List<LableResp> mItems, OnClickListener onClickListener) {
        super(context, R.layout.item_labels, mItems);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, LableResp item, int position) {
        holder.setTextOrHide(R.id.tv_name, item.getLabel());
        // Only the delete icon listens for taps, not the whole row; LabelsAdapter uses the same
        // row layout but listens on the row instead.
        holder.setOnClickListener(R.id.iv_delete, v -> {
            if (onClickListener != null)
                onClickListener.delete(item);
        });
    }

    public interface OnClickListener {
        /**
         * Receives the same LableResp instance held in the adapter's list.
         */
        void delete(LableResp item);
    }
}
