/*
 * Shows exam entries from ExamResp in item_exam rows, with the exam status driving three things.
 * It sets the status label for values -1 to 3. It sets the styling: statuses 0 and 2 use the
 * primary color, a dark title and the ic_right arrow, while all others are dimmed. It also sets
 * the tap action. Status 0 asks for confirmation in a CommonDialog before posting an ExamEvent,
 * and status 1 posts the event straight away. Statuses 2 and 3 open the result screen, while -1
 * and unknown values do nothing.
 */
package com.valvator.doctor.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quamevik.baselibrary.util.DisplayUtils;
import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.event.ExamEvent;
import com.valvator.doctor.study.ExamResultActivity;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarksAdpter extends BaseAdapter<ExamResp> {
    /**
     * Needed for color resources in convert and for building the confirmation dialog in goFill.
     */
    private Context context;

    public MarksAdpter(Context mContext, List<ExamResp> mDatas) {
        super(mContext, R.layout.item_exam, mDatas);
        context = mContext;
    }

    @Override
    protected void convert(CommonHolder holder, final ExamResp item, int position) {
        holder.setTextOrHide(R.id.item_exam_title, item.getExamName());
        // A status outside -1 to 3 matches no branch and leaves the status label untouched.
        if (item.getExamStatus() == -1) {
            holder.setTextOrHide(R.id.item_exam_status, "已过期");
        } else if (item.getExamStatus() == 0) {
            holder.setTextOrHide(R.id.item_exam_status, "请填写");
        } else if (item.getExamStatus() == 1) {
            holder.setTextOrHide(R.id.item_exam_status, "答题中");
        } else if (item.getExamStatus() == 2) {
            holder.setTextOrHide(R.id.item_exam_status, "待点评");
        } else if (item.getExamStatus() == 3) {
            holder.setTextOrHide(R.id.item_exam_status, "已点评");
        }

        // Fetched so the title's top padding can be set; both branches apply the same 8 dp through
        // DisplayUtils.dp2px.
        TextView title = (TextView) holder.getView(R.id.item_exam_title);

        // The two branches set the same time text and padding and differ only in arrow icon and
        // text colors.
        if (item.getExamStatus() == 0 || item.getExamStatus() == 2) {
            holder.setTextOrHide(R.id.item_exam_time, "提交时间："+item.getSubmitTime());
            holder.setBackgroundResource(R.id.item_exam_arr, R.mipmap.ic_right);
            holder.setTextColor(R.id.item_exam_status, context.getResources().getColor(R.color.colorPrimary));
            holder.setTextColor(R.id.item_exam_title, Color.parseColor("#de000000"));
            title.setPadding(0, DisplayUtils.dp2px(8.0f), 0, 0);
        } else {
            holder.setTextOrHide(R.id.item_exam_time,"提交时间："+ item.getSubmitTime());
            holder.setBackgroundResource(R.id.item_exam_arr, R.mipmap.ic_arr_right);
            holder.setTextColor(R.id.item_exam_status, Color.parseColor("#8a000000"));
            holder.setTextColor(R.id.item_exam_title, Color.parseColor("#8a000000"));
            title.setPadding(0, DisplayUtils.dp2px(8.0f), 0, 0);
        }

        holder.setOnClickListener(R.id.item_exam_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 0 goes through the confirmation dialog; status 1 posts the same kind
                // of ExamEvent without asking.
                if (item.getExamStatus() == 0) {
                    goFill(item.getExamId());

                } else if (item.getExamStatus() == 1) {
                    EventBus.getDefault().post(new ExamEvent(item.getExamId()));
                } else if (item.getExamStatus() == 3||item.getExamStatus() == 2) {
                    ExamResultActivity.start(context, item.getExamId());

                }
            }
        });
    }

    /**
     * Shows a two-button confirmation with an empty title; only the positive button posts the
     * ExamEvent for the given id, and each button dismisses the dialog itself.
     */
    private void goFill(final String  id){
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage("确认前往答题？").setTitle("").setSingle(false).setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                EventBus.getDefault().post(new ExamEvent(id));
                dialog.dismiss();

            }

            @Override
            public void onNegtiveClick() {

                dialog.dismiss();

            }
        }).show();
    }
}
