/*
 * Shows a paged list of messages of one type, and opens a prescription screen when a RecipeEvent
 * arrives on the EventBus. init reads the type from the start Intent, creates a MsgPresenter tied
 * to the lifecycle and sends updateMsg(type). loadData asks the presenter for page mCurrPage; the
 * answer comes back through getMsgList or error, and both end in refreshComplete. A RecipeEvent
 * stores id and recipeId, then asks whether the prescription was checked, and isCheckRecipe picks
 * the next screen from the returned status pair.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.MessageResp;
import com.valvator.doctor.bean.MsgResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.event.MsgFinishEvent;
import com.valvator.doctor.event.MssageEvent;
import com.valvator.doctor.event.RecipeEvent;
import com.valvator.doctor.mine.adapter.MessageAdpter;
import com.valvator.doctor.presenter.MsgPresenter;
import com.valvator.doctor.presenter.MsgView;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.activity.InvalidRecipeActivity;
import com.valvator.doctor.work.activity.PharmacistPrescriptionDetailsActivity;
import com.valvator.doctor.work.activity.PrescriptionCheckActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:消息列表
 */
public class MessageActivity extends BaseRefreshLoadingActivity<MessageResp> implements MsgView {

    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    private MsgPresenter presenter = null;
    /**
     * True while the last page came back full (15 items), so another page may exist;
     * refreshComplete turns load-more on only when this is set.
     */
    private boolean isOver = true;
    /**
     * Set by recipeEventBus and read later in isCheckRecipe, when the check result arrives.
     */
    String recipeId = null;
    String id = null;
    int type;
    /**
     * Intent extra key for the message type; start writes it and init reads it back, with 0 as the
     * default.
     */
    private static String TYPE = "TYPE";
    private static String TILE = "TILE";

    public static final void start(Context context, int type) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MessageAdpter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Requests the page held in mCurrPage rather than the page argument.
        presenter.getMsgList(mCurrPage,type);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        type = getIntent().getIntExtra(TYPE, 0);
        messageTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new MsgPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events; its updateMsg reply lands in updateMsg below, which does nothing with
        // it.
        getLifecycle().addObserver(presenter);
        presenter.updateMsg(type);
    }

    @Override
    public void setPresenter(MsgView presenter) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }
    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public void updateMsg(Object o) {

    }

    @Override
    public void getMsgList(MsgResp data) {
        // The first page replaces the list and re-opens paging, so a pull-to-refresh starts clean.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A short or missing page marks the end: 15 items keep isOver true, 9 items set it false.
        if (data == null || data.getList().size() < 15) {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getList());
        }
        refreshComplete(true);
        // The title comes from the first page's response only; later pages leave it unchanged.
        if (mCurrPage == FIRST_PAGE && data != null) {
           messageTitle.setTitle(data.getMsgTypeName());
        }
    }
    @Override
    public void isCheckRecipe(StatusResp bean) {
        if (bean.getStatus() == 3) {
            if (bean.getCheckStatus() == 0) {
                InvalidRecipeActivity.start(this, 2);
            } else {
                PharmacistPrescriptionDetailsActivity.start(this, id);
            }
        } else {
            if (bean.getStatus() == 2) {
                //无效处方
                InvalidRecipeActivity.start(this, 1);
            } else {
                if (bean.getCheckStatus() == 0) {
                    //跳到处方审方
                    PrescriptionCheckActivity.start(this, recipeId, id);
                } else {
                    PharmacistPrescriptionDetailsActivity.start(this, id);
                }
            }
        }
        // Hides the loading message that recipeEventBus showed before asking the presenter.
        hideLoadingMsg();

    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSucess) {
        // A failed later page rolls the counter back one, so it points at the last page that did
        // load; a failed first page leaves it alone.
        if (!isSucess && mCurrPage > FIRST_PAGE) {
            --mCurrPage;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only if this call succeeded and the last page was full; an error
        // always stops it.
        boolean canLoadMore = isSucess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }

    /**
     * 处方点击事件eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recipeEventBus(RecipeEvent recipeEvent) {
        recipeId = null;
        id =recipeEvent.getId();
        recipeId = recipeEvent.getRecipeId();
        // The loading message stays up until isCheckRecipe runs with the presenter's answer.
        showLoadingMsg("");
        presenter.isCheckRecipe(recipeId);
    }

    /**
     * Both this event and MsgFinishEvent simply close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MssageEvent messageEvent) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finshEventBus(MsgFinishEvent messageEvent) {
        finish();
    }
}
