/*
 * Shows a refreshable, pageable list of reply items, fetched through TalkPresenter in batches of
 * 15. init reads the user id, user type, reply flag and display type from the arguments and
 * creates the presenter. loadData asks for the first batch or the batch after the last shown item.
 * The presenter answers through onesReplyList or error, and both end in refreshComplete, which
 * redraws the list and decides whether loading more stays on.
 */
package com.valvator.doctor.mine.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.TalkResp;
import com.valvator.doctor.mine.adapter.TalkAdpter;
import com.valvator.doctor.presenter.TalkPresenter;
import com.valvator.doctor.presenter.TalkView;

public class TalkFragment extends BaseRefreshLoadingFragment<TalkResp> implements TalkView{

    private TalkPresenter presenter = null;

    private String userId = null;

    private String userType = null;

    /**
     * True while another batch may exist; it turns false once a batch holds fewer than 15 items.
     */
    private boolean isOver = true;

    private int beReply = -1;

    private int type = -1;

    private TalkAdpter talkAdpter = null;

    @Override
    public void setPresenter(TalkView presenter) {

    }

    @Override
    protected MultiItemTypeAdapter getAdapter(){
        // Built with the current type, which is still -1 if this runs before init reads the
        // arguments.
        talkAdpter = new TalkAdpter(getContext(), mItems, type);
        return talkAdpter;
    }

    @Override
    protected void loadData(int page){
        if(mCurrPage ==  FIRST_PAGE){
            presenter.onesReplyList(userId, userType, beReply, null, 15, 0);
        }else{
            // Later batches are keyed by the reply time and floor number of the last loaded item,
            // not by page index.
            presenter.onesReplyList(userId, userType, beReply, mItems.get(mItems.size() - 1).getReplyTime(), 15, mItems.get(mItems.size() - 1).getFloorNum());
        }
    }



    @Override
    public void init(View rootView) {
        super.init(rootView);

        mSwipeRefreshHelper.setLoadMoreEnable(true);

        presenter = new TalkPresenter(this);
        // Registering the presenter as an observer ties it to this fragment's lifecycle.
        getLifecycle().addObserver(presenter);

        userId = getArguments().getString("USERID");
        userType = getArguments().getString("USERTYPE");
        beReply = getArguments().getInt("BEREPLY");
        type = getArguments().getInt("TALKTYPE");

        // An adapter built before the arguments were read still holds type -1, so it gets the real
        // value here.
        if (talkAdpter != null) {
            talkAdpter.setType(type);
        }
    }

    @Override
    public void onesReplyList(BBDPageListEntity<TalkResp> bbdPageListEntity) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }

        // A null result or a short batch (for example 9 items) means there is no further batch.
        if (bbdPageListEntity == null || bbdPageListEntity.getData().size() < 15) {
            isOver = false;
        }

        if (bbdPageListEntity != null) {
            mItems.addAll(bbdPageListEntity.getData());
        }


        refreshComplete(true);
    }

    @Override
    public void error(String str) {
        refreshComplete(false);
    }


    @Override
    public void showLoading(String loadingMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void refreshComplete(boolean success) {
        // A failed later page steps mCurrPage back, so the next load asks for the same page again.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.refreshComplete();
        // Loading more stays on only after a success that returned a full batch.
        final boolean enable = success &&  isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(enable);
        mSwipeRefreshHelper.loadMoreComplete(enable);
        setmIsRefreshing(false);
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }
}
