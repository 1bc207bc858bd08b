/*
 * Shows questionnaire push records in item_test_record rows with push time, exam name and a
 * filled/unfilled status. Reminder and detail taps are handed to the listener given at
 * construction.
 */
package com.valvator.doctor.patients.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PatientQuestionRecordResp;

import java.util.List;

public class TestRecordAdapter extends BaseAdapter<PatientQuestionRecordResp.RecordsBean> {

    private OnClickListener listener;
    /**
     * Kept to resolve the status colour resources during binding.
     */
    private Context context;

    public TestRecordAdapter(Context context, List<PatientQuestionRecordResp.RecordsBean> data, OnClickListener listener) {
        super(context, R.layout.item_test_record, data);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final CommonHolder helper, PatientQuestionRecordResp.RecordsBean item, int position) {
        helper.setTextOrHide(R.id.tv_time, String.format("推送时间：%s", item.getCreatedDatetime()));
        helper.setTextOrHide(R.id.tv_exam_name, item.getExamName());
        // An answerRecordId of 0 means no answer yet: orange status text with the reminder area
        // shown. Any other id gives green text and hides the reminder.
        if (item.getAnswerRecordId() == 0) {
            helper.setTextOrHide(R.id.tv_status, "未填写");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.txt_origin));
            helper.setVisible(R.id.lin_remind, true);
        } else {
            helper.setTextOrHide(R.id.tv_status, "已填写");
            helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.green_dark));
            helper.setVisible(R.id.lin_remind, false);
        }

        // The listener is not null-checked, so an adapter built with a null listener throws a
        // NullPointerException on either tap.
        helper.setOnClickListener(R.id.tv_remind, view -> {
            listener.remindPatient(item);
        });

        helper.setOnClickListener(R.id.item_record, view -> {
            listener.onDetail(item);
        });

    }

    public interface OnClickListener {
        void remindPatient(PatientQuestionRecordResp.RecordsBean bean);

        void onDetail(PatientQuestionRecordResp.RecordsBean bean);
    }
}
