/*
 * Lists outpatient follow-ups that are still pending, as a paged pull-to-refresh list. Its
 * right-hand title text opens FollowUpHistoryActivity. loadData requests pages of 15 for mCurrPage
 * from the presenter. followUpList replaces the list on page one, appends on later pages and then
 * calls refreshComplete. isOver turns load-more off after a short page, and error rolls the page
 * counter back and shows the message.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

public class OutpatientFollowUpActivity extends BaseRefreshLoadingActivity<FollowUpResp> implements FollowUpView {
    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;

    FollowUpPresenter presenter;
    private boolean isOver = true;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new OutpatientFollowUpAdapter(this, mItems);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }

    @Override
    protected void loadData(int page) {
        // The 15 here matches the full-page size that followUpList checks against.
        presenter.followUpList(mCurrPage, 15, 0);

    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("待随访列表");
        marksTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        marksTitle.setRightText("历史随访", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowUpHistoryActivity.start(OutpatientFollowUpActivity.this);
            }
        });
        // The presenter is created after load-more is enabled; it must exist before loadData is
        // first called.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FollowUpPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(FollowUpView presenter) {

    }

    @Override
    public void followUpList(BBDPageListEntity<FollowUpResp> resp) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null response, or one with fewer than 15 entries, marks the end of the list. For
        // example, 9 entries stop further paging.
        if (resp == null || resp.getData().size() < 15) {
            isOver = false;
        }
        if (resp != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String message) {
        SystemToast.makeTextShow(message);
        refreshComplete(false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    protected void refreshComplete(boolean isAutoEnable) {
        // A failed load after page one moves the counter back by one page, so a failed page 4
        // leaves it at 3.
        if (!isAutoEnable && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more is turned on only after a successful call while isOver is still true.
        isAutoEnable = isAutoEnable && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isAutoEnable);
        mSwipeRefreshHelper.loadMoreComplete(isAutoEnable);
        setmIsRefreshing(false);
    }

    /**
     * Opens the list with no extras.
     */
    public final static void start(Context context) {
        Intent intent = new Intent(context, OutpatientFollowUpActivity.class);
        context.startActivity(intent);
    }
}
