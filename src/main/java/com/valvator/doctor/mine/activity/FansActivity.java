/*
 * Lists the fans of the user whose id and type come from the launch extras, loading pages through
 * FocusSearchPresenter. A FansFocusEvent of the matching type asks the presenter to change a
 * follow state. The follow callback then reloads the list from FIRST_PAGE so the new state shows.
 * As with the evaluation list, a page of fewer than 15 items ends load-more, and a failed later
 * page steps mCurrPage back.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
 * 粉丝
 */

public class FansActivity extends BaseRefreshLoadingActivity<FansResp> implements FocusSearchView {
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    FocusSearchPresenter presenter;

    private boolean isOver = true;
    final static String USERID = "USERID";
    final static String USERTYPE = "USERTYPE";
    String userId;
    String userType;

    /**
     * Acts only on events of type 55, the same value given to FansAdapter, and ignores events of
     * any other type. The loading dialog opened here is closed in follow or in errorStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(FansFocusEvent fansFocusEvent) {
        if (fansFocusEvent.getType() == 55) {
            showLoadingMsg("");
            presenter.follow(fansFocusEvent.getStatus(), fansFocusEvent.getUserId());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new FansAdapter(this, mItems, 55);
    }

    @Override
    protected void loadData(int page) {
        // Sends the field mCurrPage, which callers set before calling, instead of the page
        // argument.
        presenter.onsFollowList(userId, userType, 2, mCurrPage);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        messageTitle.setTitle("粉丝列表");
        messageTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        // Both values are null when the activity is started without these extras, and they are
        // passed on as they are.
        userId = getIntent().getStringExtra(USERID);
        userType = getIntent().getStringExtra(USERTYPE);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FocusSearchPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(FocusSearchView focusSearchView) {

    }


    @Override
    public void onsFollowList(BBDPageListEntity<FansResp> listEntity) {
        // A first-page result replaces the list and re-arms isOver; later pages are appended.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A missing entity, or fewer than 15 items, turns load-more off in refreshComplete.
        if (listEntity == null || listEntity.getData().size() < 15) {
            isOver = false;
        }
        if (listEntity != null) {
            mItems.addAll(listEntity.getData());
        }
        refreshComplete(true);
    }

    /**
     * Only closes the dialog opened for a follow change and shows the message; the list stays as
     * it was.
     */
    @Override
    public void errorStatus(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    /**
     * After a follow change, the whole list is reloaded from FIRST_PAGE, which also clears the old
     * items in onsFollowList.
     */
    @Override
    public void follow(FocusStatusResp focusStatusResp) {
        hideLoadingMsg();
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    /**
     * A failed list load only restores the paging state, and no message is shown.
     */
    @Override
    public void error(String msg) {
        refreshComplete(false);
    }


    /**
     * When a page past the first fails, the page number is rolled back. Load-more stays on only
     * after a success while isOver is still true.
     */
    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean canLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    public static void start(Context mContext, String userId, String userType) {
        Intent intent = new Intent(mContext, FansActivity.class);
        intent.putExtra(USERID, userId);
        intent.putExtra(USERTYPE, userType);
        mContext.startActivity(intent);
    }

}
