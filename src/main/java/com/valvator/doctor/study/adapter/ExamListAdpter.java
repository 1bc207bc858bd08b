/*
 * Lists exams with a cover image, title, topic count and finish status. A tap on a row posts an
 * ExamEvent carrying the exam id on the default EventBus. Finish status 0, 1 and 2 map to the
 * start, in progress and completed labels.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.event.ExamEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamListAdpter extends BaseAdapter<ExamResp> {
    public ExamListAdpter(Context mContext, List<ExamResp> mItems) {
        super(mContext, R.layout.item_exam_list, mItems);
    }

    @Override
    protected void convert(CommonHolder holder,final ExamResp item, int position) {
        // Any other finish value sets no label, leaving a recycled row's previous text in place.
        if (item.getFinishStatus() == 0) {
            holder.setText(R.id.item_study_exam_status, "开始问卷");
        }else if (item.getFinishStatus() == 1) {
            holder.setText(R.id.item_study_exam_status, "答题中");
        }else if (item.getFinishStatus() == 2) {
            holder.setText(R.id.item_study_exam_status, "已完成");
        }
        // The topic count is embedded in the text, e.g. 20 renders as the paper totals 20
        // questions.
        holder.setText(R.id.item_study_exam_title, item.getExamName())
                .setText(R.id.item_study_exam_num, "试卷共" + item.getTopicNum() + "题")
                .loadImage(R.id.item_study_exam_img, item.getExamCover());

        // Posting to the default bus means a subscriber for ExamEvent must be registered to react
        // to the tap.
        holder.setOnClickListener(R.id.item_study_exam, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ExamEvent(item.getExamId()));
            }
        });
    }


}
