/*
 * Shows one study-plan entry per ScheduleListBean and routes taps on it. Binding takes the label
 * texts from isFinal, the label background from isAvailable and the status text from finishStatus.
 * A tap on the row either plays the video, after checking the App status against the video's
 * authority flag, or for an unavailable final paper shows a hint dialog. A tap on the label posts
 * an ExamEvent with the exam and schedule ids on the default EventBus. The three dialogs are built
 * on first use and reused afterwards.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.StudyPlanResp;
import com.valvator.doctor.event.ExamEvent;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.study.PolyvPlayerActivity;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudyPlanAdapter extends BaseAdapter<StudyPlanResp.ScheduleListBean> {
    /**
     * Each dialog field stays null until its dialog is first needed. It is then reused, bound to
     * the adapter's mContext.
     */
    private CommonDialog identyDialog = null;
    private CommonDialog commonDialog = null;
    private CommonDialog planDialog;

    public StudyPlanAdapter(Context context, List<StudyPlanResp.ScheduleListBean> data) {
        super(context, R.layout.item_study_plan, data);
    }

    @Override
    protected void convert(final CommonHolder holder, final StudyPlanResp.ScheduleListBean item, int position) {
        holder.loadImage(R.id.item_plan_bg, item.getCover());
        holder.setTextOrHide(R.id.item_plan_title, item.getTitle());
        // isFinal 1 hides the play button and clears the progress text. Any other value shows
        // "已观看：" followed by the progress.
        if (item.getIsFinal() == 1) {
            //最终试卷
            holder.setTextOrHide(R.id.item_plan_over, "最终试卷");
            holder.setVisible(R.id.item_plan_play, false);
            holder.setTextOrHide(R.id.item_plan_progress, "");
        } else {
            holder.setTextOrHide(R.id.item_plan_over, "课后试题");
            holder.setVisible(R.id.item_plan_play, true);
            holder.setTextOrHide(R.id.item_plan_progress, "已观看：" + item.getProgress());
        }
        // Only isAvailable 1 gets bg_btn_pri_h. Every other value gets the gray background.
        if (item.getIsAvailable() == 1) {
            //可处理
            holder.setBackgroundResource(R.id.item_plan_over, R.drawable.bg_btn_pri_h);
        } else {
            holder.setBackgroundResource(R.id.item_plan_over, R.drawable.bg_btn_gray_h);
        }
        // Only finish statuses 1 and 3 set the status label. Other values clear it.
        if (item.getFinishStatus() == 1) {
            //待测试
            holder.setTextOrHide(R.id.item_plan_status, "待测试");
            holder.setBackgroundResource(R.id.item_plan_status, R.drawable.bg_btn_pri_b);
        } else if (item.getFinishStatus() == 3) {
            //完成
            holder.setTextOrHide(R.id.item_plan_status, "已完成");
            holder.setBackgroundResource(R.id.item_plan_status, R.drawable.bg_btn_pri_g);
        } else {
            holder.setTextOrHide(R.id.item_plan_status, "");
        }
        holder.setOnClickListener(R.id.item_plan_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row click checks isFinal against 0 and 1 exactly, so any other value does
                // nothing on tap.
                if (item.getIsFinal() == 0) {
                    //非最终试卷
                    if (item.getVideoType() == 2){
                        PlayActivity.start(mContext, item.getPlayUrl(),item.getTitle());
                        return;
                    }
                    // Status 1 or 3 with authority 1 opens the verification dialog. Status 2 with
                    // authority 1 opens the review dialog. Every other combination plays through
                    // PolyvPlayerActivity in portrait with polyvid and videoId.
                    if ((App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) && item.getVideoAuthority() == 1) {
                        showIdentifyDialog();
                    } else if (App.getInstance().getStatus() == 2 && item.getVideoAuthority() == 1) {
                        showCommondialog();
                    } else {
                        PolyvPlayerActivity.start(mContext, PolyvPlayerActivity.PlayMode.portrait, item.getPolyvid(), null, false, false,item.getVideoId());
                    }
                } else if (item.getIsFinal() == 1 && item.getIsAvailable() == 0 && item.getFinishStatus() == 1) {
                    //最终试卷尚不可用
                    showDialog();
                }

            }
        });
        holder.setOnClickListener(R.id.item_plan_over, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are turned into strings by concatenation. The event is posted whatever
                // isAvailable holds, because the gray background only changes the look.
                EventBus.getDefault().post(new ExamEvent(item.getExamId() + "", item.getScheduleId() + ""));
            }
        });
    }

    private void showDialog() {
        // Built on the first call. Later calls only show the same instance again.
        if (planDialog == null) {
            planDialog = new CommonDialog(mContext);
            planDialog.setMessage("观看学习计划的所有课程，提交每一课程对应的试题后才能进行最终测试哦")
                    .setTitle("提示").setSingle(true).setPositive("好的").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    planDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
        planDialog.show();
    }


    private void showCommondialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
            // Same single-button pattern as showDialog, but with only a title and no message.
            commonDialog.setSingle(true).setPositive("好的").setTitle("认证资料审核中").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
        commonDialog.show();
    }

    private void showIdentifyDialog() {
        if (identyDialog == null) {
            identyDialog = new CommonDialog(mContext);
            // Two-button dialog. The positive button dismisses and then opens
            // SchoolCertificateActivity for doctor category 8, or CertificateActivity for any
            // other category. The negative button only dismisses.
            identyDialog.setTitle("您还未进行实名认证").setPositive("去认证").setNegtive("先看看").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    identyDialog.dismiss();
                    if (App.getDoctorCategory()==8){
                        SchoolCertificateActivity.start(mContext);
                    }else {
                        CertificateActivity.start(mContext);
                    }
                }

                @Override
                public void onNegtiveClick() {
                    identyDialog.dismiss();
                }
            });
        }
        identyDialog.show();
    }
}
