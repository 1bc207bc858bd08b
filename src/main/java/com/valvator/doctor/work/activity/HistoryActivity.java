/*
 * Shows a patient's past prescriptions as a paged list, 15 records per request, and lets the user
 * either open one record or reuse it directly. HistoryPresenter does the loading and calls back
 * into historyList, historyDetail or error, and those callbacks drive the base class's refresh and
 * load-more state through refreshComplete. Reusing a record posts a HistoryEvent carrying the
 * detail as JSON and closes the screen. A HistorysEvent, which HistoryDetailActivity posts on
 * submit, also closes this screen.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.HistoryDetailResp;
import com.valvator.doctor.bean.HistoryListBean;
import com.valvator.doctor.event.HistoryEvent;
import com.valvator.doctor.event.HistorysEvent;
import com.valvator.doctor.presenter.HistoryPresenter;
import com.valvator.doctor.presenter.HistoryView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.HistoryAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class HistoryActivity extends BaseRefreshLoadingActivity<HistoryListBean.RecordsBean> implements HistoryView{
    @BindView(R.id.title_layout)
    TitleBarLayout title;
    private static final String PATIENT_ID = "PATIENT_ID";
    private static final String ORDER_ID = "ORDER_ID";
    HistoryPresenter presenter;
    private String patient_id;
    private String orderId;
    /**
     * True while the last page returned a full 15 records; refreshComplete only keeps load-more on
     * while this stays true.
     */
    private boolean isOver=true;

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_list;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // showDetail opens the detail screen for one record, and useRecord skips that screen and
        // fetches the detail here.
        return new HistoryAdapter(HistoryActivity.this, mItems, new HistoryAdapter.Callback() {

            @Override
            public void showDetail(HistoryListBean.RecordsBean obj) {
                HistoryDetailActivity.start(HistoryActivity.this,obj.getCreateTime(),obj.getId(),patient_id,orderId);
            }

            @Override
            public void useRecord(HistoryListBean.RecordsBean obj) {
                showLoadingMsg("正在努力查找库存",false,true);
                // The answer arrives in historyDetail, which publishes it and finishes this
                // screen.
                presenter.getHistoryDetail(obj.getId(),orderId);
            }
        });
    }

    @Override
    protected void loadData(int page) {
        showLoadingMsg("");
        presenter.getHistoryList(mCurrPage,15,patient_id);

    }
    @Override
    protected boolean isShowDivider() {
        return false;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so the value is already in place while the base class sets itself
        // up; the first page is then loaded by hand at the end of this method.
        mIsAutoRefresh=false;
        super.init(savedInstanceState);
        title.setTitle("患者历史处方");
        title.hideDividerView();
        mLayoutRefresh.setBackgroundColor(getResources().getColor(R.color.bg));
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras must be read before loadData runs, because patient_id goes into the list
        // request and orderId into detail requests.
        patient_id=getIntent().getStringExtra(PATIENT_ID);
        orderId=getIntent().getStringExtra(ORDER_ID);
        presenter=new HistoryPresenter(this);
        getLifecycle().addObserver(presenter);


        mEmptyWrapper.setTag(11);
        mLayoutRefresh.setEnabled(true);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mCurrPage = BaseRefreshLoadingActivity.FIRST_PAGE;
        loadData(mCurrPage);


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
        SystemToast.makeTextShow(msg);
    }

    public static void start(Context c,String patient_id,String orderId){
        Intent in=new Intent(c,HistoryActivity.class);
        in.putExtra(PATIENT_ID,patient_id);
        in.putExtra(ORDER_ID,orderId);
        c.startActivity(in);
    }


    @Override
    public void setPresenter(HistoryView presenter) {

    }

    @Override
    protected void refreshComplete(boolean isSucc) {
        // A failed load rolls the page counter back so the same page is asked for again. For
        // example, a failed page 3 leaves mCurrPage at 2, while a failure on the first page leaves
        // it unchanged.
        if (!isSucc && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Example: page 1 returns 15 records and load-more stays on; page 2 returns 7 records,
        // isOver becomes false and load-more is turned off.
        boolean enable = isSucc && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(enable);
        mSwipeRefreshHelper.loadMoreComplete(enable);
        setmIsRefreshing(false);
    }

    @Override
    public void historyList(HistoryListBean obj) {
        // A first-page answer replaces the list and resets the end-of-data flag.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 records, or no response at all, means there is nothing more to page.
        if (obj == null || obj.getRecords().size() < 15) {
            isOver = false;
        }
        if (obj != null) mItems.addAll(obj.getRecords());
        mEmptyWrapper.setLoading(false);
        hideLoadingMsg();
        refreshComplete(true);
    }

    @Override
    public void historyDetail(HistoryDetailResp obj) {
        hideLoadingMsg();

        // The whole detail response is serialized with Gson so subscribers get it as one string.
        EventBus.getDefault().post(new HistoryEvent(new Gson().toJson(obj)));
        finish();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noteEventBus(HistorysEvent obj) {
        finish();
    }
}
