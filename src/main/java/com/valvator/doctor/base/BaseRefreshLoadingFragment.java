package com.valvator.doctor.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.quamevik.baselibrary.uis.adapters.wrapper.EmptyWrapper;
import com.valvator.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing one paged list with pull-to-refresh and load-more. Pages count from
 * FIRST_PAGE: a refresh loads FIRST_PAGE, each load-more the next page. The subclass fills mItems
 * from its responses and ends every load with refreshComplete(success).
 */
public abstract class BaseRefreshLoadingFragment<T> extends BaseFragment {
    public static final int FIRST_PAGE = 1;

    protected List<T> mItems = new ArrayList<>();
    protected int mCurrPage = FIRST_PAGE;
    /**
     * When true (the default), the first page loads as soon as the fragment is set up.
     */
    protected boolean mIsAutoRefresh = true;
    private boolean mIsRefreshing = false;
    protected SwipeRefreshLayout mLayoutRefresh;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshHelper mSwipeRefreshHelper;
    protected EmptyWrapper<T> mEmptyWrapper;
    protected RecyclerAdapterWithHF mAdapter;

    protected abstract MultiItemTypeAdapter<T> getAdapter();

    protected abstract void loadData(int page);

    protected abstract void refreshComplete(boolean isSuccess);

    protected boolean isShowDivider() {
        return true;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Adds the list's row divider; screens with their own decoration override it.
     */
    protected void setDivider() {
        if (isShowDivider()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    public void init(View view) {
        RefreshViews views = new RefreshViews(view);
        mLayoutRefresh = views.refreshLayout;
        mRecyclerView = views.recyclerView;
        mRecyclerView.setLayoutManager(getLayoutManager());
        setDivider();
        mEmptyWrapper = new EmptyWrapper<>(getAdapter());
        mEmptyWrapper.setEmptyView(R.layout.ui_layout_empty);
        mEmptyWrapper.setLoading(true);
        mAdapter = new RecyclerAdapterWithHF(mEmptyWrapper);
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshHelper = new SwipeRefreshHelper(mLayoutRefresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(() -> {
            mIsRefreshing = true;
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        });
        mSwipeRefreshHelper.setOnLoadMoreListener(() -> {
            if (mIsRefreshing) {
                mSwipeRefreshHelper.loadMoreComplete(true);
                return;
            }
            mIsRefreshing = true;
            mCurrPage++;
            loadData(mCurrPage);
        });
        if (mIsAutoRefresh) {
            // Posted, so the subclass finishes its own init (presenter, arguments) first.
            mLayoutRefresh.post(() -> {
                if (isAdded()) {
                    mSwipeRefreshHelper.autoRefresh();
                }
            });
        }
    }

    public void setmIsRefreshing(boolean isRefreshing) {
        this.mIsRefreshing = isRefreshing;
    }

    public void setmIsAutoRefresh(boolean isAutoRefresh) {
        this.mIsAutoRefresh = isAutoRefresh;
    }
}
