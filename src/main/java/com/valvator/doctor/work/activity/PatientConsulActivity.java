/*
 * Paged list of online consultation orders built on BaseRefreshLoadingActivity, loading 15 orders
 * per page from PatientConsulPresenter. Each onResume resets to the first page and reloads.
 * bussinessList clears the items on the first page and appends each page. It also decides through
 * isOver whether load-more stays enabled, and refreshComplete applies that choice to the swipe
 * helper. A failed load after the first page rolls mCurrPage back by one.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.presenter.PatientConsulPresenter;
import com.valvator.doctor.presenter.PatientConsulView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.DoctorWorkAdapter;

public class PatientConsulActivity extends BaseRefreshLoadingActivity<NewBussinessResp.OrderListBean> implements PatientConsulView {

    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    PatientConsulPresenter presenter = null;
    /**
     * True while more pages may exist; reset to true on each first page and set to false once a
     * page comes back short or null.
     */
    private boolean isOver = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so the flag is in place during the base setup; the first load
        // comes from onResume instead.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);

        messageTitle.setTitle("在线咨询");
        messageTitle.setLeftImage(R.mipmap.ic_back, view -> {
            finish();
        });
        messageTitle.setRightText("历史咨询", view -> {
            PatientConsulHistoryActivity.start(this);
        });

        presenter = new PatientConsulPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public void setPresenter(PatientConsulView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new DoctorWorkAdapter(this, mItems, false);
    }

    @Override
    protected void loadData(int page) {
        // The page size of 15 must match the short-page check in bussinessList; the request uses
        // the mCurrPage field.
        presenter.bussinessList(15, mCurrPage, 0);
    }

    @Override
    public void bussinessList(NewBussinessResp resp) {

        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }

        // A page shorter than 15 marks the end: for example, 15 orders keep load-more on, while 7
        // orders turn it off. A null response also turns it off and adds nothing.
        if (resp == null || resp.getOrderList().size() < 15) {
            isOver = false;
        }

        if (resp != null)
            mItems.addAll(resp.getOrderList());
        refreshComplete(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts again from the first page, so the list is rebuilt when the user
        // returns.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // Only pages after the first are rolled back; a failed first page stays at FIRST_PAGE.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays available only when the request succeeded and the last page was full.
        boolean enable = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(enable);
        mSwipeRefreshHelper.loadMoreComplete(enable);
        setmIsRefreshing(false);
    }

    @Override
    public void errorList(String msg) {
        // List failures also end the refresh state through refreshComplete(false), while error
        // only shows the message.
        SystemToast.makeTextShow(msg);
        refreshComplete(false);
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, PatientConsulActivity.class);
        mContext.startActivity(intent);
    }
}
