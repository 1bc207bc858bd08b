package com.valvator.doctor.course;

import android.content.Context;
import android.content.Intent;

/**
 * 视频课程: a course's "video" content. It is shown and recorded like an image-text content
 * (content info, summary, messages, collect, share, study records every 30 s).
 */
public class VideoCourseActivity extends TextCourseActivity {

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
}
