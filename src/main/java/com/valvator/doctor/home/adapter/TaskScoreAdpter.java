/*
 * Lists coin history entries with date, name and amount. Entries of type 0 are shown in black with
 * no sign added. All other types are shown in yellow with a + prefix.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TaskScoreResp;

import java.util.List;

public class TaskScoreAdpter extends BaseAdapter<TaskScoreResp> {
    public TaskScoreAdpter(Context context, List<TaskScoreResp> list) {
        super(context, R.layout.item_task_details, list);
    }

    @Override
    protected void convert(CommonHolder holder, TaskScoreResp item, int position) {
        holder.setTextOrHide(R.id.item_task_details_title, item.getDate()).
                setTextOrHide(R.id.item_task_details_content, item.getName());
        // Type 0 adds no prefix, so a score such as -10 shows its own sign as "-10金币". Any other
        // type prepends +, so 10 becomes "+10金币". Color and text are set in both branches so
        // recycled views are fully reset.
        if (item.getType() == 0) {
            holder.setTextColorRes(R.id.item_task_details_num, R.color.black).
                    setTextOrHide(R.id.item_task_details_num, item.getScore() + "金币");
        } else {
            holder.setTextColorRes(R.id.item_task_details_num, R.color.yellow).
                    setTextOrHide(R.id.item_task_details_num, "+" + item.getScore() + "金币");
        }
    }
}
