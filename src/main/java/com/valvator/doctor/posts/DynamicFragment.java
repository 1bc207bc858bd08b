/*
 * Shows a pull-to-refresh, load-more list of FocusResp posts loaded through FocusPresenter, and
 * lets the user like or follow from a row. Rows post FocusEvent and FocusStatusEvent on EventBus,
 * and this list acts only on those with type 1. The handler stores the target index, shows a
 * progress message and calls the presenter. The presenter then calls back collection or follow,
 * which patch mItems at that stored index and redraw the list. Paging uses the last loaded item as
 * a cursor, and getEssayList and refreshComplete decide whether load-more stays on.
 */
package com.valvator.doctor.posts;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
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

public class DynamicFragment extends BaseRefreshLoadingFragment<FocusResp> implements FocusView {



    private FocusPresenter presenter = null;


    /**
     * Stays true while every fetched page was full; refreshComplete turns load-more on only while
     * this is true and the fetch succeeded.
     */
    private boolean isOver = true;
    /**
     * posation and status are set in focusEventBus and read back in collection, because the like
     * response itself is not used.
     */
    private int posation = -1;
    private int status = -1;
    private int focusPosation = -1;  //点击关注按钮的item


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new FocusAdpter(getContext(), mItems, 1);
    }


    @Override
    protected void loadData(int page) {
        // The first page sends a zero time and no title type; later pages send the last item's
        // time and title type, so mItems must be non-empty past FIRST_PAGE. The page argument is
        // ignored.
        if (mCurrPage == FIRST_PAGE) {
            presenter.getConsulList(0L, 0, 0,   null,null);
        } else {
            presenter.getConsulList(mItems.get(mItems.size() - 1).getTime(), 0, 0,  null,""+mItems.get(mItems.size() - 1).getTitleType());
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FocusPresenter(this);
        getLifecycle().addObserver(presenter);

        // Paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice, so init must run once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(FocusView view) {

    }

    /**
     * task:点赞、取消点赞
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(FocusEvent event) {
        // Type 1 marks events for this list; FocusFragment handles type 0 from the same event
        // classes.
        if (event.getType() == 1) {
            status = event.getStatus();
            posation = event.getPosation();
            showLoadingMsg("提交中。。。");
            presenter.collection(mItems.get(event.getPosation()).getEssayId(), event.getStatus(), null, "thumpUp");
        }
    }

    /**
     * task:点赞结果，更新点赞状态和赞数
     */
    @Override
    public void collection(Object resp) {
        // posation is -1 until the first like request, so an early callback only hides the
        // message. Example: giveUpNum 5 becomes 6 for status 1 and 4 for status 0; other status
        // values change only the like flag.
        if (posation >= 0) {
            mItems.get(posation).setIsThumpUp(status);
            if (status==0){ //取消点赞，赞数减少
                mItems.get(posation).setGiveUpNum(mItems.get(posation).getGiveUpNum()-1);
            }else if (status==1){ //点赞，赞数增加
                mItems.get(posation).setGiveUpNum(mItems.get(posation).getGiveUpNum()+1);
            }
            mAdapter.notifyDataSetChanged();
        }
        hideLoadingMsg();
    }


    /**
     * task:关注、取消关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(FocusStatusEvent event) {
        if (event.getType() == 1) {
            focusPosation = event.getPosation();
            showLoadingMsg("提交中。。。");
            presenter.follow(event.getStatus(), mItems.get(event.getPosation()).getUserId() + "");
        }
    }


    /**
     * 关注、取消关注结果，更新同一用户所有item的关注状态
     */
    @Override
    public void follow(FocusStatusResp statusEntity) {
        if (focusPosation >= 0) {
            // The new state comes from the clicked item's old isFollow, not from statusEntity. It
            // is read once before the loop because the clicked item is rewritten inside the loop,
            // and rereading it would flip later items back.
            int isFollow = mItems.get(focusPosation).getIsFollow();

            // Every item by the same userId gets the same value: 1 and 4 swap, and 2 and 3 swap.
            // For example, 2 becomes 3 on all of that user's posts, and other values are left as
            // they are.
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

        }
        hideLoadingMsg();
    }

    @Override
    public void errorStatus(String source) {
        hideLoadingMsg();
        SystemToast.makeTextShow(source);
    }

    @Override
    public void errorColle(String source) {
        hideLoadingMsg();
        SystemToast.makeTextShow(source);
    }

    /**
     * 获取文章列表
     *
     * @param entity
     */
    @Override
    public void getEssayList(BBDPageListEntity<FocusResp> entity) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null entity or fewer than 15 items marks the last page; a full page of 15 keeps
        // load-more possible.
        if (entity == null || entity.getData().size() < 15) {
            isOver = false;
        }
        if (entity != null) {
            mItems.addAll(entity.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String source) {
        refreshComplete(false);
    }


    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page steps mCurrPage back by one, for example from 3 to 2; a failed first
        // page stays at FIRST_PAGE.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            --mCurrPage;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    public void showLoading(String source) {

    }

    @Override
    public void hideLoading() {

    }
}
