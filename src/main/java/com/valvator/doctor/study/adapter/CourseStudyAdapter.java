/*
 * Shows popular courses with the last study day, the learning rate as a percentage and a progress
 * bar. Taps on a row's info area go to a listener supplied by the caller, along with the bound
 * course. The item count is capped, so no more than five rows appear however many courses are
 * supplied.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.HomeResp;

import java.util.List;

public class CourseStudyAdapter extends BaseAdapter<HomeResp.PopularCoursesBean> {

    /**
     * May be null, in which case taps are ignored.
     */
    private IOnClickListener onClickListener;

    public CourseStudyAdapter(Context mContext, List<HomeResp.PopularCoursesBean> mItems,
                              IOnClickListener listener) {
        super(mContext, R.layout.item_course_study, mItems);
        this.onClickListener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, final HomeResp.PopularCoursesBean item, int position) {
        holder.setText(R.id.tv_time, String.format("最近学习：%s", item.getJoinDay()));
        // The same integer rate is used for the text and the bar, e.g. 40 is shown as "40%" and
        // passed to setProgress as 40.
        holder.setText(R.id.tv_number, item.getRateOfLearning() + "%");
        holder.setText(R.id.tv_title, item.getName());
        holder.setProgress(R.id.progress_bar, item.getRateOfLearning());
        holder.setTag(R.id.lin_info, position);
        // The lambda captures the item bound here, so the click reports that course directly
        // instead of looking it up by position.
        holder.setOnClickListener(R.id.lin_info, v -> {
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
    }

    // Shows at most five courses
    @Override
    public int getItemCount() {
        // Returns 0 for a null list; e.g. eight courses give 5, three give 3.
        return null != mItems ? Math.min(mItems.size(), 5) : 0;
    }

    /**
     * Receives the course whose row was tapped.
     */
    public interface IOnClickListener {
        void onClick(HomeResp.PopularCoursesBean item);
    }
}
