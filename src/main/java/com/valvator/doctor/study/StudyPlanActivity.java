/*
 * Shows one study plan, whose id arrives as the "INFO" intent extra, as a header with title,
 * subtitle, progress and description over a RecyclerView of its schedule entries. The plan is
 * requested from StudyPlanPresenter on every onResume and on pull-to-refresh. scheduleList then
 * fills the shared respList and the header from the reply. ExamEvent messages on the main thread
 * make it ask for an exam's status, and getExamStatus then opens the pre-exam, exam or result
 * screen depending on the returned code.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.StudyPlanResp;
import com.valvator.doctor.event.ExamEvent;
import com.valvator.doctor.presenter.StudyPlanPresenter;
import com.valvator.doctor.presenter.StudyPlanView;
import com.valvator.doctor.study.adapter.StudyPlanAdapter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.DescDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习计划详情
 **/

public class StudyPlanActivity extends CommonActivity implements StudyPlanView {

    @BindView(R.id.study_plan_title)
    TitleBarLayout studyPlanTitle;
    @BindView(R.id.study_plan_info)
    TextView studyPlanInfo;
    @BindView(R.id.study_plan_more)
    LinearLayout studyPlanMore;
    @BindView(R.id.study_plan_plan_title)
    TextView studyPlanPlanTitle; //学习计划的标题
    @BindView(R.id.study_plan_subtitle)
    TextView studyPlanSubtitle;//学习计划副标题
    @BindView(R.id.study_plan_progress)
    TextView studyPlanProgress; //完成/未完成
    @BindView(R.id.pre_recycler_view)
    RecyclerView preRecyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private StudyPlanPresenter presenter = null;
    /**
     * Backing list handed to StudyPlanAdapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    List<StudyPlanResp.ScheduleListBean> respList = new ArrayList<>();
    StudyPlanAdapter adapter = null;

    /**
     * Intent extra key shared by start and init for the schedule id.
     */
    private final static String INFO = "INFO";
    private DescDialog dialog = null;
    private String scheduleId;
    /**
     * Exam id from the latest ExamEvent, kept so getExamStatus can open the matching screen when
     * the status reply arrives.
     */
    private String examId;
    private CommonDialog joinDialog = null;
    /**
     * Full plan description from the last load; null until the first scheduleList call.
     */
    String desc = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void error(String error) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(StudyPlanView presenter) { }

    @Override
    protected void init(Bundle savedInstanceState) {
        studyPlanTitle.setTitle("学习计划");
        studyPlanTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new StudyPlanAdapter(this,respList);
        preRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        preRecyclerView.setAdapter(adapter);

        // No load is started here; onResume asks for the plan each time the screen comes back, so
        // the plan is reloaded after returning from another screen.
        presenter = new StudyPlanPresenter(this);
        getLifecycle().addObserver(presenter);
        scheduleId = getIntent().getStringExtra(INFO);
        // A pull re-requests the same schedule and, while waiting, fixes the RecyclerView size and
        // turns off its nested scrolling; scheduleList reverses both when the data lands.
        swipe.setOnRefreshListener(() -> {
            presenter.scheduleList(scheduleId);
            preRecyclerView.setHasFixedSize(true);
            preRecyclerView.setNestedScrollingEnabled(false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.scheduleList(scheduleId);
        preRecyclerView.setHasFixedSize(true);
        preRecyclerView.setNestedScrollingEnabled(false);
        MobclickAgent.onPageStart("StudyPlanActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StudyPlanActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Callers open the screen through this so the id lands under the INFO key that init reads.
     */
    public static void start(Context context, String scheduleId) {
        Intent intent = new Intent(context, StudyPlanActivity.class);
        intent.putExtra(INFO, scheduleId);
        context.startActivity(intent);
    }

    //查看更多的描述信息
    @OnClick(R.id.study_plan_more)
    public void onViewClicked() {
        // The dialog is built once and reused; it shows only after a load has set desc, so a tap
        // before that does nothing visible.
        if (dialog == null){
            dialog = new DescDialog(this);
        }
        if (desc != null){
            dialog.setTitle(desc);
            dialog.show();
        }
    }

    //计划列表
    @Override
    public void scheduleList(StudyPlanResp bean) {
        // Stops the pull-to-refresh spinner if this load came from a pull; for an onResume load it
        // is not spinning.
        if (swipe.isRefreshing()){
            swipe.setRefreshing(false);
        }
        // bean.getScheduleList() and getScheduleInfo() must be non-null, since addAll and the
        // header reads below would throw on null; an empty title or subtitle keeps the previous
        // text.
        respList.clear();
        respList.addAll(bean.getScheduleList());
        //标题
        if (!TextUtils.isEmpty(bean.getScheduleInfo().getScheduleTitle())) {
            studyPlanPlanTitle.setText(bean.getScheduleInfo().getScheduleTitle());
        }
        //副标题
        if (!TextUtils.isEmpty(bean.getScheduleInfo().getScheduleSubTitle())) {
            studyPlanSubtitle.setText(bean.getScheduleInfo().getScheduleSubTitle());
        }
        //完成度
        if (bean.getScheduleInfo().getFinishCount() == bean.getScheduleInfo().getTotalCount()) {
            studyPlanProgress.setText("完成");
        }else {
            studyPlanProgress.setText(bean.getScheduleInfo().getFinishCount() + "/" + bean.getScheduleInfo().getTotalCount());
        }
        //描述
        desc = bean.getScheduleInfo().getScheduleDesc();
        adapter.notifyDataSetChanged();
        // Descriptions over 90 characters are cut to 87 plus three dots, so the line never exceeds
        // 90; a 120-character text shows its first 87 and reveals the more link, which opens the
        // full text in the dialog.
        if (desc != null && desc.length()>90){
            studyPlanInfo.setText(bean.getScheduleInfo().getScheduleDesc().substring(0,87)+"...");
            studyPlanMore.setVisibility(View.VISIBLE);
        }else {
            studyPlanInfo.setText(bean.getScheduleInfo().getScheduleDesc());
        }
        preRecyclerView.setHasFixedSize(false);
        preRecyclerView.setNestedScrollingEnabled(true);
    }

    @Override
    public void getExamStatus(ExamStatusResp bean) {
        // Status codes 1, 2 and 3 each open a different screen, and any other code shows the
        // server's message; every branch hides the loading message that examEventBus showed.
        boolean examStatus = bean.getExamStatus().equals("1");//可以答卷
        boolean over = bean.getExamStatus().equals("2");
        boolean result = bean.getExamStatus().equals("3");//查看结果

        if (examStatus){
            hideLoadingMsg();
            // examId comes from the event, while the scheduleId passed here is the activity's own
            // plan id, not the event's.
            ExamPreActivity.start(this, examId,scheduleId, bean.getTypeName());
        }else if (over){
            hideLoadingMsg();
            ExamActivity.start(this, examId,scheduleId);
        }else if (result){
            hideLoadingMsg();
            ExamResultActivity.start(this, examId);
        }else {
            SystemToast.makeTextShow(bean.getStatusMsg());
            hideLoadingMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void examEventBus(ExamEvent event){
        examId = event.getExamId();
        showLoadingMsg("加载中。。。");
        // The status query uses the event's schedule id, and its reply arrives in getExamStatus.
        presenter.getExamStatus(examId,event.getSchduleId());
    }

    @Override
    protected void onDestroy() {
        // Dialogs still showing are dismissed before super.onDestroy so no window stays attached
        // to a destroyed activity.
        if (joinDialog != null){
            joinDialog.dismiss();
            joinDialog = null;
        }
        if (dialog !=null){
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }
}
