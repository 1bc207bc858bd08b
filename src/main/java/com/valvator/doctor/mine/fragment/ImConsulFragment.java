/*
 * Lists IM consultations page by page through GraphicPresenter. Each request sends the fixed value
 * 3, the current time filter, a page size of 15 and the page number. The reply arrives in
 * imList(), which replaces the list on the first page and appends on later ones, or in error(),
 * which only ends the refresh. setTime() swaps the filter and reloads from the first page.
 */
package com.valvator.doctor.mine.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.GraphicResp;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.mine.adapter.ImConsulAdpter;
import com.valvator.doctor.presenter.GraphicPresenter;
import com.valvator.doctor.presenter.GraphicView;

/**
 * 是咨询  Im  这里
 */
public class ImConsulFragment extends BaseRefreshLoadingFragment<GraphicResp> implements GraphicView {
    private GraphicPresenter presenter = null;
    private boolean isOver = true;
    /**
     * The time filter sent with each request. It is 0 until setTime() is called and is kept for
     * all following pages.
     */
    private long times = 0;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ImConsulAdpter(getContext(), mItems);
    }

    @Override
    protected void loadData(int page) {
        // The page comes from mCurrPage, which refreshComplete() steps back after a failed later
        // page.
        presenter.getImList(3, times, 15, mCurrPage);
    }

    @Override
    public void init(View view) {
        super.init(view);
        presenter = new GraphicPresenter(this);
        getLifecycle().addObserver(presenter);

        mEmptyWrapper.setTag(5);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }


    @Override
    public void imList(BBDPageListEntity<GraphicResp> respBBDPageListEntity) {

        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null response ends paging and adds nothing, which leaves an empty list on the first
        // page. A full page of 15 keeps load-more on.
        if (respBBDPageListEntity == null || respBBDPageListEntity.getData().size() < 15) {
            isOver = false;
        }
        if (respBBDPageListEntity != null) {
            mItems.addAll(respBBDPageListEntity.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // Only successfully loaded pages stay counted, and load-more comes back only when the load
        // succeeded and isOver is still true.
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
    public void setPresenter(GraphicView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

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
    public void getUserInfo(UserResp userResp) {

    }

    @Override
    public void setOnline(LineResp lineResp) {

    }


}
