/*
 * Binds course content entries into item_course_type rows, choosing the texts and icon by each
 * entry's content type. A tap on a row hands the bound entry to the IOnClickListener given at
 * construction.
 */
package com.valvator.doctor.course.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CourseInfo;

import java.util.List;

public class CourseAdpter extends BaseAdapter<CourseInfo.ContentsBean> {

    private IOnClickListener listener;

    public CourseAdpter(Context context, List<CourseInfo.ContentsBean> mDatas, IOnClickListener listener) {
        super(context, R.layout.item_course_type, mDatas);
        this.listener = listener;
    }

    @Override
    protected void convert(CommonHolder holder, final CourseInfo.ContentsBean item, int pos) {
        // Exam entries show the exam name, a fixed label and a date range. The range is the start
        // and end dates with their first five characters dropped, joined by 至, so each date must
        // have at least five characters.
        if (item.getContentType().equals("exam")) {
            holder.setTextOrHide(R.id.tv_name, item.getExamName())
                    .setTextOrHide(R.id.tv_time, "考试时间: ")
                    .setTextOrHide(R.id.tv_pro, String
                            .format("%s至%s", item.getStartDate().substring(5), item.getEndDate().substring(5)));
        } else if (item.getContentType().equals("image_text") || item
                .getContentType().equals("video")) {
            holder.setTextOrHide(R.id.tv_name, item.getTitle())
                    .setTextOrHide(R.id.tv_time, item.getContentSize())
                    .setTextOrHide(R.id.tv_pro, item.getStudyStatusStr());
        }

        // The icon is picked by a second check of the same type; a type other than these three
        // sets no icon here.
        if (item.getContentType().equals("image_text")) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_course_txt);
        } else if (item.getContentType().equals("video")) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_course_video);
        } else if (item.getContentType().equals("exam")) {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_course_exam);
        }

        holder.setTag(R.id.rel_class, pos);
        // The lambda captures this row's item, so the listener receives the entry that was bound,
        // and a null listener turns the tap into a no-op.
        holder.setOnClickListener(R.id.rel_class, v -> {
            if (listener != null) {
                listener.onClick(item);
            }
        });
    }

    public interface IOnClickListener {

        void onClick(CourseInfo.ContentsBean info);
    }
}
