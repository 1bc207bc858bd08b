/*
 * Renders the graded result of each exam topic: a numbered question, a correct or wrong mark,
 * optional question images, the correct and given answers, and either a list of options or a
 * score. Topic types 1 and 2 take the option path, and type 5 takes the free-answer path with a
 * score. Option rows and the score view are inflated into the row's container on every bind after
 * it is cleared, so recycled rows never pile up old children.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.TopicSelectBean;
import com.valvator.doctor.chart.ImageScanActivity;
import com.valvator.doctor.widght.NinePictureLayout;
import com.valvator.doctor.widght.TagImageView;

import java.util.List;

public class ExamResultAdpter extends BaseAdapter<AskResp.ExamTopicListBean> {
    /**
     * Shared inflater for the option and score views added during convert.
     */
    LayoutInflater inflater;

    public ExamResultAdpter(Context mContext, List<AskResp.ExamTopicListBean> mItems) {
        super(mContext, R.layout.item_exam_result, mItems);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void convert(CommonHolder holder, final AskResp.ExamTopicListBean item, int position) {
        // Numbering follows adapter position, so the first row shows 1 whatever topic number the
        // data holds.
        int index = position + 1;
        holder.setText(R.id.item_result_ask, index + "、" + item.getTopicContent());

        // Any isCorrect value other than 1 shows the wrong mark.
        if (item.getIsCorrect() == 1) {
            holder.setImageResource(R.id.item_result_tag, R.mipmap.ic_correct);
        } else {
            holder.setImageResource(R.id.item_result_tag, R.mipmap.ic_wrong);
        }

        NinePictureLayout imageView = (NinePictureLayout) holder.getView(R.id.item_result_img);
        if (!TextUtils.isEmpty(item.getTopicImg())) {
            // A comma-separated url string feeds the nine-image grid; an empty string clears the
            // grid by passing null.
            String[] urls = item.getTopicImg().split(",");
            imageView.setUrlList(urls);
        } else {
            imageView.setUrlList((String[]) null);
        }
        LinearLayout layout = (LinearLayout) holder.getView(R.id.item_result_layout);
        TextView ansyTv = (TextView) holder.getView(R.id.item_result_ans);
        // Clearing first is required because convert adds children to this layout on each bind,
        // and recycled rows would otherwise show options from earlier topics.
        layout.removeAllViews();

        if (item.getTopicType() == 1 || item.getTopicType() == 2) {
            holder.setVisible(R.id.item_result_tag, true);

            // The correct answer is always green, and the given answer is green when isCorrect is
            // 1 and red otherwise. The two parts are joined with no separator between them.
            StringBuilder sansys = new StringBuilder("正确答案是");
            sansys.append("<font color='#49C060'>");
            sansys.append(item.getCorrectAnswer());
            sansys.append("</font>");

            sansys.append("你的答案是");

            if (item.getIsCorrect() == 1) {
                sansys.append("<font color='#49C060'>");
                sansys.append(item.getDoctorAnswer());
                sansys.append("</font>");
            } else {
                sansys.append("<font color='#FF403F'>");
                sansys.append(item.getDoctorAnswer());
                sansys.append("</font>");
            }
            ansyTv.setText(Html.fromHtml(sansys.toString()));


            if (item.getTopicSelect() != null) {
                for (int i = 0; i < item.getTopicSelect().size(); i++) {


                    // Each option is serialized to JSON with Gson and parsed back, so any element
                    // whose fields match TopicSelectBean becomes one regardless of the list's
                    // declared element type.
                    TopicSelectBean selectBean = (new Gson().fromJson(new Gson().toJson(item.getTopicSelect().get(i)), TopicSelectBean.class));

                    // A fresh option view is inflated per option; none is reused across binds.
                    View viewView = inflater.inflate(R.layout.item_exam_select, null);
                    View check = viewView.findViewById(R.id.item_exam_select_check);
                    TextView valueTxt = (TextView) viewView.findViewById(R.id.item_exam_select_txt);
                    TextView noTxt = (TextView) viewView.findViewById(R.id.item_exam_select_option);
                    TagImageView img = (TagImageView) viewView.findViewById(R.id.item_exam_select_img);

                    // An option with an image shows it and opens the image viewer with the stored
                    // path when tapped; otherwise the image view is hidden.
                    if (!TextUtils.isEmpty(selectBean.getUpImgList())) {
                        img.setVisibility(View.VISIBLE);
                        img.setPath(selectBean.getUpImgList());
                        ImageLoader2.loadImage(mContext, selectBean.getUpImgList(), img);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TagImageView clickedImg = (TagImageView) v;
                                ImageScanActivity.start(mContext, null, clickedImg.getPath());
                            }
                        });
                    } else {
                        img.setVisibility(View.GONE);
                    }


                    valueTxt.setText(selectBean.getValue());
                    noTxt.setText(selectBean.getNo());

                    // Tag 1 shows the green correct check, 2 the red wrong check and 3 the neutral
                    // unchecked state. Any other tag keeps the option layout's defaults.
                    if (selectBean.getTag() == 1) {
                        check.setBackgroundResource(R.mipmap.ic_checked_corr);
                        valueTxt.setTextColor(Color.parseColor("#49C060"));
                        noTxt.setTextColor(Color.parseColor("#49C060"));
                    } else if (selectBean.getTag() == 2) {
                        check.setBackgroundResource(R.mipmap.ic_checked_uncorr);
                        valueTxt.setTextColor(Color.parseColor("#FF403F"));
                        noTxt.setTextColor(Color.parseColor("#FF403F"));
                    } else if (selectBean.getTag() == 3) {
                        check.setBackgroundResource(R.mipmap.ic_uncheck);
                        valueTxt.setTextColor(Color.parseColor("#de000000"));
                        noTxt.setTextColor(Color.parseColor("#de000000"));
                    }
                    layout.addView(viewView);
                }
            }
        } else if (item.getTopicType() == 5) {

            // toString is called on the doctor's answer here, so it must be non-null on this path.
            if (TextUtils.isEmpty(item.getDoctorAnswer().toString())) {
                ansyTv.setText("你的答案是：无");
            } else {
                ansyTv.setText("你的答案是：" + item.getDoctorAnswer().toString());
            }

            // The score view is added even when the score is empty, in which case it holds empty
            // text.
            TextView valueTxt = (TextView) inflater.inflate(R.layout.text,null);
            // Type 5 hides the correct or wrong mark that was set above.
            holder.setVisible(R.id.item_result_tag, false);
            StringBuilder sansys = new StringBuilder();
            if (!TextUtils.isEmpty(item.getDoctorTopicScore())) {
                sansys.append("分数：");
                sansys.append("<font color='#49C060'>");
                sansys.append(item.getDoctorTopicScore());
                sansys.append("</font>");
                sansys.append("分");
            }
            valueTxt.setText(Html.fromHtml(sansys.toString()));
            layout.addView(valueTxt);
        }
    }


}
