/*
 * Shows the user's follow list as FriendResp rows with pull-to-refresh and load-more, fetched page
 * by page through FriendPresenter. A follow or unfollow click arrives as a FriendFocusEvent on
 * EventBus and goes straight to the presenter. The follow callback does not patch rows in place;
 * instead it reloads the list from the first page.
 */
package com.valvator.doctor.posts;

import android.view.View;
import android.widget.Toast;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.event.FriendFocusEvent;
import com.valvator.doctor.posts.adapter.FriendFocusAdpter;
import com.valvator.doctor.presenter.FriendPresenter;
import com.valvator.doctor.presenter.FriendView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class FriendFragment extends BaseRefreshLoadingFragment<FriendResp> implements FriendView {



    private FriendPresenter presenter = null;


    private boolean isOver = true;

    /**
     * task:关注、取消关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(FriendFocusEvent event) {
        // No type filter and no progress message here; every FriendFocusEvent triggers a follow
        // request for the row at its position.
        presenter.follow(event.getStatus(),mItems.get(event.getPosation()).getUserId()+"");
    }

    /**
     * 关注、取消关注后重新加载第一页
     */
    @Override
    public void follow(FocusStatusResp statusEntity) {
        // Resetting to FIRST_PAGE makes getFollowList clear mItems, so the refreshed relations
        // replace the old rows.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void errorStatus(String source) {
        // The toast is skipped when getContext() is null, such as after the fragment is detached.
        if (getContext() != null) {
            Toast.makeText(getContext(), source, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new FriendFocusAdpter(getContext(), mItems);
    }


    @Override
    protected void loadData(int page) {
        // The request uses the page counter mCurrPage, not the page argument.
        presenter.getFollowList(mCurrPage);
    }

    @Override
    public void init(View view) {
        super.init(view);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new FriendPresenter(this);
        getLifecycle().addObserver(presenter);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(FriendView view) {

    }

    /**
     * 获取关注列表
     * @param entity
     */
    @Override
    public void getFollowList(BBDPageListEntity<FriendResp> entity) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // 15 is the full page size: a shorter page or a null entity ends load-more.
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
    protected void refreshComplete(boolean isSuccess) {
        // On failure past the first page the counter drops by one; for example, a failed page 4
        // leaves mCurrPage at 3.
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
