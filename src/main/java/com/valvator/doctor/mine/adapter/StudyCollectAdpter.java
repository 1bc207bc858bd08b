/*
 * Binds collected study videos to item_study_video rows with cover, title and an info line.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.VideoResp;

import java.util.List;

public class StudyCollectAdpter extends BaseAdapter<VideoResp> {


    public StudyCollectAdpter(Context context, List<VideoResp> entityList) {
        super(context, R.layout.item_study_video, entityList);
    }

    @Override
    protected void convert(CommonHolder commonHolder, VideoResp resp, int position) {
        commonHolder
                .setImageUrl(R.id.item_study_video_img, resp.getVideoCover())
                .setText(R.id.item_study_video_title, resp.getVideoTitle());
        // The speaker part is added only when outMaster is non-empty. For example, play count 8
        // gives "学习：8次" alone, and a speaker name, when present, goes before it, separated by
        // three spaces.
        if(TextUtils.isEmpty(resp.getOutMaster())) {
            commonHolder
                    .setText(R.id.item_study_video_info, "学习：" + resp.getPlayTimes() + "次");
        }else {
            commonHolder
                    .setText(R.id.item_study_video_info, "主讲：" + resp.getOutMaster() + "   学习：" + resp.getPlayTimes() + "次");
        }
    }
}
