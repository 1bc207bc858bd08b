/*
 * Renders a ranking list that mixes section titles and doctor entries in one RankListBean list,
 * with the item's type field choosing the row layout. Type 1 rows show only realname as a heading;
 * type 0 rows show rank number, name and balance.
 */
package com.valvator.doctor.work.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.uis.adapters.ItemDelegate;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.RankListBean;

import java.util.List;

public class MentoringRankAdpter extends MultiItemTypeAdapter<RankListBean> {
    private Context context;


    public MentoringRankAdpter(Context context, List<RankListBean> mDatas) {
        super(context, mDatas);
        this.context=context;
        addItemViewDelegate(new TitleDelegate());
        addItemViewDelegate(new DoctorDelegate());
    }

    /**
     * Section header rows. The list is flat, so the order of items decides which doctor rows
     * appear under each title.
     */
    private class TitleDelegate implements ItemDelegate<RankListBean> {

        @Override
        public boolean isForViewType(RankListBean item, int position) {
            // A type other than 0 or 1 matches neither delegate registered here.
            return item.getType() == 1;
        }

        @Override
        public void convert(CommonHolder holder, RankListBean item, int position) {
            holder.setTextOrHide(R.id.item_mentoring_rank_title, item.getRealname());
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_mentoring_rank_title;
        }
    }

    private class DoctorDelegate implements ItemDelegate<RankListBean> {

        @Override
        public boolean isForViewType(RankListBean item, int position) {
            return item.getType() == 0;
        }

        @Override
        public void convert(CommonHolder holder, RankListBean item, int position) {
            // num is concatenated with "" so it is passed as text. The balance reads "结余" +
            // balance + "元" (balance remaining, in yuan).
            holder.setTextOrHide(R.id.item_mentoring_rank_no, item.getNum()+"")
            .setTextOrHide(R.id.item_mentoring_rank_name,item.getRealname())
            .setTextOrHide(R.id.item_mentoring_rank_money,"结余"+item.getBalance()+"元");
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_mentoring_rank;
        }
    }
}
