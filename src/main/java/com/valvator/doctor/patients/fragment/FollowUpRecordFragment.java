/*
 * Lists follow-up entries of DiagnosisPlanResp.ListBean for one child through
 * DiagnosisPlanPresenter. It uses the same diagnosisList call as DiagnosisPlanFragment, with 2 as
 * the last argument. Automatic refresh is off, and onResume restarts from the first page each time
 * the fragment resumes. diagnosisList merges each reply and error reports failure, both finishing
 * in refreshComplete, which hides the loading message and decides whether load-more stays on.
 */
package com.valvator.doctor.patients.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.patients.adapter.FollowUpAdpter;
import com.valvator.doctor.presenter.DiagnosisPlanPresenter;
import com.valvator.doctor.presenter.DiagnosisPlanView;

public class FollowUpRecordFragment extends BaseRefreshLoadingFragment<DiagnosisPlanResp.ListBean> implements
        DiagnosisPlanView {

    DiagnosisPlanPresenter presenter;
    private int childId;
    private boolean isOver = true;

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_consul_phone;
    }

    @Override
    public void init(View view) {
        setmIsAutoRefresh(false);
        super.init(view);
        childId = getArguments().getInt("CHILDID");
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new DiagnosisPlanPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new FollowUpAdpter(getContext(), mItems);
    }

    @Override
    protected void loadData(int page) {
        showLoadingMsg("");
        // mCurrPage is sent rather than the page argument, so onResume sets it to FIRST_PAGE
        // before calling.
        presenter.diagnosisList(mCurrPage, childId, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading from the first page on each resume makes diagnosisList clear and refill the
        // list.
        setmIsRefreshing(true);
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void diagnosisList(DiagnosisPlanResp resp) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null list or fewer than 15 entries means no further page; 15 entries keep load-more
        // open.
        if (resp.getList() == null || resp.getList().size() < 15) {
            isOver = false;
        }
        if (resp.getList() != null) {
            mItems.addAll(resp.getList());
        }
        refreshComplete(true);

    }

    @Override
    public void examDetail(ExamDetailResp resp) {

    }

    @Override
    public void examListResp(BBDPageListEntity<ExamItemResp> resp) {

    }

    @Override
    public void error(String msg) {
        refreshComplete(false);

    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        hideLoadingMsg();
        // A failed later page rolls mCurrPage back one, e.g. from 4 to 3.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful, full page.
        boolean isEnabled = (isSuccess && isOver);
        mSwipeRefreshHelper.setLoadMoreEnable(isEnabled);
        mSwipeRefreshHelper.loadMoreComplete(isEnabled);
        setmIsRefreshing(false);
    }

    @Override
    public void setPresenter(DiagnosisPlanView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

}
