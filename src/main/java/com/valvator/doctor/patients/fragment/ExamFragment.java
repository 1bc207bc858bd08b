/*
 * Lists exam items for the service package named in a child profile that arrives as a JSON
 * argument. Automatic refresh is switched off before super.init; instead, onResume reloads the
 * first page each time the fragment resumes. loadData asks DiagnosisPlanPresenter for the page in
 * mCurrPage. examListResp merges the reply and error reports failure, and both finish in
 * refreshComplete, which hides the loading message and sets the load-more state.
 */
package com.valvator.doctor.patients.fragment;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.patients.adapter.ExamListAdpter;
import com.valvator.doctor.presenter.DiagnosisPlanPresenter;
import com.valvator.doctor.presenter.DiagnosisPlanView;

public class ExamFragment extends BaseRefreshLoadingFragment<ExamItemResp> implements
        DiagnosisPlanView {

    DiagnosisPlanPresenter presenter;
    private int childId;
    private boolean isOver = true;
    private ChildrenResp childrenResp;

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

        mEmptyWrapper.setTag(19);

        // The profile is parsed from the CHILDINFO string, and loadData reads its service package
        // id on every request.
        childrenResp = new Gson().fromJson(getArguments().getString("CHILDINFO"), ChildrenResp.class);
        childId = getArguments().getInt("CHILDID");
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new DiagnosisPlanPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ExamListAdpter(getContext(), mItems);
    }

    @Override
    protected void loadData(int page) {
        showLoadingMsg("");
        // mCurrPage is sent, not the page argument.
        presenter.getExamListResp(childrenResp.getAsthmaUserServicePackageId(), mCurrPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming restarts from the first page, so returning to this screen replaces the list
        // with fresh data.
        setmIsRefreshing(true);
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    public void diagnosisList(DiagnosisPlanResp resp) {

    }

    @Override
    public void examDetail(ExamDetailResp resp) {

    }

    @Override
    public void examListResp(BBDPageListEntity<ExamItemResp> resp) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 items, or no data, closes paging; 15 items keep load-more on.
        if (resp.getData() == null || resp.getData().size() < 15) {
            isOver = false;
        }
        if (resp.getData() != null) {
            mItems.addAll(resp.getData());
        }
        refreshComplete(true);

    }

    @Override
    public void error(String msg) {
        refreshComplete(false);

    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        hideLoadingMsg();
        // A failed later page rolls mCurrPage back one, e.g. from 2 to 1.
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
