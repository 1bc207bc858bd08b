/*
 * Shows a two-column paged grid of exams and opens the next screen for a chosen exam according to
 * its status. Paging runs through the base refresh class: loadData asks the presenter for
 * mCurrPage, the page arrives in getExamList, and refreshComplete settles the swipe state and the
 * load-more flag. An ExamEvent on the main thread stores examId and requests that exam's status.
 * getExamStatus then opens ExamPreActivity, ExamActivity or ExamResultActivity, or shows the
 * study-plan dialog. isStatusLoading tells error() which of the two requests failed.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valvator.doctor.study.adapter.ExamListAdpter;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamListActivity extends BaseRefreshLoadingActivity<ExamResp> implements ExamView {

    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;

    /**
     * Cleared when a page comes back short. refreshComplete keeps load-more on only while this is
     * true, and the first page sets it back to true.
     */
    private boolean isOver=true;
    ExamPresener presener=null;

    /**
     * Makes onResume skip its reload on the first resume only.
     */
    private boolean isfirst=true;
    private CommonDialog joinDialog=null;
    private CommonDialog planDialog;
    private String scheduleId=null;
    /**
     * True while a status request is in flight, so that error() does not roll back the page
     * counter for a failure that was not a page load.
     */
    private boolean isStatusLoading=false;


    @Override
    protected int getContentView() {
        return R.layout.activity_exam_list;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ExamListAdpter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
              // Passes mCurrPage rather than the page parameter. onResume sets mCurrPage before it
              // calls this.
              presener.getExamList(mCurrPage,0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        messageTitle.setTitle("问卷中心");
        messageTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered as a lifecycle observer, so the presenter receives this activity's lifecycle
        // events.
        presener=new ExamPresener(this);
        getLifecycle().addObserver(presener);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(this, 2);
    }

    public static void start(Context context){
        Intent intent=new Intent(context,ExamListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public void showLoading(String str) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String str) {
        // A failed status request only clears its flag. Any other failure is treated as a failed
        // page load and handed to refreshComplete(false).
        if (isStatusLoading) {
            isStatusLoading = false;
        } else {
            refreshComplete(false);
        }
        SystemToast.makeTextShow(str);
        hideLoadingMsg();
    }

    @Override
    protected void refreshComplete(boolean success) {
        // On failure past the first page, mCurrPage steps back one. For example, a failed page 3
        // leaves it at 2. FIRST_PAGE itself is never decremented.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        //设置是否允许上拉刷新
        boolean enable = success && isOver;
        // Load-more stays on only when this load succeeded and the last page was full. A short
        // page or a failure turns it off.
        mSwipeRefreshHelper.setLoadMoreEnable(enable);
        mSwipeRefreshHelper.loadMoreComplete(enable);
        setmIsRefreshing(false);
    }

    @Override
    public void setPresenter(ExamView presenter) {

    }

    @Override
    public void getExamList(BBDPageListEntity<ExamResp> resp) {
        // A first-page result replaces the list instead of appending to it. It also resets isOver,
        // so a refresh after reaching the end can page again.
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
            mItems.clear();
            mAdapter.notifyDataSetChanged();
        }
        // 15 acts as the page size. A null response, or one with fewer than 15 items, ends paging:
        // 15 items keep load-more on, while 14 turn it off.
        if (resp == null
                || resp.getData().size() < 15) {
            isOver = false;
        }
        if (resp != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
        setmIsRefreshing(false);
    }

    @Override
    public void getExamStatus(ExamStatusResp resp) {
        isStatusLoading = false;
        // Stored in a field because the study-plan dialog's positive button reads it later.
        scheduleId = resp.getScheduleId();
        //1:未开始、2：进行中、3：已结束、5、需要参与学习计划
        if (resp.getExamStatus().equals("1")){
            hideLoadingMsg();
            ExamPreActivity.start(ExamListActivity.this,examId,scheduleId,resp.getTypeName());

        }else if (resp.getExamStatus().equals("2")){
            hideLoadingMsg();
            ExamActivity.start(ExamListActivity.this,examId,scheduleId);

        }else if (resp.getExamStatus().equals("3")){
            hideLoadingMsg();
            ExamResultActivity.start(ExamListActivity.this,examId);

        }else if (resp.getExamStatus().equals("5")){
            hideLoadingMsg();
            showJoinPlanDialog();

        }else {
            SystemToast.makeTextShow(resp.getStatusMsg());
            hideLoadingMsg();
        }

    }

    private void showJoinPlanDialog(){
        if(planDialog==null){
            planDialog=new CommonDialog(this);
            planDialog.setMessage("该问卷为学习计划最终测试问卷，需要参与该学习计划并完成所有课后测试后才能填写").setTitle("提示").setSingle(false).setPositive("进入学习计划");
        }
        planDialog.setOnClickBottomListener(new OnClickBottomListener() {
            @Override
            public void onPositiveClick() {

                //开启参加学习计划的界面
                StudyPlanActivity.start(ExamListActivity.this,scheduleId);
                planDialog.dismiss();

            }

            @Override
            public void onNegtiveClick() {
                planDialog.dismiss();

            }
        }).show();
    }
    private String examId=null;
    @Subscribe(threadMode = ThreadMode.MAIN )
    public void examEventBus(ExamEvent event) {
         // examId is stored first because getExamStatus reads the field when it starts the next
         // screen.
         examId=event.getExamId();
        showLoadingMsg("加载中。。。");
         isStatusLoading = true;
         presener.getExamStatus(examId,null);
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ExamListActivity");
        MobclickAgent.onResume(this);
        // Every resume after the first reloads from FIRST_PAGE, so the list reflects changes made
        // on the screens this one opened.
        if(isfirst){
                isfirst=false;
        }else {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ExamListActivity");
        MobclickAgent.onPause(this);
    }


}
