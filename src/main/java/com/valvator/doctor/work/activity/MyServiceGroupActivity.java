/*
 * Shows the doctor's service packages as a paged pull-to-refresh list. Tapping a record opens
 * ServiceQRcodeActivity when getIsHaveApplication is 1, and MyServiceGroupDetailActivity
 * otherwise. init creates the presenter and ties it to the lifecycle; loadData asks it for
 * mCurrPage; serviceList fills mItems and ends the refresh. The remaining DoctorServiceGroupView
 * callbacks do nothing here. isOver is reset on page one, and set to false when a page returns
 * fewer than 15 records or a null list.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.DoctorServiceGroupResp;
import com.valvator.doctor.bean.WechatGoodsInfoResp;
import com.valvator.doctor.bean.WechatGoodsResp;
import com.valvator.doctor.presenter.DoctorServiceGroupPresenter;
import com.valvator.doctor.presenter.DoctorServiceGroupView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyServiceGroupAdapter;

public class MyServiceGroupActivity extends BaseRefreshLoadingActivity<DoctorServiceGroupResp.Record> implements DoctorServiceGroupView {


    DoctorServiceGroupPresenter presenter;

    @BindView(R.id.service_title)
    TitleBarLayout serviceTitle;
    private boolean isOver = true;

    @Override
    protected MultiItemTypeAdapter<DoctorServiceGroupResp.Record> getAdapter() {
        // The click callback receives the record itself, so the values it passes come straight
        // from that row.
        return new MyServiceGroupAdapter(this, mItems, (record) -> {
            if(record.getIsHaveApplication()==1){
                ServiceQRcodeActivity.start(this, record.getGoodsName(), record.getGoodsId(), record.getPromotionPrice());

            }else {
                MyServiceGroupDetailActivity.start(this, record.getGoodsId());

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_group;
    }

    @Override
    protected void loadData(int page) {
        // The page argument is not used; mCurrPage decides which page is requested.
        presenter.serviceList(mCurrPage);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        serviceTitle.setTitle("我的服务包");
        serviceTitle.setLeftImage(R.mipmap.ic_back_w, (view) -> {
                    finish();
                }
        );
        mEmptyWrapper.setTag(17);
        presenter = new DoctorServiceGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    public void setPresenter(DoctorServiceGroupView presenter) {

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyServiceGroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void serviceList(DoctorServiceGroupResp resp) {
        // Page one replaces the list and re-allows paging. Later pages append to mItems.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page of 15 records keeps load-more on, and a page of 14 or a null list turns it off.
        if (resp.getRecords() == null || resp.getRecords().size() < 15) {
            isOver = false;
        }
        if (resp.getRecords() != null) {
            mItems.addAll(resp.getRecords());
        }
        refreshComplete(true);
    }

    @Override
    protected void refreshComplete(boolean isAutoEnable) {
        // After a failure past page one, the counter returns to the last page that loaded; a
        // failed page 2 leaves it at 1.
        if (!isAutoEnable && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more is enabled only when the call succeeded and isOver is still true.
        isAutoEnable = isAutoEnable && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isAutoEnable);
        mSwipeRefreshHelper.loadMoreComplete(isAutoEnable);
        setmIsRefreshing(false);
    }

    @Override
    public void wechatGoodsResp(BBDPageListEntity<WechatGoodsResp> resp) {

    }

    @Override
    public void error(String message) {
        SystemToast.makeTextShow(message);
        // Reuses the refresh teardown with false, so the spinner stops and load-more is turned
        // off.
        refreshComplete(false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void doctorGetCode(WechatGoodsInfoResp resp) {

    }

    @Override
    public void getCodeError(String message) {

    }

    @Override
    public void getServiceGroupInfo(ChatServiceGroupInfoResp resp) {

    }
}
