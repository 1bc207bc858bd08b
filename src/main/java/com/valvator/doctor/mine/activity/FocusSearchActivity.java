/*
 * Lets the user search for other users by keyword and follow or unfollow them from the results. A
 * submitted query resets paging and calls SearchPresenter.search. search() fills mItems and hands
 * over to refreshComplete, which uses isOver to decide whether load-more stays on. A
 * SearchFocusEvent stores the row position and new status in pos and status before asking the
 * presenter to follow. follow() later applies that status to the stored row in place instead of
 * reloading. Both the cancel text and the back image close the screen.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.event.SearchFocusEvent;
import com.valvator.doctor.mine.adapter.SearchUserAdapter;
import com.valvator.doctor.presenter.SearchPostView;
import com.valvator.doctor.presenter.SearchPresenter;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:搜索关注
 */

public class FocusSearchActivity extends BaseRefreshLoadingActivity<SearchResp.UserListBean> implements SearchPostView {
    @BindView(R.id.focus_search_title)
    TitleBarLayout focusSearchTitle;
    @BindView(R.id.search_search)
    SearchView searchSearch;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    /**
     * Last submitted query, trimmed. It is null until the first submit and is reused for every
     * load-more page.
     */
    String keyWord;
    private boolean isOver = true;
    SearchPresenter presenter = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(SearchFocusEvent event) {
        showLoadingMsg("");
        // pos and status are saved before the request because follow() reads them when the
        // response arrives. A second tap before then overwrites them.
        pos = event.getPosation();
        status = event.getStatus();
        presenter.follow(event.getStatus(), event.getUserId());

    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new SearchUserAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Requests user results at 15 per page, matching the size check in search(). The page
        // number comes from mCurrPage.
        presenter.search(keyWord, "user", 15, mCurrPage, null);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_focus_search;
    }


    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so it is already false during base setup; no query exists yet, and
        // keyWord is still null.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        focusSearchTitle.setTitle("添加关注");
        focusSearchTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new SearchPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        searchSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new submit starts over: the trimmed text becomes the query and the counter
                // returns to FIRST_PAGE, so search() clears the old results.
                keyWord = query.trim();
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
                // Returning true marks the submit as handled. onQueryTextChange returns false, so
                // typing alone never starts a search.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    public void setPresenter(SearchPostView presenter) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void search(SearchResp searchResp) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 users, a null response or a missing list all end paging.
        if (searchResp == null || searchResp.getUserList() == null || searchResp.getUserList().size() < 15) {

            isOver = false;
        }
        // The empty-result toast appears only for the first page. An empty later page just turns
        // load-more off without a message.
        if (mCurrPage == FIRST_PAGE && (searchResp == null || searchResp.getUserList() == null || searchResp.getUserList().size() == 0)) {
            SystemToast.makeTextShow("没有搜索记录");
        }
        if (searchResp != null && searchResp.getUserList() != null) {
            mItems.addAll(searchResp.getUserList());
        }
        refreshComplete(true);
    }

    @Override
    public void errorStatus(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * Row index and follow status of the pending follow request. A value of -1 means no request
     * has been sent yet.
     */
    private int pos = -1;
    private int status = -1;

    @Override
    public void follow(FocusStatusResp followStatusResp) {
        hideLoadingMsg();
        // Only the stored row changes; while pos is still -1 nothing happens. The index refers to
        // mItems as it stood when the tap happened.
        if (pos >= 0) {
            mItems.get(pos).setFollowStatus(status);
            mAdapter.notifyDataSetChanged();
        }

    }


    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
        finish();

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FocusSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void error(String msg) {
        // The page counter is rolled back before the message shows, so a failed load-more can be
        // retried.
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
    }

    @Override
    protected void refreshComplete(boolean isOk) {
        // Stepping the page back on failure makes the next load-more ask for the same page again;
        // FIRST_PAGE is never decremented.
        if (!isOk) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only after a successful, full page of 15.
        isOk = isOk && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isOk);
        mSwipeRefreshHelper.loadMoreComplete(isOk);
        setmIsRefreshing(false);
    }
}
