package com.valvator.doctor.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.uis.adapters.wrapper.EmptyWrapper;
import com.valvator.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen showing one paged list with pull-to-refresh and load-more. Pages count from
 * FIRST_PAGE: a refresh loads FIRST_PAGE, each load-more the next page. The subclass fills mItems
 * from its responses and ends every load with refreshComplete(success).
 */
public abstract class BaseRefreshLoadingActivity<T> extends CommonActivity implements RecyclerAdapterWithHF.OnItemClickListener {
    public static final int FIRST_PAGE = 1;

    protected List<T> mItems = new ArrayList<>();
    protected int mCurrPage = FIRST_PAGE;
    /**
     * When true (the default), the first page loads as soon as the screen is set up.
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
        return new LinearLayoutManager(this);
    }

    /**
     * Adds the list's row divider; screens with their own decoration override it.
     */
    protected void setDivider() {
        if (isShowDivider()) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        RefreshViews views = new RefreshViews(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mLayoutRefresh = views.refreshLayout;
        mRecyclerView = views.recyclerView;
        mRecyclerView.setLayoutManager(getLayoutManager());
        setDivider();
        mEmptyWrapper = new EmptyWrapper<>(getAdapter());
        mEmptyWrapper.setEmptyView(R.layout.ui_layout_empty);
        mEmptyWrapper.setLoading(true);
        mAdapter = new RecyclerAdapterWithHF(mEmptyWrapper);
        mAdapter.setOnItemClickListener(this);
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
                if (!isFinishing()) {
                    mSwipeRefreshHelper.autoRefresh();
                }
            });
        }
    }

    /**
     * A tap on a list row; screens that react to taps override this.
     */
    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
    }

    public void setmIsRefreshing(boolean isRefreshing) {
        this.mIsRefreshing = isRefreshing;
    }
}
