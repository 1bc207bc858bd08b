/*
 * Lists posts for the personal post centre page by page through FocusPresenter, with the current
 * doctor id as the owner. Later pages use the time and title type of the last loaded item as a
 * cursor. Like and follow events arrive on the main thread and are acted on only when tagged 6,
 * the same code given to the adapter. The position and status of the pending action are held in
 * fields until the presenter's reply patches the matching items and refreshes the adapter.
 * EventBus registration is paired between init and onDestroy.
 */
package com.valvator.doctor.mine.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.event.FocusEvent;
import com.valvator.doctor.event.FocusStatusEvent;
import com.valvator.doctor.posts.adapter.FocusAdpter;
import com.valvator.doctor.presenter.FocusPresenter;
import com.valvator.doctor.presenter.FocusView;
import com.valvator.doctor.widght.SystemToast;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 我的帖子-个人中心
 */
public class PostFragment extends BaseRefreshLoadingFragment<FocusResp> implements FocusView {


    private FocusPresenter presenter = null;

    /**
     * True while another page may exist. It is reset on every first-page load and cleared by a
     * page shorter than 15.
     */
    private boolean isOver = true;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new FocusAdpter(getContext(), mItems, 6);
    }

    @Override
    protected void loadData(int page) {
        if (mCurrPage == FIRST_PAGE) {
            // The first page sends a zero time and no title type. Later pages read the last item
            // of mItems, so the list must not be empty.
            presenter.getConsulList(0, 0, 0, App.getDoctorId(),null);
        } else {
            presenter.getConsulList(mItems.get(mItems.size() - 1).getTime(), 0, 0, App.getDoctorId(),mItems.get(mItems.size() - 1).getTitleType()+"");
        }
    }

    @Override
    public void init(View view) {
        super.init(view);

        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FocusPresenter(this);
        getLifecycle().addObserver(presenter);
        EventBus.getDefault().register(this);
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced here.
        userId=getArguments().getString("USERID");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(FocusEvent event) {
        if (event.getType()==6){
            // Stored because collection() receives no item or status. They reflect only the latest
            // event, so a second tap before the reply replaces them.
            status=event.getStatus();
            posation=event.getPosation();
            showLoadingMsg("提交中。。。");
            presenter.collection(mItems.get(event.getPosation()).getEssayId(), event.getStatus(), null, "thumpUp");
        }
    }

    private int posation=-1;
    private int status=-1;
    private String userId=null;

    @Override
    public void collection(Object result) {
        // Without a prior like event only the dialog closes. Status 1 adds one like and status 0
        // removes one, so 3 likes with status 0 becomes 2.
        if (posation>=0){
            mItems.get(posation).setIsThumpUp(status);
            if (status==0){
                mItems.get(posation).setGiveUpNum(mItems.get(posation).getGiveUpNum()-1);

            }else if (status==1){
                mItems.get(posation).setGiveUpNum(mItems.get(posation).getGiveUpNum()+1);
            }
            mAdapter.notifyDataSetChanged();
        }
        hideLoadingMsg();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(FocusStatusEvent event) {
        if (event.getType() == 6) {
            focusPosation=event.getPosation();
            showLoadingMsg("提交中。。。");
            presenter.follow(event.getStatus(), mItems.get(event.getPosation()).getUserId() + "");
        }
    }

    private int focusPosation= -1;

    @Override
    public void follow(FocusStatusResp resp) {
        if (focusPosation<0) {
            hideLoadingMsg();
            return;
        }
        // The tapped item's old state is captured before the loop, which rewrites that item too.
        // States flip 1↔4 and 2↔3 on every post by that user. Other values are left unchanged.
        int isFollow = mItems.get(focusPosation).getIsFollow();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(focusPosation).getUserId().equals(mItems.get(i).getUserId())) {
                if (isFollow == 1) {
                    mItems.get(i).setIsFollow(4);
                } else if (isFollow == 2) {
                    mItems.get(i).setIsFollow(3);
                } else if (isFollow == 3) {
                    mItems.get(i).setIsFollow(2);
                } else if (isFollow == 4) {
                    mItems.get(i).setIsFollow(1);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Override
    public void errorStatus(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void errorColle(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void getEssayList(BBDPageListEntity<FocusResp> respBBDPageListEntity) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null response ends paging without adding items. A page of 15 keeps load-more on, while
        // 6 turns it off.
        if (respBBDPageListEntity == null || respBBDPageListEntity.getData().size() < 15) {
            isOver = false;
        }
        if (respBBDPageListEntity != null) {
            mItems.addAll(respBBDPageListEntity.getData());
        }
        refreshComplete(true);
    }


    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public void error(String msg) {
        // A failed list load only ends the refresh, with no message.
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page is uncounted by stepping the counter back one. Load-more stays on
        // only after a success with isOver still true.
        if (!isSuccess && mCurrPage > FIRST_PAGE)
            mCurrPage--;
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public void setPresenter(FocusView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
