/*
 * Lists the user's classes in pages of 15; pull-to-refresh and load-more come from
 * BaseRefreshLoadingActivity. loadData asks StudyHomePresenter for page mCurrPage. The presenter
 * answers through getMyClassList or error, and both end in refreshComplete. The isOver flag
 * records whether the last page came back full, and load-more stays on only while the last call
 * succeeded and isOver is true. Tapping a class opens ClassInfoActivity with its id; the other
 * StudyHomeView callbacks do nothing.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.MyClassResp;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.presenter.StudyHomePresenter;
import com.valvator.doctor.presenter.StudyHomeView;
import com.valvator.doctor.study.adapter.MyClassAdapter;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyClassActivity extends BaseRefreshLoadingActivity<MyClassResp.RecordsBean> implements StudyHomeView {
    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;
    StudyHomePresenter presenter;
    /**
     * True while more pages may exist. It is reset on every first-page load and cleared once a
     * page returns fewer than 15 records.
     */
    private boolean isOver = true;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("我的班级");
        marksTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        // Load-more starts enabled; after that, refreshComplete sets it from each result.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setTag(16);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white_normal));
        presenter = new StudyHomePresenter(this);
        // The presenter is tied to this activity's lifecycle through addObserver.
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MyClassAdapter(this, mItems, 0, bean -> {
            ClassInfoActivity.start(this, bean.getId());
        });
    }

    @Override
    protected void loadData(int page) {
        // Reads the field mCurrPage, not the page parameter. The size 15 must match the
        // end-of-list check in getMyClassList.
        presenter.getMyClassList(mCurrPage, 15);
    }

    @Override
    public void error(String error) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load-more steps the page back. For example, a failure while loading page 3
        // leaves mCurrPage at 2; a failed first-page load leaves it unchanged.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Example: a successful page of 15 keeps load-more on, while a page of 9 or any failure
        // turns it off.
        boolean canLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyClassActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void studyIndex(StudyHomeResp data) {

    }

    @Override
    public void getMyClassList(MyClassResp data) {
        // A first-page result replaces the list and sets isOver again; later pages are appended.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null response, or fewer than 15 records, marks the end of the list.
        if (data == null || data.getRecords().size() < 15) {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getRecords());
        }
        refreshComplete(true);
    }

    @Override
    public void getExamList(BBDPageListEntity<ExamBean> examBeanBBDPageListEntity) {

    }

    @Override
    public void getExamStatus(ExamStatusResp examStatusResp) {

    }

    @Override
    public void courseInfo(CourseInfo courseInfo) {

    }

    @Override
    public void liveList(BBDPageListEntity<LiveListResp> data) {

    }

    @Override
    public void liveUrl(LiveUrlResp liveUrlResp, int liveId) {

    }

    @Override
    public void errorUrl(String msg) {

    }

    @Override
    public void getLiveUrl(LiveResp data) {

    }

    @Override
    public void setPresenter(StudyHomeView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
