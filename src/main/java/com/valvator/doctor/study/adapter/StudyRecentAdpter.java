/*
 * Binds a recently studied video: cover, title, progress text and an info line. The info line
 * always shows the play count. It adds the presenter only when getOutMaster is non-empty, so
 * presenter "A" with 4 plays gives "主讲：A   学习：4次", and an empty presenter gives "学习：4次".
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.StudyRecentResp;

import java.util.List;

public class StudyRecentAdpter extends BaseAdapter<StudyRecentResp> {

    public StudyRecentAdpter(Context context, List<StudyRecentResp> data) {
        super(context, R.layout.item_study_recent, data);
    }

    @Override
    protected void convert(CommonHolder holder, StudyRecentResp item, int position) {
        holder.loadImage(R.id.item_study_video_img, item.getVideoCover());
        holder.setTextOrHide(R.id.item_study_video_title, item.getVideoTitle());
        holder.setTextOrHide(R.id.item_study_video_progress, item.getProgress());
        if (TextUtils.isEmpty(item.getOutMaster())) {
            holder.setTextOrHide(R.id.item_study_video_info, "学习：" + item.getPlayTimes() + "次");
        } else {
            holder.setTextOrHide(R.id.item_study_video_info, "主讲：" + item.getOutMaster() + "   学习：" + item.getPlayTimes() + "次");
        }
    }


}
