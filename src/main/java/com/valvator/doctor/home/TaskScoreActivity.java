/*
 * Shows a paged list of score transactions on top of BaseRefreshLoadingActivity, which holds
 * mItems, mAdapter, mCurrPage and the refresh helper used here. loadData asks TaskScorePresenter
 * for the page in mCurrPage, 15 rows at a time. The presenter replies through changeList or error,
 * and both end in refreshComplete, which settles the page number and whether more pages can load.
 * A reply shorter than 15 rows marks the end of the data.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DensityUtils;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.TaskScoreResp;
import com.valvator.doctor.home.adapter.TaskScoreAdpter;
import com.valvator.doctor.presenter.TaskScorePresenter;
import com.valvator.doctor.presenter.TaskScoreView;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.VirticalDivider;

/**
 * 功能：交易明细
 */

public class TaskScoreActivity extends BaseRefreshLoadingActivity<TaskScoreResp> implements TaskScoreView {
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;

    TaskScorePresenter presenter = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageTitle.setTitle("交易明细");
        messageTitle.setLeftImage(R.mipmap.ic_back, v -> finish());

        // Load more starts enabled. refreshComplete then switches it on or off after each reply.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new TaskScorePresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter runs over mItems, the list that changeList fills.
        return new TaskScoreAdpter(this, mItems);
    }

    @Override
    protected void setDivider() {
        // Lines and normal markers use #E9E9E9 and custom markers use #FFA700. The callback below
        // decides the spacing and type for each item.
        VirticalDivider divider = new VirticalDivider(Color.parseColor("#E9E9E9"),
                DensityUtils.dp2px(7), DensityUtils.dp2px(7), DensityUtils.dp2px(48), DensityUtils.dp2px(1))
                .setNormalColor(Color.parseColor("#E9E9E9"))
                .setCustomColor(Color.parseColor("#FFA700"))
                .setCallback(new VirticalDivider.TimeLineCallback() {
                    @Nullable
                    @Override
                    public Rect getRect(int position) {
                        // Every row gets a 62dp inset above and below.
                        return new Rect(0, DensityUtils.dp2px(62), 0, DensityUtils.dp2px(62));
                    }

                    @Override
                    public boolean isShowDivider(int position) {
                        return false;
                    }

                    @Override
                    public int getTimeLineType(int position) {
                        // The first row gets type 2 and every later row type 1. An empty list or a
                        // position past the end also gives 1. For example, 3 rows give 2, 1, 1.
                        if (mItems != null && mItems.size() > 0 && position < mItems.size()) {
                            if (position == 0) {
                                return 2;
                            } else {
                                return 1;
                            }
                        } else {
                            return 1;
                        }

                    }
                });
        mRecyclerView.addItemDecoration(divider);
    }

    @Override
    protected void loadData(int currPage) {
        // The request uses the mCurrPage field, not the currPage argument. The page size of 15
        // must match the threshold checked in changeList.
        presenter.changeList(null, mCurrPage, 15);
    }

    @Override
    protected void refreshComplete(boolean success) {
        // A failure on a later page moves the counter back by one, so a failure with mCurrPage at
        // 3 leaves it at 2. A failure on the first page leaves the counter alone.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load more stays on only when the reply succeeded and was a full page. For example, 15
        // rows keep it on, while 9 rows or an error turn it off.
        boolean ishave = (success && isOver);
        mSwipeRefreshHelper.setLoadMoreEnable(ishave);
        mSwipeRefreshHelper.loadMoreComplete(ishave);
        setmIsRefreshing(false);
    }

    // true while a full page came back, so more pages may follow
    private boolean isOver = true;

    @Override
    public void changeList(BBDPageListEntity<TaskScoreResp> taskScoreResp) {
        // The first page is a refresh: it replaces the whole list and resets the end-of-data flag.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null reply or fewer than 15 rows ends paging. The null check comes first, so getData
        // is not called on a null reply.
        if (taskScoreResp == null || taskScoreResp.getData().size() < 15) {
            isOver = false;
        }
        if (taskScoreResp != null) {
            mItems.addAll(taskScoreResp.getData());
        }
        // Even a null reply takes the success path, so the refresh finishes and only load more is
        // switched off.
        refreshComplete(true);
    }

    @Override
    public void error(String message) {
        // Passing false steps the page counter back and turns load more off.
        refreshComplete(false);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(TaskScoreView presenter) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * Opens this screen from any Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TaskScoreActivity.class);
        context.startActivity(intent);
    }
}
