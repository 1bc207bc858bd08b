/*
 * Shows a paged, pull-to-refresh list of Service3dResp items for one service status, built on
 * BaseRefreshLoadingFragment. That base class supplies mItems, mAdapter, mEmptyWrapper,
 * mSwipeRefreshHelper and the page counter. Service3dPresenter fetches each page and answers
 * through service3dList or error; both end in refreshComplete, which redraws the list and decides
 * whether load-more stays on. Tapping a row opens Service3dDetailActivity for that item's id.
 */
package com.valvator.doctor.work.fragment;

import android.os.Bundle;
import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;
import com.valvator.doctor.presenter.Service3dPresenter;
import com.valvator.doctor.presenter.Service3dView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.activity.Service3dDetailActivity;
import com.valvator.doctor.work.adapter.Service3DAdapter;

public class ServiceFragment extends BaseRefreshLoadingFragment<Service3dResp> implements Service3dView {

    Service3dPresenter presenter;
    private boolean isOver = true;
    private int status;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new Service3DAdapter(getContext(), mItems);
    }

    @Override
    public void init(View view) {
        super.init(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Status filter sent with every list request; it stays 0 when there are no arguments
            // or no SERVICE_TYPE key.
            status = bundle.getInt("SERVICE_TYPE");
        }
        presenter = new Service3dPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mAdapter.setOnItemClickListener((parent, holder, position) -> {
            // Guards against a clicked position that falls outside mItems.
            if (mItems.size() > 0 && (position >= 0 && position < mItems.size())) {
                Service3dDetailActivity.start(getActivity(), mItems.get(position).getId());
            }
        });
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void loadData(int currPage) {
        // Sends mCurrPage, not the argument, together with the status filter.
        presenter.getService3dList(mCurrPage, status);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only after a success that left isOver true, meaning the last
        // page had at least 15 items. A failure also rolls the page counter back when it is past
        // page one.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public void service3dList(BBDPageListEntity<Service3dResp> list) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null or short page (under 15 items) marks the end. For example, a first page of 12
        // items clears the list, adds 12 rows and disables load-more.
        if (list.getData() == null || list.getData().size() < 15) {
            isOver = false;
        }
        if (list.getData() != null) {
            mItems.addAll(list.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void auditInfo() {

    }

    @Override
    public void getServiceInfo(Service3dDetailResp serviceDetailResp) {

    }

    @Override
    public void getServiceOrderInfo(Service3dOrderInfoResp serviceOrderInfoResp) {

    }

    @Override
    public void getServiceFileInfo(Service3dFileInfoResp serviceFileInfoResp) {

    }


    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(Service3dView presenter) {

    }
}
