/*
 * Shows a paged list of ApplyIncomeResp items in the second tab of IncomeDetailsActivity. The base
 * class calls loadData to refresh or load more, and loadData asks IncomeListPresener for the page
 * in mCurrPage. The presenter answers through unAuditList or error, and both end in
 * refreshComplete. refreshComplete redraws the list and turns load-more on only after a
 * successful, full page.
 */
package com.valvator.doctor.income;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.bean.CashDetailItemResp;
import com.valvator.doctor.bean.IncomeResp;
import com.valvator.doctor.income.adapter.InAuditAdpter;
import com.valvator.doctor.presenter.IncomeListPresener;
import com.valvator.doctor.presenter.IncomeListView;

public class InAuditFragment extends BaseRefreshLoadingFragment<ApplyIncomeResp> implements IncomeListView {

    IncomeListPresener presener;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new InAuditAdpter(getContext(), mItems);
    }

    @Override
    protected void loadData(int page) {
        // The page argument is ignored; the base class's mCurrPage is sent instead.
        presener.unAuditList(mCurrPage);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_consul_phone;
    }

    @Override
    public void init(View view) {
        super.init(view);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Registering the presenter as a lifecycle observer ties it to the fragment's lifecycle.
        presener = new IncomeListPresener(this);
        getLifecycle().addObserver(presener);
    }

    /**
     * True while the last page came back full; refreshComplete enables load-more only when this is
     * true.
     */
    private boolean isOver = true;

    @Override
    public void incomeList(BBDPageListEntity<IncomeResp> info) {

    }

    @Override
    public void unAuditList(BBDPageListEntity<ApplyIncomeResp> info) {
        // A first-page result replaces the list and resets the flag, so pull-to-refresh starts
        // over.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }

        // A page with fewer than 15 items, or no result, marks the end. For example, 15 items
        // keeps load-more on and 9 turns it off. A null result adds nothing.
        if (info == null || info.getData().size() < 15) {
            isOver = false;
        }
        if (info != null) {
            mItems.addAll(info.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void cashDetailInfo(BBDPageListEntity<CashDetailItemResp> info) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String type) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess) {
            // After a failure the page counter steps back, so the next load-more retries the same
            // page; page one is never decremented.
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // A failed load also turns load-more off.
        boolean enabled = (isSuccess && isOver);
        mSwipeRefreshHelper.setLoadMoreEnable(enabled);
        mSwipeRefreshHelper.loadMoreComplete(enabled);
        setmIsRefreshing(false);
    }

    @Override
    public void setPresenter(IncomeListView presenter) {

    }
}
