/*
 * Binds each exam topic to a row that shows a red-starred, numbered question and the doctor's
 * answer. The correct answer is appended in red parentheses when one is present. Both text views
 * go through Html.fromHtml, so topic content and answers are rendered as HTML markup, not plain
 * text.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AskResp;

import java.util.List;

public class AnswerAdpter extends BaseAdapter<AskResp.ExamTopicListBean> {


    public AnswerAdpter(Context mContext, List<AskResp.ExamTopicListBean> mItems) {
        super(mContext, R.layout.item_answer, mItems);
    }

    @Override
    protected void convert(CommonHolder holder, final AskResp.ExamTopicListBean item, int position) {
        // The number comes from the item's topic number, not the adapter position, so the row
        // shows whatever numbering the data carries.
        int i = item.getTopicNo();
        String name = item.getTopicContent();
        TextView askTv = (TextView) holder.getView(R.id.item_answer_ask);
        askTv.setText(Html.fromHtml("<font color='#ff0000'>*</font>   " + "第" + i + "题" + "   " + name));


        TextView ansyTv = (TextView) holder.getView(R.id.item_answer_ans);

        StringBuilder sansys = new StringBuilder();

        sansys.append(item.getDoctorAnswer());
        // With an empty or null correct answer, only the doctor's answer is shown. For example,
        // answer "A" with correct answer "B" renders as A followed by a red "(B)".
        if (!TextUtils.isEmpty(item.getCorrectAnswer())){
            sansys.append("<font color='#f44336'>(");
            sansys.append( item.getCorrectAnswer());
            sansys.append(")</font>");
        }
        ansyTv.setText(Html.fromHtml(sansys.toString()));
    }


}
