/*
 * Binds each exam topic into a result row: a numbered question line, then a container refilled
 * either with one inflated option row per selection entry or with a single text view holding the
 * doctor's answer. convert empties the container first because rows are recycled, and stale
 * children from the previous topic would otherwise stay. Topic types 1 and 2 get option rows and
 * type 5 gets the answer text. Any other type leaves the container empty.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.SelectResp;

import java.util.List;

public class QuestionResultAdpter extends BaseAdapter<AskResp.ExamTopicListBean> {

    /**
     * Created once in the constructor from the adapter's context and reused for every option row
     * and answer view.
     */
    LayoutInflater inflater;

    public QuestionResultAdpter(Context context, List<AskResp.ExamTopicListBean> data) {
        super(context, R.layout.item_exam_result, data);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(final CommonHolder holder, final AskResp.ExamTopicListBean item, int position) {
        // Numbering is 1-based from the adapter position, so position 0 shows "1、" before the
        // topic text.
        holder.setTextOrHide(R.id.item_result_ask, (position + 1) + "、" + item.getTopicContent());
        holder.setVisible(R.id.item_result_correct, false);
        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_result_layout);
        // Cleared on every bind so recycled rows never mix options from two topics.
        linearLayout.removeAllViews();
        if (item.getTopicType() == 1 || item.getTopicType() == 2) {
            if (item.getTopicSelect() != null) {
                for (int i = 0; i < item.getTopicSelect().size(); i++) {
                    // Each selection entry is turned into JSON and parsed back as a SelectResp,
                    // which gives a typed option whatever element type the list holds. Two new
                    // Gson instances are created per option.
                    SelectResp selectResp = new Gson().fromJson(new Gson().toJson(item.getTopicSelect().get(i)), SelectResp.class);
                    View view = inflater.inflate(R.layout.item_exam_select, null);
                    View check = view.findViewById(R.id.item_exam_select_check);
                    TextView txt = (TextView) view.findViewById(R.id.item_exam_select_txt);
                    txt.setText(selectResp.getNo() + "：" + selectResp.getValue());
                    // Tags 1, 2 and 3 each choose their own check icon and text color. Any other
                    // tag keeps the defaults of the inflated layout.
                    if (selectResp.getTag() == 1) {
                        check.setBackgroundResource(R.mipmap.ic_checked_corr);
                        txt.setTextColor(Color.parseColor("#49C060"));
                    } else if (selectResp.getTag() == 2) {
                        check.setBackgroundResource(R.mipmap.ic_checked_uncorr);
                        txt.setTextColor(Color.parseColor("#FF403F"));
                    } else if (selectResp.getTag() == 3) {
                        check.setBackgroundResource(R.mipmap.ic_uncheck);
                        txt.setTextColor(Color.parseColor("#de000000"));
                    }
                    linearLayout.addView(view);
                }
            }
        } else if (item.getTopicType() == 5) {
            TextView textView = (TextView) inflater.inflate(R.layout.text, null);
            // The answer object is shown through its toString, with no formatting of its own.
            textView.setText(item.getDoctorAnswer().toString());
            linearLayout.addView(textView);
        }

    }
}
