/*
 * Draws the follow-up record list as a vertical timeline. Each row shows time, event name and
 * diagnosis note. Top and bottom connector lines are switched on by position, so the line joins
 * neighbouring rows without running past either end. Taps pass the bound record to the listener
 * given at construction.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientFollowResp;

import java.util.List;

/**
 * 功能描述: 随访记录
 **/

public class FollowRecordAdapter extends BaseAdapter<PatientFollowResp.RecordsBean> {


    /**
     * Called on every row tap without a null check, so it must be non-null.
     */
    private OnClickListener listener;

    public interface OnClickListener {
        void onDetail(PatientFollowResp.RecordsBean bean);
    }


    public FollowRecordAdapter(Context context, List<PatientFollowResp.RecordsBean> lists, OnClickListener onClickListener) {
        super(context, R.layout.item_follow_record, lists);
        this.listener = onClickListener;
    }

    @Override
    protected void convert(CommonHolder holder, PatientFollowResp.RecordsBean item, int position) {

        holder.setTextOrHide(R.id.item_heath_time, item.getCreatedDatetime());
        //日志事件编码名称
        holder.setTextOrHide(R.id.item_heath_type, item.getLogCodeStr());

        // An empty or null diagnosis is replaced by a fixed "no remark" text.
        holder.setTextOrHide(R.id.item_heath_desc, !TextUtils.isEmpty(item.getDiagnosis())
                ? item.getDiagnosis() : "暂时没有备注信息");

        holder.setVisible(R.id.item_heath_arr, true);
        // The tip is visible when isShowWriteQuestion is false and hidden when it is true.
        holder.setVisible(R.id.item_tips, !item.isIsShowWriteQuestion());

        View lineTop = holder.getView(R.id.line_top);
        View lineBottom = holder.getView(R.id.line_bottom);

        // Both lines start hidden on every bind, and the branches below only switch lines on, so
        // recycled rows never keep stale lines.
        lineTop.setVisibility(View.INVISIBLE);
        lineBottom.setVisibility(View.INVISIBLE);
        // Traced for 3 rows: position 0 shows only the bottom line, position 1 shows both, and
        // position 2 shows only the top. A single row shows neither.
        if (mItems.size() == 1) {
            lineTop.setVisibility(View.INVISIBLE);
            lineBottom.setVisibility(View.INVISIBLE);

        } else if (position == mItems.size() - 1) {
            lineTop.setVisibility(View.VISIBLE);
        } else if (position == 0) {
            lineBottom.setVisibility(View.VISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }


        // The lambda captures the item bound now, so the listener gets the record this row shows.
        holder.setOnClickListener(R.id.item_heath_layout, v -> {
            listener.onDetail(item);
        });


    }

}
