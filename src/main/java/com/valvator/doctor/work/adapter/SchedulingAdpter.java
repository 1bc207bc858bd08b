/*
 * Schedule management list in which each day row has three buttons, one per period. For a period
 * whose value is 0, a tap stores the period code in ap and the row index in pos, then showDialog
 * asks for confirmation. On confirm, the bean and period are passed to SchedulingCallBack. For a
 * scheduled period, a tap opens SchedulCancelActivity, except on row 0, where a toast refuses
 * instead. ap and pos are shared fields that each click writes just before they are read.
 */
package com.valvator.doctor.work.adapter;

import android.app.Activity;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.SchedulingResp;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.activity.SchedulCancelActivity;

import java.util.List;

/**
 * 排班管理的Adapter
 */

public class SchedulingAdpter extends BaseAdapter<SchedulingResp> {

    Activity mActivity;
    /**
     * Written by each button click just before showDialog, which reads it to pick the message and
     * to pass to the callback.
     */
    int ap;//时段：2上午，3下午，4晚上
    /**
     * Row index of the last tapped button. The dialog text and the confirm handler both read
     * mItems at this index, so they depend on no other button tap happening while the dialog is
     * open.
     */
    int pos;
    /**
     * Created on first use and then reused; each showDialog call replaces its message and its
     * bottom listener.
     */
    CommonDialog dialog;
    /**
     * Stays null until setCallBack is called, and while null, confirming only closes the dialog.
     */
    SchedulingCallBack callBack;


    public SchedulingAdpter(Activity activity, List<SchedulingResp> items) {
        super(activity, R.layout.item_scheduling, items);
        mActivity = activity;
    }

    @Override
    protected void convert(CommonHolder holder, SchedulingResp bean, int position) {
        holder.setTextOrHide(R.id.item_scheduling_day, bean.getDay())
                .setTextOrHide(R.id.item_scheduling_week,bean.getWeek());

        if (bean.getMorning() == 0){
            holder.setTextOrHide(R.id.item_scheduling_morning,"设置排班")
                    .setBackgroundResource(R.id.item_scheduling_morning,R.drawable.bg_btn_blue_h_22);
        }else {
            holder.setTextOrHide(R.id.item_scheduling_morning,"取消排班");
            // A scheduled period in row 0 is drawn gray because its click handler refuses
            // cancellation. Scheduled periods in other rows get the orange background.
            if (position==0) {
                holder.setBackgroundResource(R.id.item_scheduling_morning, R.drawable.bg_btn_gray_20_h);
            }else {
                holder.setBackgroundResource(R.id.item_scheduling_morning, R.drawable.bg_btn_oringe_h_22);
            }
        }

        if (bean.getAfternoon() == 0){
            holder.setTextOrHide(R.id.item_scheduling_afternoon,"设置排班")
                    .setBackgroundResource(R.id.item_scheduling_afternoon,R.drawable.bg_btn_blue_h_22);
        }else {
            holder.setTextOrHide(R.id.item_scheduling_afternoon,"取消排班");
            if (position==0) {
                holder.setBackgroundResource(R.id.item_scheduling_afternoon, R.drawable.bg_btn_gray_20_h);
            }else {
                holder.setBackgroundResource(R.id.item_scheduling_afternoon, R.drawable.bg_btn_oringe_h_22);
            }
        }

        if (bean.getNight() == 0){
            holder.setTextOrHide(R.id.item_scheduling_night,"设置排班")
                    .setBackgroundResource(R.id.item_scheduling_night,R.drawable.bg_btn_blue_h_22);
        }else {
            holder.setTextOrHide(R.id.item_scheduling_night,"取消排班");
            if (position==0) {
                holder.setBackgroundResource(R.id.item_scheduling_night, R.drawable.bg_btn_gray_20_h);
            }else {
                holder.setBackgroundResource(R.id.item_scheduling_night, R.drawable.bg_btn_oringe_h_22);
            }
        }

        // The position is stored as the tag so the handler reads the current row from mItems at
        // click time.
        holder.setTag(R.id.item_scheduling_morning, position);
        holder.setOnClickListener(R.id.item_scheduling_morning, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pos = (int) v.getTag();
                //设置排班
                ap = 2;
                // A value of 0 means not yet scheduled, so the set dialog is shown. Any other
                // value makes the tap a cancel request.
                if (mItems.get(pos).getMorning()==0) {
                    showDialog();
                }else {//取消排班
                    // Row 0 cannot be cancelled, matching its gray background. For other rows, the
                    // cancel screen receives the row's sort day, period code 2 and weekday.
                    if (pos==0){
                        SystemToast.makeTextShow("医生只能取消次日排班");
                    }else {
                        SchedulCancelActivity.start(mActivity, mItems.get(pos).getSortDay(), ap, mItems.get(pos).getWeek());
                    }
                }

            }
        });

        holder.setTag(R.id.item_scheduling_afternoon, position);
        holder.setOnClickListener(R.id.item_scheduling_afternoon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pos = (int) v.getTag();
                //设置排班
                ap = 3;
                // Same flow as the morning button, but with period code 3 and the afternoon value.
                if (mItems.get(pos).getAfternoon()==0) {
                    showDialog();
                }else {//取消排班
                    if (pos==0){
                        SystemToast.makeTextShow("医生只能取消次日排班");
                    }else {
                        SchedulCancelActivity.start(mActivity, mItems.get(pos).getSortDay(), ap, mItems.get(pos).getWeek());
                    }
                }

            }
        });

        holder.setTag(R.id.item_scheduling_night, position);
        holder.setOnClickListener(R.id.item_scheduling_night, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pos = (int) v.getTag();
                //设置排班
                ap = 4;
                // Same flow again, with period code 4 and the night value.
                if (mItems.get(pos).getNight()==0) {
                    showDialog();
                }else {//取消排班
                    if (pos==0){
                        SystemToast.makeTextShow("医生只能取消次日排班");
                    }else {
                        SchedulCancelActivity.start(mActivity, mItems.get(pos).getSortDay(), ap, mItems.get(pos).getWeek());
                    }
                }

            }
        });

    }

    /**
     * 弹出设置排班的提示dialog
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new CommonDialog(mContext).setPositive("确认排班");
        }
        // ap picks the wording, and any value other than 2 or 3 falls through to the night text.
        if (ap == 2) {
            dialog.setMessage("请确认是否设置" + mItems.get(pos).getDay() + "上午排班，设置后患者可预约门诊");
        } else if (ap ==3){
            dialog.setMessage("请确认是否设置" + mItems.get(pos).getDay() + "下午排班，设置后患者可预约门诊");
        } else {
            dialog.setMessage("请确认是否设置" + mItems.get(pos).getDay() + "晚上排班，设置后患者可预约门诊");
        }
        // The confirm handler reads the ap and pos fields when the button is pressed, not when the
        // dialog opened.
        dialog.setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The bean at pos and the period ap go to the callback before the dialog closes.
                // The adapter itself does not change the bean's period value.
                if (callBack != null)
                    callBack.onSureClick(mItems.get(pos), ap);
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * If this is never called, confirming a new schedule only closes the dialog.
     */
    public void setCallBack(SchedulingCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置排班确认的回调接口
     */
    public interface SchedulingCallBack {
        /**
         * period is the code 2, 3 or 4 that was held in ap when the dialog was confirmed.
         */
        void onSureClick(SchedulingResp bean, int period);
    }

}
