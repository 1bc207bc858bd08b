/*
 * Fills the boutique video item layout from each VideoResp with its cover, title, play count and
 * coin price. A purchased tag is shown only when getIsBuy() returns 1. Tapping the item reads the
 * VideoResp back from the view tag and opens the player activity in portrait mode with the video's
 * id and vid.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.study.PolyvPlayerActivity;

import java.util.List;

public class BoutiqueCourseAdapter extends BaseAdapter<VideoResp> {
    public BoutiqueCourseAdapter(Context context, List<VideoResp> list) {
        super(context, R.layout.item_boutique_video, list);
    }

    @Override
    protected void convert(CommonHolder holder, VideoResp item, int position) {
        holder.loadImage(R.id.item_study_video_img, item.getVideoCover()).
                setTextOrHide(R.id.item_study_video_title, item.getVideoTitle()).
                setTextOrHide(R.id.item_study_video_info, "观看" + item.getPlayTimes()).
                setTextOrHide(R.id.item_study_video_price, "观看" + item.getMxbPrice() + "金币");
        // Every isBuy value other than 1 hides the tag. Both branches set visibility so that a
        // recycled holder never keeps the previous row's tag.
        if (item.getIsBuy() == 1) {
            // bringToFront raises the tag in its parent's drawing order so it stays on top of the
            // cover image.
            holder.setVisible(R.id.item_study_video_tag, true);
            ((TextView) holder.getView(R.id.item_study_video_tag)).bringToFront();
        } else {
            holder.setVisible(R.id.item_study_video_tag, false);
        }
        // The click listener below gets its data only from this tag and casts it back to
        // VideoResp, so the tag must stay the bound item.
        holder.setTag(R.id.item_video, item);
        holder.setOnClickListener(R.id.item_video, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoResp videoResp = (VideoResp) view.getTag();
                PolyvPlayerActivity.start(mContext, PolyvPlayerActivity.PlayMode.portrait,
                        videoResp.getVideoId(), null, false, false, videoResp.getVid());
            }
        });
    }
}
