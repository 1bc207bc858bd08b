/*
 * Shows a paged history list of referral orders. BaseRefreshLoadingActivity handles paging,
 * refresh and the empty state, while ReferralPresenter does the loading. Each loadData asks the
 * presenter for the current page, and results arrive through the ReferralView callbacks
 * orderListForSchool or error. Both of those end in refreshComplete, which decides whether
 * load-more stays enabled.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class ReferralHistoryActivity extends BaseRefreshLoadingActivity<ReferralResp.ListBean> implements ReferralView {
    @BindView(R.id.referral_list_title)
    TitleBarLayout      referralListTitle;
    @BindView(R.id.referral_list_btn)
    TextView            referralListBtn;
    /**
     * True while more pages may exist. It is reset on the first page and cleared once a short or
     * missing page arrives.
     */
    private boolean isOver = true;
    ReferralPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_referral;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        referralListBtn.setVisibility(View.GONE);
        referralListTitle.setTitle("历史记录");
        referralListTitle.setLeftImage(R.mipmap.ic_back, (View v) -> {
                finish();
        });
        presenter = new ReferralPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void loadData(int currPage) {
        presenter.orderListForSchool(mCurrPage, 1);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ReferralAdpter(this, mItems);
    }

    @Override
    public void setPresenter(ReferralView presenter) {

    }

    @Override
    public void orderListForSchool(ReferralResp resp) {

        if (mCurrPage == FIRST_PAGE) {
            // A first-page response replaces the list instead of appending to it.
            mItems.clear();
            isOver = true;
        }
        // a page shorter than 15 items means there is nothing more to load
        if (resp == null || resp.getList().size() < 15) {
            // A null response also stops further loading.
            isOver = false;
        }
        if (resp != null) {
            mItems.addAll(resp.getList());
        }
        refreshComplete(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        hideLoadingMsg();
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // On a failure past the first page the counter steps back, so the next load-more asks for
        // the same page again; for example, a failed page 3 resets mCurrPage to 2.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when this load succeeded and isOver is still true; either a
        // failure or a short page turns it off.
        isSuccess = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess);
        setmIsRefreshing(false);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, ReferralHistoryActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.referral_list_btn)
    public void onViewClicked() {
        ReferralCheckActivity.start(this);

    }
}
