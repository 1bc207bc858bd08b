/*
 * Shows a paged list of friends that the user can pick from, and returns the chosen one to the
 * activity that started it. The base class calls loadData, which asks FriendPresenter for a page.
 * The presenter answers through getFollowList on success or error on failure. Both paths end in
 * refreshComplete, which updates the list, the page counter and the load-more state. Tapping a row
 * serialises that FriendResp with Gson and finishes with result code 1000.
 */
package com.valvator.doctor.posts.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.posts.adapter.FriendAdpter;
import com.valvator.doctor.presenter.FriendPresenter;
import com.valvator.doctor.presenter.FriendView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * @Package: com.valvator.doctor.posts.activity
 * @ClassName: FriendActivity
 * @Description: 好友
 */
public class FriendActivity extends BaseRefreshLoadingActivity<FriendResp> implements FriendView {

    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    private FriendPresenter presenter = null;
    /**
     * True while more pages may remain. It is reset to true on every first-page load and cleared
     * once a short or null page arrives.
     */
    private boolean isOver = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter getAdapter() {
        return new FriendAdpter(this, mItems);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        presenter = new FriendPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle without explicit calls here.
        getLifecycle().addObserver(presenter);

        messageTitle.setTitle("@好友");
        messageTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        // Return the chosen friend as JSON to the calling activity
        mAdapter.setOnItemClickListener((hf, holder, position) -> {
            // Guards against a click arriving while the list has been cleared, so that
            // get(position) is not called on an empty list.
            if (mItems.size() > 0) {
                Intent intent = new Intent();
                intent.putExtra("FRIEND", new Gson().toJson(mItems.get(position)));
                // Callers started through start() receive the friend JSON under the key "FRIEND"
                // with this result code.
                setResult(1000, intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData(int page) {
        presenter.getFollowList(mCurrPage);
    }

    @Override
    public void setPresenter(FriendView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        // A failed request is reported as unsuccessful, so a failed load-more rolls back the page
        // number.
        refreshComplete(false);
    }

    @Override
    public void errorStatus(String msg) {
    }

    @Override
    public void follow(FocusStatusResp data) {
    }

    @Override
    public void getFollowList(BBDPageListEntity<FriendResp> data) {
        // A first-page result replaces the list instead of appending to it, which makes
        // pull-to-refresh start over.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than a full page means there is nothing more to load
        if (data == null || data.getData().size() < 15) {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getData());
        }
        // After a 12-item page, isOver is false, so this successful completion still turns
        // load-more off.
        refreshComplete(true);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load-more steps the page back so the next attempt asks for the same page again;
        // for example, a failure on page 3 leaves mCurrPage at 2. The first page is never
        // decremented.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays available only after a successful page that was full.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    /**
     * The caller must handle onActivityResult with the request code it passes here to read the
     * returned friend.
     */
    public static void start(Activity context, int code) {
        Intent intent = new Intent(context, FriendActivity.class);
        context.startActivityForResult(intent, code);
    }

}
