/*
 * Lists tasks with a coin reward and a button whose label and background follow the task status: 1
 * means "go complete", 2 means "claim", and any other status means "completed". The same TaskResp
 * is stored as the tag of both the button and the whole row, and each click handler reads it back
 * from there. A button tap on a claimable task reports the row position to the listener set
 * through setListenner. A tap on the row routes by task code to a certificate screen, the study
 * video screen or the reward screen.
 */
package com.valvator.doctor.home.adapter;

import android.content.Context;
import android.view.View;

import com.quamevik.baselibrary.uis.adapters.BaseAdapter;
import com.quamevik.baselibrary.uis.adapters.CommonHolder;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.TaskResp;
import com.valvator.doctor.home.RewardActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.study.StudyVideoActivity;
import com.valvator.doctor.utils.ViewPosationListenner;

import java.util.List;

public class TaskAdapter extends BaseAdapter<TaskResp> {
    /**
     * The listener stays null until setListenner is called. The button handler checks for null
     * before each use.
     */
    ViewPosationListenner listenner;

    public void setListenner(ViewPosationListenner listenner) {
        this.listenner = listenner;
    }

    public TaskAdapter(Context context, List<TaskResp> list) {
        super(context, R.layout.item_task, list);
    }

    @Override
    protected void convert(CommonHolder holder, TaskResp item, int position) {
        holder.setTextOrHide(R.id.item_task_title, item.getTaskName()).
                setTextOrHide(R.id.item_task_desc, item.getTaskDesc()).
                setTextOrHide(R.id.item_task_mxb, "+" + item.getMxb() + "金币");
        // Statuses 1 and 2 share the blue background and differ only in label. Every other status
        // value gets the completed label and the gray background.
        if (item.getStatus() == 1) {
            holder.setTextOrHide(R.id.item_task_btn, "去完成").
                    setBackgroundResource(R.id.item_task_btn, R.drawable.bg_blue_29);
        } else if (item.getStatus() == 2) {
            holder.setTextOrHide(R.id.item_task_btn, "领取").
                    setBackgroundResource(R.id.item_task_btn, R.drawable.bg_blue_29);
        } else {
            holder.setTextOrHide(R.id.item_task_btn, "已完成").
                    setBackgroundResource(R.id.item_task_btn, R.drawable.bg_gray_29);
        }
        holder.setTag(R.id.item_task_btn, item).
                setOnClickListener(R.id.item_task_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is read back from the view tag set just above, so setTag must
                        // keep storing the TaskResp.
                        TaskResp taskResp = (TaskResp) view.getTag();
                        // Only status 2 reports a tap. The position passed is the one captured
                        // when this row was bound.
                        if (taskResp.getStatus() == 2) {
                            if (listenner != null) {
                                listenner.itemView(position);
                            }
                        }
                    }
                });
        holder.setTag(R.id.item_task_layout, item).
                setOnClickListener(R.id.item_task_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TaskResp taskResp = (TaskResp) view.getTag();
                        // For the authentication task with status 1, a doctor category of 8 opens
                        // SchoolCertificateActivity, and every other category opens
                        // CertificateActivity. With any other status the tap does nothing.
                        if (taskResp.getTaskCode().equals("doctor_authentication")) {
                            if (taskResp.getStatus() == 1) {
                                if (App.getDoctorCategory() == 8) {
                                    SchoolCertificateActivity.start(mContext);
                                } else {
                                    CertificateActivity.start(mContext);
                                }
                            }
                        } else if (taskResp.getTaskCode().equals("doctor_study")) {
                            // The study task opens StudyVideoActivity with null and -1, and only
                            // while its status is 1.
                            if (taskResp.getStatus() == 1) {
                                StudyVideoActivity.start(mContext,null,-1);
                            }
                        } else {
                            //跳转到我的奖励页面
                            if (taskResp.getIsToDetail() == 1) {
                                // Task codes other than the two above open RewardActivity with the
                                // task name and code, but only when isToDetail is 1.
                                RewardActivity.start(mContext,taskResp.getTaskName(),taskResp.getTaskCode());
                            }
                        }
                    }
                });
    }
}
