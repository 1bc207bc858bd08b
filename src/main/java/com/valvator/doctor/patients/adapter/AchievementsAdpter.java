/*
 * Binds each monthly performance record to one row and opens that record's detail screen on tap.
 * The record id reaches the click handler through the row view's tag.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AchievementsResp;
import com.valvator.doctor.patients.AchievementsDetailsActivity;

import java.util.List;

public class AchievementsAdpter extends BaseAdapter<AchievementsResp> {
    public AchievementsAdpter(Context context, List<AchievementsResp> lists) {
        super(context, R.layout.item_achievements, lists);
    }


    @Override
    protected void convert(CommonHolder holder, AchievementsResp item, int position) {
        // The month and level are joined with fixed text by string concatenation, so these two
        // views always get a non-empty string, even when a getter returns null.
        holder.setTextOrHide(R.id.item_achievements_title, item.getMonth() + "绩效")
                .setTextOrHide(R.id.item_achievements_grade, "本月绩效评级为" + item.getLevel())
                .setTextOrHide(R.id.item_achievements_time, item.getCreatDate());

        // The id is stored on the row view at bind time and read back when clicked, so a recycled
        // row opens the record it currently shows.
        holder.setTag(R.id.item_achievements_layout, item.getId());
        holder.setOnClickListener(R.id.item_achievements_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes getId() put a String into the tag.
                String id = (String) v.getTag();
                AchievementsDetailsActivity.start(mContext, id);

            }
        });


    }
}
