/*
 * Renders past prescription records in item_history_results rows and passes user actions back to
 * the host through Callback. Each row shows the creation time, up to two drug lines, the diagnosis
 * and a drug count. Taps on the detail area and on the reuse button call showDetail or useRecord
 * with that row's record.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HistoryListBean;

import java.util.List;

public class HistoryAdapter extends BaseAdapter<HistoryListBean.RecordsBean> {
    private Callback callback;

    /**
     * Implemented by the host screen; both methods receive the bound record itself, not its
     * position.
     */
    public interface Callback {
        /**
         * 展开详情
         */
        void showDetail(HistoryListBean.RecordsBean item);

        /**
         * 重新开方
         */
        void useRecord(HistoryListBean.RecordsBean item);
    }

    public HistoryAdapter(Context context, List<HistoryListBean.RecordsBean> mDatas, Callback callback) {
        super(context, R.layout.item_history_results, mDatas);
        this.callback = callback;
    }

    @Override
    protected void convert(CommonHolder holder, HistoryListBean.RecordsBean item, int position) {
        holder.setTextOrHide(R.id.tv_time, item.getCreateTime());
        holder.setVisible(R.id.tv_time, true);
        // Consecutive records with equal creation times are grouped under one heading: for times
        // A, A, B only rows 0 and 2 show the time. The time is first set visible because a
        // recycled row may have been hidden earlier.
        if (mItems.size() > 1 && position != 0) {
            if (mItems.get(position).getCreateTime().equals(mItems.get(position - 1).getCreateTime())) {
                holder.setVisible(R.id.tv_time, false);
            }
        }
        // Only the first two detail entries are shown, each as name + spec + "*" + quantity; a
        // null or shorter list hides the missing lines.
        if (item.getDetails() != null && item.getDetails().size() > 0) {
            holder.setTextOrHide(R.id.tv_rp1, item.getDetails().get(0).getItemName() + item.getDetails().get(0).getSpec() + "*" + item.getDetails().get(0).getQty());
            holder.setVisible(R.id.tv_rp1, true);
        } else {
            holder.setVisible(R.id.tv_rp1, false);
        }

        if (item.getDetails() != null && item.getDetails().size() > 1) {
            holder.setTextOrHide(R.id.tv_rp2, item.getDetails().get(1).getItemName() + item.getDetails().get(1).getSpec() + "*" + item.getDetails().get(1).getQty());
            holder.setVisible(R.id.tv_rp2, true);
        } else {
            holder.setVisible(R.id.tv_rp2, false);
        }
        holder.setTextOrHide(R.id.tv_zd, "临床诊断：" + item.getAllDiseaseName());
        TextView tvNumber = holder.getView(R.id.tv_number);
        // The count covers all details, including any beyond the two shown lines, and is 0 when
        // details is null.
        tvNumber.setText(Html.fromHtml("Rp<font color='#BBBBBB'>(共" + (item.getDetails() != null ? item.getDetails().size() : 0) + "项药品)</font>"));
        holder.setTag(R.id.lin_detail, position);
        holder.setOnClickListener(R.id.lin_detail, v -> {
            if (callback != null) {
                callback.showDetail(item);
            }
        });
        holder.setTag(R.id.tv_use, position);
        holder.setOnClickListener(R.id.tv_use, v -> {
            if (callback != null) {
                callback.useRecord(item);
            }

        });
    }


}
