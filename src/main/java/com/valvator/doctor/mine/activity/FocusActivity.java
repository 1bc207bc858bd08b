/*
 * Shows a paged list of the users that a given user follows, fetched through FocusSearchPresenter
 * and drawn by FansAdapter. init reads the user id and type from the launch intent and creates the
 * presenter. loadData asks for the page held in mCurrPage, and onsFollowList fills mItems before
 * handing over to refreshComplete. Follow and unfollow taps arrive as FansFocusEvent on the main
 * thread. When the presenter's follow callback runs, the whole list reloads from the first page.
 * isOver is shared between the page callback and refreshComplete and decides whether load-more
 * stays on.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.FansResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.event.FansFocusEvent;
import com.valvator.doctor.mine.adapter.FansAdapter;
import com.valvator.doctor.presenter.FocusSearchPresenter;
import com.valvator.doctor.presenter.FocusSearchView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:关注列表
 */

public class FocusActivity extends BaseRefreshLoadingActivity<FansResp> implements FocusSearchView  {
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    /**
     * Intent extra keys: start writes them and init reads them back, so both sides must use these
     * constants.
     */
    static final String USERID = "USERID";
    static final String USERTYPE = "USERTYPE";
    String userId;
    String userType;
    FocusSearchPresenter presenter;
    /**
     * True while more pages may exist. It is reset on every first-page load and cleared when a
     * page returns fewer than 15 items.
     */
    private boolean isOver = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(FansFocusEvent event) {
        // Only events whose type is 56 are handled, the same value this screen passes to
        // FansAdapter, so the same event class posted with another type is ignored here.
        if (event.getType() == 56) {
            showLoadingMsg("");
            presenter.follow(event.getStatus(), event.getUserId());
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {

        return new FansAdapter(this, mItems, 56);
    }

    @Override
    protected void loadData(int page) {
        // The request uses the field mCurrPage rather than the page argument, so callers set
        // mCurrPage first, as follow() does.
        presenter.onsFollowList(userId, userType, 1, mCurrPage);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }


    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageTitle.setTitle("关注列表");
        userId = getIntent().getStringExtra(USERID);
        userType = getIntent().getStringExtra(USERTYPE);
        messageTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messageTitle.setRightText("添加关注", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FocusSearchActivity.start(FocusActivity.this);
            }
        });
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FocusSearchPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void setPresenter(FocusSearchView presenter) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onsFollowList(BBDPageListEntity<FansResp> p) {
        // A first-page result replaces the list instead of appending to it, and assumes more pages
        // exist until this page shows otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A short page ends paging. With 15 items isOver stays true and load-more remains on; with
        // 9 items, or a null result, it turns off.
        if (p == null || p.getData().size() < 15) {

            isOver = false;
        }
        if (p != null) {
            mItems.addAll(p.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void errorStatus(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void follow(FocusStatusResp followStatusResp) {
        hideLoadingMsg();
        // Reloads from page one so the changed follow state shows. The list is fetched again
        // rather than edited in place.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);

    }

    @Override
    public void error(String msg) {
        // Passing false rolls back the page counter and turns load-more off.
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isOk) {

        // On failure the page counter steps back so the next load-more asks for the same page
        // again. For example, a failed load of page 3 leaves mCurrPage at 2. FIRST_PAGE itself is
        // never decremented.
        if (!isOk) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more is offered only when the request succeeded and the last page was full.
        isOk = isOk && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isOk);
        mSwipeRefreshHelper.loadMoreComplete(isOk);
        setmIsRefreshing(false);
    }

    /**
     * Launches this screen for the given user, passing both values as intent extras.
     */
    public static void start(Context context, String userId, String userType) {
        Intent intent = new Intent(context, FocusActivity.class);
        intent.putExtra(USERID, userId);
        intent.putExtra(USERTYPE, userType);
        context.startActivity(intent);
    }
}
