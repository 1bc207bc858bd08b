/*
 * Lists phone consultations in pages of 15 through ConsulPresenter, with the page size and page
 * number sent as strings plus a time filter. getConsulList() clears the list on the first page and
 * appends later pages. isOver records whether a short page has ended the list. refreshComplete()
 * updates the empty view, the refresh spinner and load-more together. setTime() and a ConsulEvent
 * both restart from the first page.
 */
package com.valvator.doctor.mine.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.ConsulResp;
import com.valvator.doctor.event.ConsulEvent;
import com.valvator.doctor.mine.adapter.ConsulAdpter;
import com.valvator.doctor.presenter.ConsulPresenter;
import com.valvator.doctor.presenter.ConsulView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 是咨询  电话这里
 */
public class PhoneConsulFragment extends BaseRefreshLoadingFragment<ConsulResp> implements ConsulView {

    private boolean isOver = true;

    private ConsulPresenter presenter = null;

    /**
     * The time filter for every request. It is 0 until setTime() sets it.
     */
    private long times = 0;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ConsulAdpter(getContext(), mItems);
    }

    @Override
    public void init(View view) {
        super.init(view);
        presenter = new ConsulPresenter(this);
        getLifecycle().addObserver(presenter);
        mEmptyWrapper.setTag(1);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected void loadData(int page) {
        // Size and page go out as text, so page 2 is sent as "15" and "2".
        presenter.getConsulList("15", mCurrPage + "", times);
    }


    @Override
    public void getConsulList(BBDPageListEntity<ConsulResp> respBBDPageListEntity) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null response is treated as the last page and adds nothing. A page of 15 keeps
        // load-more on, while 10 switches it off.
        if (respBBDPageListEntity == null || respBBDPageListEntity.getData().size() < 15) {
            isOver = false;
        }
        if (respBBDPageListEntity != null) {
            mItems.addAll(respBBDPageListEntity.getData());
        }
        refreshComplete(true);
    }

    /**
     * Sets a new time filter and reloads right away from the first page, whose result replaces the
     * list.
     */
    public void setTime(long  time) {
        times = time;
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page is uncounted by stepping the page back one. Load-more then stays off
        // until a successful, non-final page arrives.
        if (!isSuccess && mCurrPage > FIRST_PAGE)
            mCurrPage--;
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_consul_phone;
    }

    @Override
    public void setPresenter(ConsulView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(ConsulEvent event){
        // Resetting to the first page makes the reply replace the whole list instead of appending
        // to it.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }


}
