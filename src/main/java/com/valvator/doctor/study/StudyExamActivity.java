/*
 * Lists questionnaires page by page through ExamPresener, whose results come back through the
 * ExamView callbacks getExamList, getExamStatus and error. An ExamEvent received on the main
 * thread asks for one exam's status. The answer routes to the pre-test, continue-answering or
 * result screen, or to a dialog pointing to the study plan. isStatusLoading tells error whether a
 * failure belongs to that status request or to a list load, so that only list failures touch
 * paging state. Every resume after the first reloads the list from the first page.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.event.ExamEvent;
import com.valvator.doctor.presenter.ExamPresener;
import com.valvator.doctor.presenter.ExamView;
import com.valvator.doctor.study.adapter.ExamAdpter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyExamActivity extends BaseRefreshLoadingActivity<ExamResp> implements ExamView {


    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;

    /**
     * True while the last page came back full (15 items), which is what allows load-more.
     */
    private boolean isOver = true;
    ExamPresener presener = null;
    /**
     * Lets onResume skip the reload on the first resume only.
     */
    private boolean isfirst = true;
    private CommonDialog joinDialog = null;
    private CommonDialog planDialog;
    /**
     * Set by examEventBus and read when getExamStatus opens the next screen.
     */
    private String examId;
    private String scheduleId = null;
    /**
     * True from sending a status request until its success or error callback.
     */
    private boolean isStatusLoading = false;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ExamAdpter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Requests mCurrPage rather than the page argument, so callers must set mCurrPage before
        // calling.
        presener.getExamList(mCurrPage, 0);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageTitle.setTitle("问卷");

        messageTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presener = new ExamPresener(this);
        // The presenter is registered as a lifecycle observer of this activity.
        getLifecycle().addObserver(presener);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        // A failed status request only clears its flag; the list, page counter and load-more state
        // stay as they were.
        if (isStatusLoading) {
            isStatusLoading = false;
        } else {
            refreshComplete(false);
        }
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(ExamView presenter) {

    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page steps the counter back, e.g. a failure on page 3 leaves mCurrPage at
        // 2, while the first page is never decremented.
        if (!isSuccess && (mCurrPage > FIRST_PAGE)) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only if this load succeeded and the last page was full.
        boolean isCanLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isCanLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(isCanLoadMore);
        setmIsRefreshing(false);
    }

    @Override
    public void getExamList(BBDPageListEntity<ExamResp> data) {
        // A first-page result replaces the list instead of appending to it.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
        // For example, 15 items keep isOver true, while 14 items or null data turn it false and
        // end load-more.
        isOver = !(data == null || data.getData().size() < 15);
        if (data != null)
            mItems.addAll(data.getData());
        refreshComplete(true);
        setmIsRefreshing(false);
    }

    @Override
    public void getExamStatus(ExamStatusResp data) {
        isStatusLoading = false;
        // Stored in a field because the study-plan dialog's button reads it later.
        scheduleId = data.getScheduleId();
            /*考试状态 1. 未答过题，进入课前测试  2. 答过答案，未交卷的进入继续答题页面    3. 答过答案，后台标记为已交卷，进入考试成绩页面
                4. 审核状态，则不准进入考试页面，只显示提示*/
        if (data.getExamStatus().equals("1")) {
            hideLoadingMsg();
            ExamPreActivity.start(this, examId, scheduleId, data.getTypeName());
        } else if (data.getExamStatus().equals("2")) {
            hideLoadingMsg();
            ExamActivity.start(this, examId, scheduleId);
        } else if (data.getExamStatus().equals("3")) {
            hideLoadingMsg();
            ExamResultActivity.start(this, examId);
        } else if (data.getExamStatus().equals("5")) {
            // Status 5 means the user must first join the study plan, so a dialog offers to open
            // it.
            hideLoadingMsg();
            showJoinPlanDialog();
        } else {
            // Any other status shows the server's message and opens no screen.
            SystemToast.makeTextShow(data.getStatusMsg());
            // Every branch hides the loading message that examEventBus showed.
            hideLoadingMsg();
        }

    }

    private void showJoinPlanDialog() {
        // The dialog is built once and reused; only its click listener is attached again on each
        // call.
        if (planDialog == null) {
            planDialog = new CommonDialog(this);
            planDialog.setMessage("该问卷为学习计划最终测试问卷，需要参与该学习计划并完成所有课后测试后才能填写").setTitle("提示").setSingle(false)
                    .setPositive("进入学习计划");
        }
        planDialog.setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Opens the plan for the scheduleId of the latest status response.
                StudyPlanActivity.start(StudyExamActivity.this, scheduleId);
                planDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                planDialog.dismiss();
            }
        }).show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void examEventBus(ExamEvent event) {
        examId = event.getExamId();
        showLoadingMsg("加载中。。。");
        // Set before the request so that an error callback is counted as a status failure.
        isStatusLoading = true;
        presener.getExamStatus(examId, null);           //获取考试状态 1. 未答过题，进入课前测试  2. 答过答案，未交卷的进入继续答题页面     3. 答过答案，后台标记为已交卷，进入考试成绩页面
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("StudyExamActivity");
        MobclickAgent.onResume(this);
        // On the first resume nothing is reloaded.
        if (isfirst) {
            isfirst = false;
            return;
        }
        // Later resumes start over from page one; because getExamList clears the list on
        // FIRST_PAGE, the list is replaced rather than extended.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StudyExamActivity");
        MobclickAgent.onPause(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, StudyExamActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }
}
