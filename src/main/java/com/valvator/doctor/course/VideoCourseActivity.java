package com.valvator.doctor.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CourseContentInfo;

/**
 * 视频课程: a course's "video" content. It plays the content's Polyv video above the screen of an
 * image-text content (content info, summary, messages, collect, share, study records every 30 s);
 * its study records carry the seconds since it opened and the position reached.
 */
public class VideoCourseActivity extends TextCourseActivity {

    private final long openedAt = SystemClock.elapsedRealtime();
    private PolyvVideoView videoView;
    private String vid;

    /**
     * json may be null; then the screen opens without course context, and classId is used for
     * study records.
     */
    public static void start(Context context, int contentId, String json, int classId) {
        Intent starter = new Intent(context, VideoCourseActivity.class);
        starter.putExtra("contentId", contentId);
        starter.putExtra("json", json);
        starter.putExtra("classId", classId);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_video_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        videoView = findViewById(R.id.polyv_video_view);
        videoView.setAutoContinue(true);
        super.init(savedInstanceState);
    }

    @Override
    public void courseContentInfo(CourseContentInfo info) {
        super.courseContentInfo(info);
        // The info is fetched again after a collect, share or message; the video is loaded once.
        if (vid == null) {
            vid = info.getVid();
            videoView.setVid(vid, PolyvBitRate.ziDong.getNum(), false);
        }
    }

    @Override
    protected void saveStudyRecord() {
        saveStudyRecord((int) ((SystemClock.elapsedRealtime() - openedAt) / 1000), videoView.getCurrentPosition() / 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onActivityResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        videoView.onActivityStop();
    }

    @Override
    protected void onDestroy() {
        // The last record (in super) reads the position before the player is let go.
        super.onDestroy();
        videoView.destroy();
    }
}
