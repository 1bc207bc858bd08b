/*
 * Shows a paged, pull-to-refresh list of video and live entries, 15 per page. The base refreshing
 * activity calls loadData, which asks VideoListPresenter for a page. The presenter answers through
 * the VideoListView callback videoAndLiveList, which fills the shared mItems list and then calls
 * refreshComplete. The isOver flag records whether the last page was full, so refreshComplete can
 * turn load-more off once a short page ends the list. Most other view callbacks are left empty.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.home.adapter.BoutiqueCourseAdapter;
import com.valvator.doctor.presenter.VideoListPresenter;
import com.valvator.doctor.presenter.VideoListView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 精品课程
 */
public class BoutiqueCourseActivity extends BaseRefreshLoadingActivity<VideoResp> implements VideoListView {

    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;

    private VideoListPresenter    presenter   = null;

    /**
     * True while the last page received was full; refreshComplete ANDs it into the success flag,
     * so load-more stays enabled only while more pages may exist.
     */
    private boolean isOver = true;
    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("精品课程列表");
        marksTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new VideoListPresenter(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new BoutiqueCourseAdapter(this,mItems);
    }

    @Override
    protected void loadData(int page) {
        // Sends mCurrPage rather than the page parameter; the page size of 15 matches the
        // short-page check in videoAndLiveList.
        presenter.videoAndLiveList(15,mCurrPage,"-1",1);
    }

    @Override
    public void error(String error) {
        // A presenter failure ends the refresh as unsuccessful, which also disables load-more.
        refreshComplete(false);
    }


    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load past the first page rolls mCurrPage back by one, so a failure on page 3
        // leaves it at 2; the first page is never decremented.
        if (!isSuccess && (mCurrPage > FIRST_PAGE)) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when the load succeeded and the last page was full: a success
        // with 15 items keeps it on, a success with 9 turns it off, and any failure turns it off.
        isSuccess = isSuccess&&isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess);
        setmIsRefreshing(false);

    }
    public static void start(Context context) {
        Intent starter = new Intent(context, BoutiqueCourseActivity.class);
        context.startActivity(starter);
    }



    @Override
    public void courseInfo(CourseInfo info) {

    }

    @Override
    public void videoList(BBDPageListEntity<HomeResp.PopularCoursesBean> popularCoursesBeanBBDPageListEntity) {

    }
    @Override
    public void videoAndLiveList(BBDPageListEntity<VideoResp> videoRespBBDPageListEntity) {
        // A first-page result replaces the whole list and resets isOver before the size check
        // runs.
        if(mCurrPage == FIRST_PAGE){
            mItems.clear();
            isOver = true;
        }

        // 少于一页的数量时视为没有更多数据
        if(videoRespBBDPageListEntity == null || videoRespBBDPageListEntity.getData().size() < 15){
            // For example, 15 items leave isOver true while 14 set it false; a null response also
            // sets it false.
            isOver = false;
        }
        if(videoRespBBDPageListEntity!= null){
            mItems.addAll(videoRespBBDPageListEntity.getData());
        }
        // Always reports success, even for a null response, so error is the only path in this
        // class that reports failure.
        refreshComplete(true);
    }

    @Override
    public void errorLive(String err) {
    }

    @Override
    public void getLiveUrl(LiveResp respBBDPageListEntity) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(VideoListView presenter) {

    }

    @Override
    public void myCollection(BBDPageListEntity<HomeResp.PopularCoursesBean> popularCoursesBeanBBDPageListEntity) {
    }
}
