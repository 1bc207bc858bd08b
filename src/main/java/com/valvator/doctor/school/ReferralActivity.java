/*
 * Shows the school's referral list, paged through ReferralPresenter on top of
 * BaseRefreshLoadingActivity. Automatic refresh is turned off and onResume loads the first page
 * every time the screen returns. Each page arrives in orderListForSchool, which clears the items
 * on the first page, appends the new ones and decides from the page size whether more pages may
 * exist. refreshComplete then redraws and sets the load-more state, moving the page counter back
 * on failure. The title's right text opens the history screen and the bottom button opens
 * ReferralCheckActivity.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.presenter.ReferralPresenter;
import com.valvator.doctor.presenter.ReferralView;
import com.valvator.doctor.school.adapter.ReferralAdpter;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 转诊列表
 */
public class ReferralActivity extends BaseRefreshLoadingActivity<ReferralResp.ListBean> implements ReferralView {
    @BindView(R.id.referral_list_title)
    TitleBarLayout referralListTitle;
    ReferralPresenter presenter;
    /**
     * True while further pages may exist; it controls whether load-more stays enabled in
     * refreshComplete.
     */
    private boolean isOver = true;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ReferralAdpter(this, mItems);
    }

    @Override
    protected void loadData(int curPage) {
        // The page sent is the mCurrPage field.
        presenter.orderListForSchool(mCurrPage, 0);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so it is already false while the base init runs; the first load
        // comes from onResume instead.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        referralListTitle.setTitle("转诊列表");
        referralListTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        referralListTitle.setRightText("历史记录", view -> {
            ReferralHistoryActivity.start(this);
        });
        presenter = new ReferralPresenter(this);
        getLifecycle().addObserver(presenter);
        // Enabled at start; refreshComplete then turns it on or off after each response.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, so coming back from another screen reloads from the first page.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void setPresenter(ReferralView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void orderListForSchool(ReferralResp referralResp) {
        // A first-page load starts over, so earlier items are dropped and paging is allowed again.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page of 15 items keeps load-more on; 14 items or a null response means this was the
        // last page, and isOver turns false.
        if (referralResp == null || referralResp.getList().size() < 15) {
            isOver = false;
        }
        if (referralResp != null) {
            mItems.addAll(referralResp.getList());
        }
        refreshComplete(true);
    }


    @Override
    public void error(String error) {
        // Reports failure so load-more is turned off and a page counter above the first is moved
        // back.
        refreshComplete(false);
        hideLoadingMsg();
    }

    @Override
    protected void refreshComplete(boolean isSuc) {
        // A failed load above the first page decrements the counter, so the failed page is not
        // counted as loaded; the first page never goes below FIRST_PAGE.
        if (!isSuc && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when the load succeeded and the last page was full.
        mSwipeRefreshHelper.setLoadMoreEnable(isOver && isSuc);
        mSwipeRefreshHelper.loadMoreComplete(isOver && isSuc);
        setmIsRefreshing(false);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReferralActivity.class));
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_referral;
    }

    @OnClick(R.id.referral_list_btn)
    public void onViewClicked() {
        ReferralCheckActivity.start(this);
    }
}
