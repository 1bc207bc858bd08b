/*
 * Shows a course's content entries in a vertical list and opens a tapped entry in a text or video
 * screen. init builds the adapter over the shared contentsBeans list. It then fills that list from
 * the "courseInfo" JSON argument and refreshes the adapter once. The courseInfo field also gates
 * taps: an entry opens only when the course is non-null and isJoin() is true; otherwise a toast is
 * shown.
 */
package com.valvator.doctor.course.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.course.adapter.CourseAdpter;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CourseAdpter adpter;
    CourseInfo courseInfo;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<CourseInfo.ContentsBean> contentsBeans = new ArrayList<>();

    public CourseFragment() {

    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_course;
    }

    @Override
    public void init(View view) {

        // Entry types other than "image_text" and "video" match neither branch and do nothing. The
        // course is serialized again with Gson so the target screen receives it as a string.
        adpter = new CourseAdpter(getContext(), contentsBeans, contentsBean -> {
            if (courseInfo != null && courseInfo.isJoin()) {
                if (contentsBean.getContentType().equals("image_text")) {
                    TextCourseActivity.start(getContext(), contentsBean.getContentId(), new Gson().toJson(courseInfo), 0);
                } else if (contentsBean.getContentType().equals("video")) {
                    VideoCourseActivity.start(getContext(), contentsBean.getContentId(), new Gson().toJson(courseInfo), 0);
                }
            } else {
                SystemToast.makeTextShow("您还未加入学习");
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adpter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            courseInfo = new Gson().fromJson(bundle.getString("courseInfo"), CourseInfo.class);
            // Cleared before refilling so running init again does not duplicate entries.
            contentsBeans.clear();
            if (courseInfo != null && courseInfo.getContents().size() > 0) {
                contentsBeans.addAll(courseInfo.getContents());
            }
        }
        adpter.notifyDataSetChanged();
    }

    /**
     * Sets the course used by the join check; init replaces it whenever arguments are present.
     */
    public void setCourseInfo(CourseInfo courseInfo){
        this.courseInfo = courseInfo;
    }
}
