/*
 * Lists questionnaires, showing either the submit time or a not-filled label. Only submitted
 * questionnaires open their answer detail when tapped.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.patients.ExamDetailActivity;

import java.util.List;

public class ExamListAdpter extends BaseAdapter<ExamItemResp> {


    public ExamListAdpter(Context mContext, List<ExamItemResp> mItems) {
        super(mContext, R.layout.item_exam_info, mItems);


    }


    @Override
    protected void convert(CommonHolder holder, ExamItemResp item, int position) {

        // An answer record id of 0 means not filled in: the text reads "未填写" and the arrow is
        // hidden.
        if (item.getAnswerRecordId() == 0) {
            holder.setTextOrHide(R.id.tv_time, "未填写");
            holder.setVisible(R.id.iv_arr, false);
        } else {
            holder.setTextOrHide(R.id.tv_time, "提交时间：" + item.getSubmitTime());
            holder.setVisible(R.id.iv_arr, true);
        }
        holder.setTextOrHide(R.id.tv_name, item.getExamName());

        // The whole item goes into the tag, and the click checks the same id again, so unfilled
        // rows do nothing when tapped.
        holder.setTag(R.id.item_diagnosis_layout, item);
        holder.setOnClickListener(R.id.item_diagnosis_layout, v -> {

            ExamItemResp bean = (ExamItemResp) v.getTag();
            if (bean.getAnswerRecordId() == 0) {
                return;
            }
            // The detail screen is opened with the questionnaire record id, not the answer record
            // id tested above.
            ExamDetailActivity.start(mContext, bean.getQuestionnairesRecordId());
        });


    }


}
