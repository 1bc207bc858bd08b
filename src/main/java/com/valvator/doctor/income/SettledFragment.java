/*
 * Shows a paged, pull-to-refresh list of income records. The base fragment calls loadData for each
 * page, and loadData asks an IncomeListPresener for the current page. The presenter replies
 * through incomeList on success or error on failure, and both end in refreshComplete.
 * refreshComplete updates the adapter and decides whether load-more stays on.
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
import com.valvator.doctor.income.adapter.IncomeDeatilsAdpter;
import com.valvator.doctor.presenter.IncomeListPresener;
import com.valvator.doctor.presenter.IncomeListView;

public class SettledFragment extends BaseRefreshLoadingFragment<IncomeResp> implements IncomeListView {
    // true while a full page came back, so more pages may be loaded
    private boolean isOver = true;
    IncomeListPresener presener;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new IncomeDeatilsAdpter(getContext(), mItems);
    }

    @Override
    protected void loadData(int page){
        presener.incomeList(mCurrPage,null,null,null);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_consul_phone;
    }

    @Override
    public void init(View view) {
        super.init(view);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presener = new IncomeListPresener(this);
        getLifecycle().addObserver(presener);
    }

    @Override
    public void showLoading(String mesage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(IncomeListView presenter) {

    }

    @Override
    public void incomeList(BBDPageListEntity<IncomeResp> result) {
        // A reply for the first page starts over: earlier items are dropped and load-more is
        // allowed again unless this page proves short.
        if (mCurrPage==FIRST_PAGE){
            mItems.clear();
            isOver=true;
        }
        // Fewer than 15 items marks the last page. A 12-item reply turns load-more off, while a
        // full 15-item reply leaves it on. A null reply also ends paging and adds nothing.
        if (result == null || result.getData().size() < 15) {
            isOver = false;
        }

        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
        }
        if (result != null) {
            mItems.addAll(result.getData());
        }
            refreshComplete(true);
    }

    @Override
    public void error(String error) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean succeed) {
        if (!succeed) {
            // On failure past the first page the counter steps back one, so mCurrPage again names
            // the last page that loaded.
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a success that returned a full page; any error turns it
        // off.
        boolean canLoadMore = succeed && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);

        setmIsRefreshing(false);
    }

    @Override
    public void unAuditList(BBDPageListEntity<ApplyIncomeResp> result) {

    }

    @Override
    public void cashDetailInfo(BBDPageListEntity<CashDetailItemResp> mBBDPageListEntity) {

    }
}
