/*
 * Renders a leaderboard row. Ranks 1 to 3 show a badge image in item_rank_rank and hide the
 * numeric label. Any other rank hides the badge and shows the number instead. Each branch sets
 * both views' visibility because a recycled row keeps the visibility from its previous item.
 * Avatar, name, degree, station and play time are then filled the same way for every rank.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.RankResp;

import java.util.List;

public class RankAdapter extends BaseAdapter<RankResp.RankListBean> {

    public RankAdapter(Context context, List<RankResp.RankListBean> data) {
        super(context, R.layout.item_study_rank, data);

    }

    @Override
    protected void convert(final CommonHolder holder, final RankResp.RankListBean item, int position) {
        // setBackgroundResource and setVisible return the holder, which is what lets each branch
        // chain its calls.
        if (item.getRank() == 1) {
            holder.setBackgroundResource(R.id.item_rank_rank, R.mipmap.rank_1).setVisible(R.id.item_rank_rank, true)
                    .setVisible(R.id.item_rank_num, false);
        } else if (item.getRank() == 2) {
            holder.setBackgroundResource(R.id.item_rank_rank, R.mipmap.rank_2).setVisible(R.id.item_rank_rank, true)
                    .setVisible(R.id.item_rank_num, false);
        } else if (item.getRank() == 3) {
            holder.setBackgroundResource(R.id.item_rank_rank, R.mipmap.rank_3).setVisible(R.id.item_rank_rank, true)
                    .setVisible(R.id.item_rank_num, false);
        } else {
            // Concatenating with an empty string turns the int rank into text, so rank 12 shows
            // "12".
            holder.setTextOrHide(R.id.item_rank_num, "" + item.getRank()).setVisible(R.id.item_rank_rank, false)
                    .setVisible(R.id.item_rank_num, true);
        }
        holder.loadImage(R.id.item_rank_head, item.getAvatar());
        holder.setTextOrHide(R.id.item_rank_name, item.getUserName());
        holder.setTextOrHide(R.id.item_rank_depart, item.getDegree());
        holder.setTextOrHide(R.id.item_rank_desc, item.getStationName());
        // The play time gets the suffix "分钟", so a value of 30 shows "30分钟".
        holder.setTextOrHide(R.id.item_rank_time, item.getPlayAt()+"分钟");

    }
}
