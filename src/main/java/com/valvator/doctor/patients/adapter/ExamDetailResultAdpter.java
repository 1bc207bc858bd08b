/*
 * Renders each question of a submitted questionnaire: numbered text, optional question images and
 * the recorded answer. Question images arrive as one comma-separated string. A single URL goes
 * into one image view; several go into a nested two-column grid backed by ImageAdpter. Choice
 * questions rebuild a list of inflated option rows and highlight the options found in the answer
 * string. Question-and-answer and fill-in questions show the answer as plain text.
 */
package com.valvator.doctor.patients.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.patients.BigImageScanActivity;
import com.valvator.doctor.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamDetailResultAdpter extends BaseAdapter<ExamDetailResp.ExamTopicListBean> {

    /**
     * Created once from the constructor's context and reused for every option row inflated in
     * convert.
     */
    private LayoutInflater inflater;

    public ExamDetailResultAdpter(Context context, List<ExamDetailResp.ExamTopicListBean> lists) {
        super(context, R.layout.item_exam_datail, lists);
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(CommonHolder holder, ExamDetailResp.ExamTopicListBean item, int position) {


        // Numbering is 1-based from the adapter position; position 0 gives "1、" before the
        // question text.
        holder.setTextOrHide(R.id.tv_title, (position + 1) + "、" + item.getTopicContent());

        if (!StringUtil.isEmpty(item.getTopicImg())) {
            // "a,b" splits into two URLs and takes the grid path, while a string without a comma
            // yields one URL.
            final String[] url = item.getTopicImg().split(",");
            // One URL: the grid is hidden and the single image opens in the full-size viewer at
            // index 0.
            if (url.length == 1) {
                holder.setVisible(R.id.recyclerView, false);

                ImageView imageView = holder.getView(R.id.iv_image);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(url[0]);
                    BigImageScanActivity.Start(mContext, list, 0);

                });
                ImageLoader2.loadImage(mContext, url[0], imageView);

            } else {
                // Several URLs: the single image is hidden and the grid shows every URL.
                holder.setVisible(R.id.iv_image, false);

                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                recyclerView.setVisibility(View.VISIBLE);

                // A new layout manager and ImageAdpter are created on each bind of a multi-image
                // row.
                GridLayoutManager manager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);
                List<String> list = Arrays.asList(url);
                ImageAdpter imageAdpter = new ImageAdpter(mContext, list);
                recyclerView.setAdapter(imageAdpter);


            }

        } else {

            // With no image string, both image areas are hidden, so a recycled row does not show
            // an earlier question's pictures.
            holder.setVisible(R.id.recyclerView, false);
            holder.setVisible(R.id.iv_image, false);

        }


        //题目类型：单选题、多选题、问答题、填空题
        if (item.getTopicTypeValue().equals("single_election") ||
                item.getTopicTypeValue().equals("multiple_selection")) {


            // For choice questions the text answer is hidden and the option list is shown instead;
            // getTopicTypeValue() must be non-null here.
            holder.setVisible(R.id.tv_answer, false);

            LinearLayout linearLayout = holder.getView(R.id.lin_answer);
            linearLayout.setVisibility(View.VISIBLE);
            // Option rows from a previous bind are removed first; otherwise a recycled row would
            // pile up options.
            linearLayout.removeAllViews();


            for (int i = 0; i < item.getTopicSelect().size(); i++) {
                ExamDetailResp.ExamTopicListBean.TopicSelectBean listBean = item.getTopicSelect().get(i);
                //加载需要xml布局文件
                @SuppressLint("InflateParams") View itemView = inflater.inflate(R.layout.item_exam_answer_select, null);

                ImageView imageView = itemView.findViewById(R.id.iv_image);
                TextView tv = itemView.findViewById(R.id.tv_answer);
                TextView noTv = itemView.findViewById(R.id.tv_no);
                ImageView imageViewCheck = itemView.findViewById(R.id.checkbox);

                // An option counts as chosen when the whole answer string contains its number,
                // tested with String.contains. For example, answer "A,C" marks options A and C.
                imageViewCheck.setImageResource(item.getAnswer().contains(listBean.getNo()) ? R.mipmap.ic_checked_corr : R.mipmap.ic_uncheck);

                // Chosen options are drawn in green, the others in translucent black; the same
                // test drives both views and the check icon.
                noTv.setTextColor(item.getAnswer().contains(listBean.getNo()) ?
                        Color.parseColor("#49C060") : Color.parseColor("#8a000000"));
                tv.setTextColor(item.getAnswer().contains(listBean.getNo()) ?
                        Color.parseColor("#49C060") : Color.parseColor("#8a000000"));
                // The option number is followed by a full-width colon.
                noTv.setText(String.format("%s：", listBean.getNo()));
                tv.setText(listBean.getValue());
                // The option image shows only when upImgList is non-empty. It is treated as one
                // URL, not split, and opens alone in the viewer.
                if (!StringUtil.isEmpty(listBean.getUpImgList())) {
                    imageView.setVisibility(View.VISIBLE);

                    ImageLoader2.loadImage(mContext, listBean.getUpImgList(), imageView);
                    imageView.setOnClickListener((v) -> {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(listBean.getUpImgList());
                        BigImageScanActivity.Start(mContext, list, 0);


                    });

                } else {
                    imageView.setVisibility(View.GONE);
                }
                linearLayout.addView(itemView);


            }


        } else if (item.getTopicTypeValue().equals("question_answer") ||
                item.getTopicTypeValue().equals("fill_blanks")) { //问答题、填空题
            // For question-and-answer and fill-in types, the option list is hidden and the answer
            // text shown. Any other type value matches neither branch, so its answer views keep
            // their previous visibility.
            holder.setVisible(R.id.lin_answer, false);

            holder.setVisible(R.id.tv_answer, true);
            // An empty answer shows "无" after the "答案：" prefix.
            holder.setTextOrHide(R.id.tv_answer, "答案：" + ((StringUtil.isEmpty(item.getAnswer()) ? "无" : item.getAnswer())));


        }


    }
}
