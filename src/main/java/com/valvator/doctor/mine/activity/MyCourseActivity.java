/*
 * Lists the user's courses in pages of 15 and, on a tap, fetches that course's details to decide
 * which course screen to open. loadData asks MyCoursePresenter for page mCurrPage; myBuyVideo
 * fills mItems and calls refreshComplete. A tap sets isInfoLoading and calls getCourseInfo, and
 * courseInfo or error clears the flag. Both requests report failure through the single error
 * callback, so the flag tells error which request failed and keeps a detail failure from rolling
 * back the page counter.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.course.CourseDetailActivity;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.mine.adapter.MyCourseAdapter;
import com.valvator.doctor.presenter.MyCoursePresenter;
import com.valvator.doctor.presenter.MycourseView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 我的课程
 */

public class MyCourseActivity extends BaseRefreshLoadingActivity<HomeResp.PopularCoursesBean> implements MycourseView {
    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;
    MyCoursePresenter presenter;
    private boolean isOver = true;
    /**
     * True from a tap until its course-info reply or error arrives; error reads it to tell a
     * detail failure apart from a list failure.
     */
    private boolean isInfoLoading = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("我的课程");
        marksTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new MyCoursePresenter(this);
        getLifecycle().addObserver(presenter);
        mEmptyWrapper.setTag(14);
        mAdapter.setOnItemClickListener((adapter, holder, position) -> {
            // Ignores taps when the list is empty or the position is beyond it, for example when a
            // tap arrives after a refresh cleared mItems.
            if (mItems == null || mItems.size() <= 0 || position >= mItems.size()) {
                return;
            }
            showLoadingMsg("");
            isInfoLoading = true;
            presenter.getCourseInfo(mItems.get(position).getCourseId());

        });
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MyCourseAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // The page size of 15 matches the `< 15` end-of-list test in myBuyVideo.
        presenter.myBuyVideo(mCurrPage, 15);
    }

    @Override
    public void setPresenter(MycourseView presenter) {
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void myBuyVideo(BBDPageListEntity<HomeResp.PopularCoursesBean> data) {//我的课程列表
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page with fewer than 15 courses, or no data, marks the last page and turns load-more
        // off.
        if (data == null || data.getData().size() < 15) {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void courseInfo(CourseInfo courseInfo) {

        isInfoLoading = false;
        hideLoadingMsg();
        // Joined single-lesson courses (type 1) open their first content directly. Joined type 2
        // courses and courses not joined go to CourseDetailActivity. A joined course of any other
        // type opens nothing.
        if (courseInfo.isJoin()) { //已加入课程
            if (courseInfo.getCourseType() == 1) { //单节课程
                // Relies on contents holding at least one entry for a type 1 course.
                CourseInfo.ContentsBean bean = courseInfo.getContents().get(0);
                // "image_text" content opens the text screen; any other content type opens the
                // video screen. Both receive the whole CourseInfo as Gson JSON.
                if (bean.getContentType().equals("image_text")) {
                    TextCourseActivity.start(this, bean.getContentId(), new Gson().toJson(courseInfo), 0);
                } else {
                    VideoCourseActivity.start(this, bean.getContentId(), new Gson().toJson(courseInfo), 0);
                }
            } else if (courseInfo.getCourseType() == 2) {
                CourseDetailActivity.start(this, new Gson().toJson(courseInfo));
            }
        } else {
            CourseDetailActivity.start(this, new Gson().toJson(courseInfo));
        }

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        // A failed detail request only closes the loading message; the list and the page counter
        // are left alone.
        if (isInfoLoading) {
            isInfoLoading = false;
            return;
        }
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSucess) {
        // A failed later page rolls mCurrPage back one, so a retry asks for the same page again.
        if (!isSucess && mCurrPage > FIRST_PAGE) {
            --mCurrPage;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean canLoadMore = isSucess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }
}
