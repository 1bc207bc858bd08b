/*
 * Shows a paged list of IncomeResp records for the id passed in the launching Intent, using the
 * pull-to-refresh and load-more support of BaseRefreshLoadingActivity. init reads the Intent
 * extras and creates the presenter. loadData then asks that presenter for the current page, and
 * the presenter answers through incomeList or error. Both answers end in refreshComplete, which
 * steps the page counter back on failure. It also decides whether load-more stays on, using the
 * isOver flag that incomeList maintains.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.bean.CashDetailItemResp;
import com.valvator.doctor.bean.IncomeResp;
import com.valvator.doctor.income.adapter.IncomeOrderDeatilsAdpter;
import com.valvator.doctor.presenter.IncomeListPresener;
import com.valvator.doctor.presenter.IncomeListView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 提现收入列表
 */
public class IncomeOrderDetailsActivity extends BaseRefreshLoadingActivity<IncomeResp> implements IncomeListView {

    IncomeListPresener presener;
    private String id;
    private int type;
    /**
     * True while more pages may follow; incomeList sets it back to true on the first page and
     * clears it when a page is short or missing.
     */
    private boolean isOver = true;
    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
    @BindView(R.id.message_title)
    TitleBarLayout marksTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new IncomeOrderDeatilsAdpter(this, mItems);
    }

    @Override
    protected void loadData(final int page) {
        // Requests the page held in mCurrPage for the id taken from the Intent, so id must already
        // be set by init.
        presener.incomeList(mCurrPage, 6, null, id);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("提现收入列表");
        marksTitle.setLeftImage(R.mipmap.ic_back_w,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The id is sent with every request; type defaults to 0 when the extra is absent.
        id = getIntent().getStringExtra(ID);
        type = getIntent().getIntExtra(TYPE,0);

        presener = new IncomeListPresener(this);
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(presener);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    /**
     * Launches the screen; id and type travel as extras under the ID and TYPE keys that init reads
     * back.
     */
    public static final void start(Context context, String id, int type) {
        Intent intent = new Intent(context, IncomeOrderDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(IncomeListView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void incomeList(BBDPageListEntity<IncomeResp> list) {
        // A first-page response replaces the list instead of appending to it, and re-enables
        // further pages.
        if(mCurrPage == FIRST_PAGE){
            mItems.clear();
            isOver = true;
        }
        // A null response or one with fewer than 15 items counts as the last page; for example, 4
        // items set isOver to false, so refreshComplete turns load-more off.
        if(list == null || list.getData().size()< 15){
            isOver = false;
        }
        if(list != null){
            mItems.addAll(list.getData());
        }
        refreshComplete(true);
    }
    @Override
    public void unAuditList(BBDPageListEntity<ApplyIncomeResp> list) {

    }

    @Override
    public void cashDetailInfo(BBDPageListEntity<CashDetailItemResp> deailts) {

    }

    @Override
    public void error(String msg) {
        // A failure goes through the same completion path with isSuccess false, so a failed
        // load-more also rolls back the page counter.
        refreshComplete(false);
    }
    @Override
    protected void refreshComplete(boolean isSuccess) {
        // On a failed load past the first page the counter steps back, e.g. from 3 to 2, so the
        // next load-more asks for page 3 again.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.refreshComplete();

        // Load-more stays on only if this load succeeded and isOver is still true, so any error
        // also switches it off until the next refresh.
        boolean loadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(loadMore);
        mSwipeRefreshHelper.loadMoreComplete(loadMore);
        setmIsRefreshing(false);
    }
}
