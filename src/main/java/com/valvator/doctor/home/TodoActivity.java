package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.TodoResp;
import com.valvator.doctor.event.TodoEvent;
import com.valvator.doctor.home.adapter.TodoAdpter;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.study.ExamActivity;
import com.valvator.doctor.study.ExamPreActivity;
import com.valvator.doctor.study.ExamResultActivity;
import com.valvator.doctor.study.StudyPlanActivity;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.activity.PatientConsulActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：代办事项
 */

public class TodoActivity extends CommonActivity {
    @BindView(R.id.todo_title)
    TitleBarLayout todoTitle;
    @BindView(R.id.pre_recycler_view)
    RecyclerView preRecyclerView;
    private List<TodoResp> respList = new ArrayList<>();
    TodoAdpter adpter;
    private CommonDialog joinDialog;
    /**
     * Built on first use in showJoinPlanDialog and reused after that.
     */
    private CommonDialog planDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_todo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        todoTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        preRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adpter = new TodoAdpter(this, respList);
        preRecyclerView.setAdapter(adpter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPageEnd and onPause calls in onPause.
        MobclickAgent.onPageStart("activity_to_do");
        MobclickAgent.onResume(this);
        // A new timestamp and a signature derived from it are made for every request.
        long timeTemps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timeTemps);
        // Because this runs on every resume, returning from another screen reloads the list.
        AppService.getInstance().todoFunc(sign, timeTemps, "todoBusiness").subscribe(new ApiSubscriber<BBDPageListEntity<TodoResp>>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On error only a toast is shown, and the current rows are kept.
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(BBDPageListEntity<TodoResp> todoResp) {
                // The reply replaces the whole list instead of adding to it.
                respList.clear();
                respList.addAll(todoResp.getData());
                adpter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("activity_to_do");
        MobclickAgent.onPause(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TodoActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(TodoEvent todoEvent) {
        // The item's type decides the action. "exam" and "Questionnaire" both check the exam
        // status. "orderIm" and "phone" open PatientConsulActivity and close this screen.
        // "followUp" and "tiwen" only close it. "schedule" opens the study plan with its id.
        // "onlinePprescription" opens the consultation screen but keeps this one open. Any other
        // type does nothing.
        if (respList.get(todoEvent.getPosation()).getType().equals("exam")) {//考试
            examId = respList.get(todoEvent.getPosation()).getExamId();
            scheduleId = respList.get(todoEvent.getPosation()).getScheduleId();
            // Every callback branch in getExamStatus closes this loading message.
            showLoadingMsg("加载中。。。");
            getExamStatus();
        } else if (respList.get(todoEvent.getPosation()).getType().equals("orderIm")) {
            PatientConsulActivity.start(this);
            finish();
        } else if (respList.get(todoEvent.getPosation()).getType().equals("phone")) {
            PatientConsulActivity.start(this);
            finish();
        } else if (respList.get(todoEvent.getPosation()).getType().equals("followUp")) {
            finish();
        } else if (respList.get(todoEvent.getPosation()).getType().equals("tiwen")) {
            finish();
        } else if (respList.get(todoEvent.getPosation()).getType().equals("Questionnaire")) {
            //问卷考试
            examId = respList.get(todoEvent.getPosation()).getExamId();
            scheduleId = respList.get(todoEvent.getPosation()).getScheduleId();
            showLoadingMsg("加载中。。。");
            getExamStatus();
        } else if (respList.get(todoEvent.getPosation()).getType().equals("schedule")) {//学习计划

            StudyPlanActivity.start(this, respList.get(todoEvent.getPosation()).getScheduleId());
        } else if (respList.get(todoEvent.getPosation()).getType().equals("onlinePprescription")) {
            PatientConsulActivity.start(this);
        }
    }

    /**
     * Set before getExamStatus runs. Both the request and the screens opened from its reply read
     * it.
     */
    private String examId;

    private void getExamStatus() {
        long timeTemps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(timeTemps);
        // The reply's examStatus string decides what happens next.
        AppService.getInstance().getExamStatus(sign, timeTemps, examId, scheduleId, null).subscribe(new ApiSubscriber<ExamStatusResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
                hideLoadingMsg();
            }

            @Override
            public void onNext(ExamStatusResp examStatusResp) {
                // scheduleId is replaced with the value in the reply, so the screens that follow
                // and the plan dialog use it.
                scheduleId = examStatusResp.getScheduleId();
                // Status "1" opens ExamPreActivity with the type name, "2" opens ExamActivity, "3"
                // opens ExamResultActivity with only examId, and "5" shows the plan dialog. Any
                // other status shows its statusMsg as a toast.
                if (examStatusResp.getExamStatus().equals("1")) {
                    hideLoadingMsg();
                    ExamPreActivity.start(TodoActivity.this, examId, scheduleId, examStatusResp.getTypeName());
                } else if (examStatusResp.getExamStatus().equals("2")) {
                    hideLoadingMsg();
                    ExamActivity.start(TodoActivity.this, examId, scheduleId);
                } else if (examStatusResp.getExamStatus().equals("3")) {
                    hideLoadingMsg();
                    ExamResultActivity.start(TodoActivity.this, examId);
                } else if (examStatusResp.getExamStatus().equals("5")) {
                    hideLoadingMsg();
                    showJoinPlanDialog();
                } else {
                    SystemToast.makeTextShow(examStatusResp.getStatusMsg());
                    hideLoadingMsg();
                }
            }
        });
    }

    private void showJoinPlanDialog() {
        // The dialog and its text are built only once.
        if (planDialog == null) {
            planDialog = new CommonDialog(this);
            planDialog.setMessage("该问卷为学习计划最终测试问卷，需要参与该学习计划并完成所有课后测试后才能填写").setTitle("提示")
                    .setSingle(false).setPositive("进入学习计划");
        }
        // The listener is set again on every show. The positive button reads scheduleId when it is
        // clicked, so it uses the value from the latest status reply.
        planDialog.setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                StudyPlanActivity.start(TodoActivity.this, scheduleId);
                planDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                planDialog.dismiss();
            }
        }).show();

    }

    private String schedulId;
    /**
     * Set when an exam item is tapped and again from the status reply. The plan dialog reads it.
     */
    private String scheduleId;
}
