/*
 * Lists the user's classes with grade name, course count and league name. Taps on a row go to a
 * listener supplied by the caller, with that class record. The maxCount given to the constructor
 * limits how many records appear; zero or a negative value shows them all.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MyClassResp;

import java.util.List;

public class MyClassAdapter extends BaseAdapter<MyClassResp.RecordsBean> {
    /**
     * Cap read by getItemCount and set only in the constructor.
     */
    private int maxCount;
    private IOnClickListener onClickListener;

    public MyClassAdapter(Context mContext, List<MyClassResp.RecordsBean> mItems,
                          int maxCount, IOnClickListener listener) {
        super(mContext, R.layout.item_study_class, mItems);
        this.maxCount = maxCount;
        onClickListener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, final MyClassResp.RecordsBean item, final int position) {
        holder.setText(R.id.tv_class_name, item.getGradeName());
        // The count is formatted with %s, so it prints in its plain string form whatever its
        // numeric type.
        holder.setText(R.id.tv_number, String.format("共计%s课程", item.getCourseNumber()));
        holder.setText(R.id.tv_leagues_name, item.getLeaguesName());
        holder.setTag(R.id.lin_class, position);
        // The lambda captures the bound record, so the listener gets it directly rather than
        // through the position tag.
        holder.setOnClickListener(R.id.lin_class, v -> {
            if (onClickListener != null) {
                onClickListener.onClick(item);
            }
        });
    }

    // A positive maxCount caps the number of shown items
    @Override
    public int getItemCount() {
        // E.g. 10 records give 3 with maxCount 3 and 10 with maxCount 0; a null list gives 0.
        return null != mItems ? maxCount > 0 ? Math.min(mItems.size(), maxCount) : mItems.size() : 0;
    }

    public interface IOnClickListener {
        void onClick(MyClassResp.RecordsBean item);
    }
}
