/*
 * Shows a paged list of MentoringDisplayResp items that MentoringDisplayPresenter fetches and
 * reports back through claimList or error. init stacks MentoringDisplayAdpter inside EmptyWrapper
 * inside RecyclerAdapterWithHF over the shared mItems list, then requests the first page. Paging
 * state is kept in mCurrPage and isOver. The host calls refreshData to restart at page one and
 * setLoadMore to fetch the next page, which happens only while isOver is true. Each response or
 * failure ends in refreshComplete, which redraws the list.
 */
package com.valvator.doctor.work.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.wrapper.EmptyWrapper;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.MentoringDisplayResp;
import com.valvator.doctor.event.MentoringEvent;
import com.valvator.doctor.presenter.MentoringDisplayPresenter;
import com.valvator.doctor.presenter.MentoringDisplayView;
import com.valvator.doctor.work.adapter.MentoringDisplayAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MentoringDisplayFragment extends BaseFragment implements MentoringDisplayView {
    @BindView(R.id.fragment_common_recycle)
    RecyclerView fragmentCommonRecycle;
    /**
     * True while more pages may exist. It is reset when a first-page load starts and cleared when
     * a response is null or holds fewer than 15 items.
     */
    private boolean isOver = true;

    MentoringDisplayAdpter displayAdpter;
    protected EmptyWrapper mEmptyWrapper;
    protected RecyclerAdapterWithHF mAdapter;

    protected int FIRST_PAGE = 1;
    protected int mCurrPage = FIRST_PAGE;

    private List<MentoringDisplayResp> mItems = new ArrayList<>();

    MentoringDisplayPresenter presenter;

    @Override
    public void init(View view) {
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle callbacks.
        presenter = new MentoringDisplayPresenter(this);
        getLifecycle().addObserver(presenter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        fragmentCommonRecycle.setLayoutManager(manager);
        fragmentCommonRecycle.setAdapter(initAdapter());
        // Nested scrolling starts off; setScroll and setLoadMore(boolean) let the host switch it.
        fragmentCommonRecycle.setNestedScrollingEnabled(false);
        loadData(mCurrPage);
    }

    private RecyclerAdapterWithHF initAdapter() {
        displayAdpter = new MentoringDisplayAdpter(getContext(), mItems);
        mEmptyWrapper = new EmptyWrapper<>(displayAdpter);
        mEmptyWrapper.setEmptyView(R.layout.ui_layout_empty);
        mAdapter = new RecyclerAdapterWithHF(mEmptyWrapper);
        mEmptyWrapper.setTag(7);
        // The wrapper starts in loading state, and refreshComplete clears it once a response or
        // error arrives.
        mEmptyWrapper.setLoading(true);
        return mAdapter;
    }

    /**
     * Requests mCurrPage rather than the argument, so callers must set mCurrPage first, as
     * refreshData and setLoadMore do.
     */
    protected void loadData(int page) {
        if (mCurrPage == FIRST_PAGE) {
            isOver = true;
        }
        presenter.claimList(mCurrPage);
    }

    @Override
    public void claimList(BBDPageListEntity<MentoringDisplayResp> bbdPageListEntity) {
        if (bbdPageListEntity == null || bbdPageListEntity.getData().size() < 15) {
            isOver = false;
        }
        // MentoringEvent is posted and old rows are dropped only for the first page, so a refresh
        // replaces the list while later pages append to it.
        if (mCurrPage == FIRST_PAGE) {
            EventBus.getDefault().post(new MentoringEvent());
            mItems.clear();
        }
        if (bbdPageListEntity != null) {
            mItems.addAll(bbdPageListEntity.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    /**
     * After a failed load beyond page one the counter steps back. For example, a failure on page 3
     * leaves mCurrPage at 2, so the next setLoadMore asks for page 3 again.
     */
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    public void refreshData() {
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    public void setScroll(boolean flag) {
        fragmentCommonRecycle.setNestedScrollingEnabled(flag);
    }

    public void setLoadMore() {
        if (isOver) {
            showLoadingMsg("");
            // The counter advances before the request, and refreshComplete rolls it back if the
            // request fails.
            loadData(++mCurrPage);
        }
    }

    public void setLoadMore(boolean enable) {
        fragmentCommonRecycle.setNestedScrollingEnabled(enable);
    }

    public void setChange(int position) {
        fragmentCommonRecycle.scrollToPosition(0);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_common_fill_recycle;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MentoringDisplayView presenter) {

    }
}
