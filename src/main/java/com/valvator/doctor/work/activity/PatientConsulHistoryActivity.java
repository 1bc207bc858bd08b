/*
 * Shows a paged list of past patient consultation orders that can be pulled to refresh and
 * scrolled to load more. The presenter is created in init and fetches pages of 15 orders. Results
 * come back through bussinessList, and errors through errorList. Both end in refreshComplete,
 * which redraws the list and turns load-more on or off. onResume always restarts from the first
 * page, so the list is rebuilt each time the screen comes back into view.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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

public class PatientConsulHistoryActivity extends BaseRefreshLoadingActivity<NewBussinessResp.OrderListBean> implements PatientConsulView {
    PatientConsulPresenter presenter = null;
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    /**
     * True while more pages may exist. It is reset to true whenever the first page arrives, and
     * set to false once a page brings back fewer than 15 orders or no list at all.
     */
    private boolean isOver = true;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new DoctorWorkAdapter(this, mItems, true);
    }

    /**
     * The page argument is ignored; the request uses mCurrPage with a page size of 15, which must
     * match the 15 checked in bussinessList.
     */
    @Override
    protected void loadData(int page) {

        presenter.bussinessList(15, mCurrPage, 1);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Assigned before super.init so the value is in place when the base initialisation runs.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        messageTitle.setTitle("历史咨询");
        messageTitle.setLeftImage(R.mipmap.ic_back, (view) -> {
            finish();
        });
        presenter = new PatientConsulPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to the first page makes bussinessList clear the old items instead of appending
        // to them.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PatientConsulHistoryActivity.class));
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String message) {

    }


    @Override
    public void bussinessList(NewBussinessResp list) {
        // On the first page, old rows are dropped and paging is assumed open again until this page
        // shows otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A short page means the end was reached. For example, 15 orders keep isOver true and
        // load-more stays on, while 7 orders set it false and load-more turns off.
        if (list.getOrderList() == null || list.getOrderList().size() < 15) {
            isOver = false;
        }
        if (list.getOrderList() != null) {
            mItems.addAll(list.getOrderList());
        }
        refreshComplete(true);
    }

    @Override
    protected void refreshComplete(boolean isSuetess) {
        // On failure the page counter steps back so the next load-more asks for the same page
        // again; it never goes below FIRST_PAGE.
        if (!isSuetess) {
            if (mCurrPage > FIRST_PAGE) {
                --mCurrPage;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only if this load succeeded and the last page was full, so an error
        // also turns it off until the next refresh.
        boolean isLoadMoreEnable = (isSuetess && isOver);
        mSwipeRefreshHelper.setLoadMoreEnable(isLoadMoreEnable);
        mSwipeRefreshHelper.loadMoreComplete(isLoadMoreEnable);
        setmIsRefreshing(false);
    }

    @Override
    public void errorList(String message) {
        SystemToast.makeTextShow(message);
        refreshComplete(false);
    }

    @Override
    public void setPresenter(PatientConsulView presenter) {

    }

}
