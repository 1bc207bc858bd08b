/*
 * Paged list of service packages built on BaseRefreshLoadingActivity. loadData asks the presenter
 * for the page in mCurrPage. Results arrive in serviceList, which clears the items on the first
 * page, appends the new data and calls refreshComplete. Each row can open details in
 * ServiceGroupDetailActivity, or post a ServiceGroupEvent carrying the row and close the screen; a
 * FinishServiceGroupEvent also closes it. isOver passes from serviceList into refreshComplete
 * whether another page may follow.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.ChatServiceGroupResp;
import com.valvator.doctor.chart.adapter.ServiceGroupAdapter;
import com.valvator.doctor.chart.event.FinishServiceGroupEvent;
import com.valvator.doctor.chart.event.ServiceGroupEvent;
import com.valvator.doctor.presenter.ServiceGroupPresenter;
import com.valvator.doctor.presenter.ServiceGroupView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <b>功   能：</b>服务包集合界面
 */

public class ServiceGroupActivity extends BaseRefreshLoadingActivity<ChatServiceGroupResp> implements ServiceGroupView {
    @BindView(R.id.service_title)
    TitleBarLayout serviceTitle;
    /**
     * True while more pages may follow. It is set false when a page brings fewer than 15 items or
     * none, and reset to true when the first page reloads.
     */
    private boolean isOver=true;
    ServiceGroupPresenter presenter;

    @Override
    protected MultiItemTypeAdapter<ChatServiceGroupResp> getAdapter() {
        // The adapter shares mItems, so changes to it show after notifyDataSetChanged.
        return new ServiceGroupAdapter(this, mItems, new ServiceGroupAdapter.onClickListener() {
            @Override
            public void info(ChatServiceGroupResp resp) {
                ServiceGroupDetailActivity.start(ServiceGroupActivity.this, "服务包详情", resp.getId(), 1);
            }

            @Override
            public void send(ChatServiceGroupResp resp) {
                // The row reaches subscribers before this screen closes.
                EventBus.getDefault().post(new ServiceGroupEvent(resp));
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendServiceGroup(FinishServiceGroupEvent event) {
        finish();
    }

    @Override
    protected void loadData(int currentPage) {
        // The reply comes back through serviceList on success or through error on failure.
        presenter.serviceList(mCurrPage);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        serviceTitle.setTitle("服务包");
        serviceTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        mEmptyWrapper.setTag(17);
        presenter=new ServiceGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        // Load more starts enabled; refreshComplete turns it off once a short page or an error
        // arrives.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, ServiceGroupActivity.class));
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_group;
    }

    @Override
    public void serviceList(BBDPageListEntity<ChatServiceGroupResp> resp) {
        // A first-page reply replaces the list and allows more pages again.
        if (mCurrPage==FIRST_PAGE){
            mItems.clear();
            isOver=true;
        }
        // Page size 15: a page with 15 items keeps load more on, while 9 items or null data turns
        // it off.
        if (resp.getData()==null||resp.getData().size()<15){
            isOver=false;
        }
        // Null data adds nothing but still completes the refresh below.
        if (resp.getData()!=null){
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void getServiceGroupInfo(ChatServiceGroupInfoResp resp) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void refreshComplete(boolean success) {
        // On failure after the first page the counter steps back, so the next load more asks for
        // the same page again; e.g. page 3 fails and mCurrPage returns to 2.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        success=success&&isOver;//当返回列表数量小于15 改变刷新状态
        // Both an error and a short page make success false here, which disables load more and
        // marks it complete.
        mSwipeRefreshHelper.setLoadMoreEnable(success);
        mSwipeRefreshHelper.loadMoreComplete(success);
        setmIsRefreshing(false);
    }

    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        // Passing false applies the page-counter rollback in refreshComplete.
        refreshComplete(false);
    }

    @Override
    public void setPresenter(ServiceGroupView presenter) {

    }
}
