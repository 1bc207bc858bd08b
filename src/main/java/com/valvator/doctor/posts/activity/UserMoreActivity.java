/*
 * Lists users that match a search query, page by page, with pull-to-refresh and load-more taken
 * from BaseRefreshLoadingActivity. start passes the query, and getAdapter reads it. loadData asks
 * the SearchPresenter for 15 users of the current page, and the presenter answers through the
 * SearchPostView callbacks. search merges the results into mItems, and refreshComplete redraws the
 * list and decides whether load-more stays on.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.posts.adapter.UserMoreAdapter;
import com.valvator.doctor.presenter.SearchPostView;
import com.valvator.doctor.presenter.SearchPresenter;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class UserMoreActivity extends BaseRefreshLoadingActivity<SearchResp.UserListBean> implements SearchPostView {

    private static String INFO = "INFO";
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;

    /**
     * Despite its name, true means more pages may follow. It is reset to true on the first page
     * and turned false once a page comes back short.
     */
    private boolean isOver = true;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // query is assigned here rather than in init, so loadData sends a null query if it runs
        // before the adapter has been built.
        query = getIntent().getStringExtra(INFO);
        return new UserMoreAdapter(this, mItems, query);
    }


    SearchPresenter presenter = null;
    String query = null;

    @Override
    protected void loadData(int page) {
        // The page parameter is ignored; the request uses mCurrPage with a fixed size of 15, which
        // must match the threshold in search.
        presenter.search(query, "user", 15, mCurrPage, null);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageTitle.setTitle("更多用户");
        messageTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        presenter = new SearchPresenter(this);
        // Registering the presenter as a lifecycle observer lets it react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);

        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void setPresenter(SearchPostView searchPostView) {

    }

    @Override
    public void search(SearchResp searchResp) {
        // A first-page result replaces the list instead of adding to it, so a refresh does not
        // duplicate users.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }

        // A page shorter than 15 ends paging. For example, 15 users keep load-more on, while 9
        // users or a null list turn it off; a null list also adds nothing.
        if (null == searchResp.getUserList() || searchResp.getUserList().size() < 15)
            isOver = false;
        if (null != searchResp.getUserList())
            mItems.addAll(searchResp.getUserList());

        refreshComplete(true);
    }

    @Override
    public void follow(FocusStatusResp focusStatusResp) {

    }

    @Override
    public void errorStatus(String message) {

    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load after the first page steps mCurrPage back by one, so the counter does not
        // stay on a page that never arrived.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only when the request succeeded and the last page was full. An
        // error therefore also stops paging until the next refresh.
        boolean isLoadMoreEnable = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isLoadMoreEnable);
        mSwipeRefreshHelper.loadMoreComplete(isLoadMoreEnable);
        setmIsRefreshing(false);
    }

    @Override
    public void error(String message) {
        refreshComplete(false);
        SystemToast.makeTextShow(message);
    }

    public static void start(Context context,String info){
        Intent intent = new Intent(context, UserMoreActivity.class );
        intent.putExtra(INFO,info);
        context.startActivity(intent);
    }
}
