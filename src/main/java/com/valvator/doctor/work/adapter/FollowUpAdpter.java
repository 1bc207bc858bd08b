/*
 * Binds the follow-up records of a case detail into item_follow_up rows. Each row shows the
 * record's type, its creation time and a status button, and tapping the button opens
 * FillCallActivity with the record's remark and object id.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CaseDetailResp;
import com.valvator.doctor.patients.FillCallActivity;

import java.util.List;

public class FollowUpAdpter extends BaseAdapter<CaseDetailResp.FollowListBean> {
    public FollowUpAdpter(Context context, List<CaseDetailResp.FollowListBean> mDatas) {
        super(context, R.layout.item_follow_up, mDatas);
    }

    @Override
    protected void convert(CommonHolder holder, CaseDetailResp.FollowListBean item, int position) {
        holder.setTextOrHide(R.id.item_follow_up_name, item.getType())
                .setTextOrHide(R.id.item_follow_up_time, item.getCreatedAt());
        // TextUtils.isEmpty treats both null and "" as empty, so a record with no remark shows
        // "编辑" (edit) and any other record shows "查看" (view).
        if (TextUtils.isEmpty(item.getRemark())) {
            holder.setTextOrHide(R.id.item_follow_up_status, "编辑");
        } else {
            holder.setTextOrHide(R.id.item_follow_up_status, "查看");
        }
        // The record is stored as the button's tag and read back in onClick, so a tap uses the
        // item currently bound to that row.
        holder.setTag(R.id.item_follow_up_status, item);
        holder.setOnClickListener(R.id.item_follow_up_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CaseDetailResp.FollowListBean bean = (CaseDetailResp.FollowListBean) v.getTag();
                FillCallActivity.start(mContext, bean.getRemark(), bean.getObjectId());
            }
        });
    }
}
