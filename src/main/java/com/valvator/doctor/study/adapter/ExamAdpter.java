/*
 * Binds exams to rows showing the name, a status label and an optional validity date, and styles
 * each row as active or greyed out by status. Status codes -1 to 3 map to the expired, to fill in,
 * in progress, submitted and reviewed labels. Tapping a row posts an ExamEvent with the exam id on
 * the default EventBus rather than calling a listener, so a subscriber elsewhere handles the tap.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DensityUtils;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.event.ExamEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamAdpter extends BaseAdapter<ExamResp> {
    /**
     * Kept to resolve the primary color resource during convert.
     */
    private Context context;
    public ExamAdpter(Context mContext, List<ExamResp> mItems) {
        super(mContext, R.layout.item_exam, mItems);
        context = mContext;
    }

    @Override
    protected void convert(CommonHolder holder,final ExamResp item, int position) {
        holder.setText(R.id.item_exam_title, item.getExamName());
        // A status outside -1 to 3 sets no label, so a recycled row keeps the label it last
        // showed.
        if (item.getExamStatus()==-1){
            holder.setText(R.id.item_exam_status, "已过期");
        }else  if (item.getExamStatus()==0){
            holder.setText(R.id.item_exam_status, "去填写");
        }else  if (item.getExamStatus()==1){
            holder.setText(R.id.item_exam_status, "答题中");
        }else  if (item.getExamStatus()==2){
            holder.setText(R.id.item_exam_status, "已提交");
        }else  if (item.getExamStatus()==3){
            holder.setText(R.id.item_exam_status, "已点评");
        }

        TextView examTitle = (TextView) holder.getView(R.id.item_exam_title);

        // Only statuses 0 and 1 get the primary-colored label and dark title; every other status
        // takes the greyed-out branch.
        if (item.getExamStatus()==0 || item.getExamStatus()==1) {
            // Without a validity time, the time line is hidden and the title has no top padding.
            // With one, the time line is shown and the title is pushed down by 8dp.
            if (TextUtils.isEmpty(item.getValidTime())){
                holder.setVisible(R.id.item_exam_time, false);
                holder.setBackgroundRes(R.id.item_exam_arr, R.mipmap.ic_arr_right);
                holder.setTextColor(R.id.item_exam_status, context.getResources().getColor(R.color.colorPrimary));
                holder.setTextColor(R.id.item_exam_title, Color.parseColor("#de000000"));
                examTitle.setPadding(0, 0, 0, 0);
            }else {
                holder.setText(R.id.item_exam_time, "有效日期：" + item.getValidTime());
                holder.setVisible(R.id.item_exam_time, true);
                holder.setBackgroundRes(R.id.item_exam_arr, R.mipmap.ic_right);
                holder.setTextColor(R.id.item_exam_status, context.getResources().getColor(R.color.colorPrimary));
                holder.setTextColor(R.id.item_exam_title, Color.parseColor("#de000000"));
                examTitle.setPadding(0, DensityUtils.dp2px(8), 0, 0);
            }
        } else {
            // Visibility, arrow, colors and padding are all reset here because a recycled row
            // would otherwise keep the previous exam's active styling.
            holder.setVisible(R.id.item_exam_time, false);
            holder.setBackgroundRes(R.id.item_exam_arr, R.mipmap.ic_arr_right);
            holder.setTextColor(R.id.item_exam_status, Color.parseColor("#8a000000"));
            holder.setTextColor(R.id.item_exam_title, Color.parseColor("#8a000000"));
            examTitle.setPadding(0, 0, 0, 0);
        }

        // The listener captures the final item, so the event carries the id of the exam bound at
        // this point.
        holder.setOnClickListener(R.id.item_exam_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ExamEvent( item.getExamId()));
            }
        });
    }


}
