/*
 * Shows a paged list of past follow-ups, using the base refresh/load-more activity for list state
 * and a FollowUpPresenter for fetching. init sets up the title bar, creates the presenter and
 * registers it as a lifecycle observer. loadData asks the presenter for the current page. The
 * presenter answers through followUpList or error, and both end in refreshComplete, which redraws
 * the list and decides whether load-more stays on.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FollowUpResp;
import com.valvator.doctor.presenter.FollowUpPresenter;
import com.valvator.doctor.presenter.FollowUpView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.OutpatientFollowUpAdapter;

/**
 * 历史随访列表
 */
public class FollowUpHistoryActivity extends BaseRefreshLoadingActivity<FollowUpResp> implements FollowUpView {
    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;
    FollowUpPresenter presenter;
    /**
     * True while another page may follow; followUpList sets it false on a short or null page, and
     * refreshComplete enables load-more only while it is true.
     */
    private boolean isOver = true;
    @Override
    protected MultiItemTypeAdapter getAdapter() {

        return new OutpatientFollowUpAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // The 15 here must match the threshold in followUpList, or a full page would be taken as
        // the last one.
        presenter.followUpList(mCurrPage, 15, 1);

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
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("历史随访列表");
        marksTitle.setLeftImage(R.mipmap.ic_back, v -> finish());

        // Turned on for the first load; refreshComplete later sets it from each result.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FollowUpPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void followUpList(BBDPageListEntity<FollowUpResp> mBeans) {
        // The first page replaces the list instead of appending, and resets isOver so a fresh
        // refresh can page again.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }

        // A page with fewer than 15 rows, e.g. 9, or no response at all, is taken as the last page
        // and turns load-more off.
        if(null == mBeans || mBeans.getData().size() < 15){
            isOver = false;
        }

        if (null != mBeans) {
            mItems.addAll(mBeans.getData());
        }

        refreshComplete(true);    }

    @Override
    public void error(String error){
        SystemToast.makeTextShow(error);
        refreshComplete(false);

    }

    @Override
    protected void refreshComplete(boolean isSucc) {
        // On failure past the first page the counter steps back by one, e.g. 3 to 2; the first
        // page is never decremented.
        if(!isSucc && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only if this call succeeded and isOver is still true, so either an
        // error or a short page stops it.
        mSwipeRefreshHelper.setLoadMoreEnable(isSucc && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSucc && isOver);

        this.setmIsRefreshing(false);


    }
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(FollowUpView presenter) {

    }

    /**
     * Takes no extras; what the list shows depends only on the presenter.
     */
    public static final void start(Context context) {
        Intent starter = new Intent(context, FollowUpHistoryActivity.class);
        context.startActivity(starter);
    }
}
