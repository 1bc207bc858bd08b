/*
 * Fragment version of the patient record list, which loads PatientDetailsResp pages through a
 * SymptomPresenter and shows them with PatientDetailsAdpter under pull-to-refresh and load-more.
 * loadData asks the presenter for the page in mCurrPage, and the presenter replies through
 * getsymptomList or error. Both of those end in refreshComplete. The field isOver, shared by these
 * methods, records whether the latest page was full.
 */
package com.valvator.doctor.patients;

import android.view.View;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.PatientDetailsResp;
import com.valvator.doctor.patients.adapter.PatientDetailsAdpter;
import com.valvator.doctor.presenter.MsgView;
import com.valvator.doctor.presenter.SymptomPresenter;
import com.valvator.doctor.presenter.SymptomView;

//轨迹
public class TrajectoryFragment extends BaseRefreshLoadingFragment<PatientDetailsResp> implements SymptomView {
    private int childId = 0;
    private SymptomPresenter presenter = null;
    /**
     * True while pages keep arriving with 15 items; a shorter or empty page sets it false and
     * stops load-more.
     */
    private boolean isOver = true;


    @Override
    public int getFragmentView() {
        return R.layout.fragment_phone_over;
    }

    @Override
    public void phoneCall(Object object) {

    }

    @Override
    public void error(String err) {
        refreshComplete(false);
    }

    @Override
    public void getsymptomList(BBDPageListEntity<PatientDetailsResp> entity) {
        // Page one clears the list and resets isOver, so a refresh starts over.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (entity == null || entity.getData() == null || entity.getData().size() < 15) {
            isOver = false;
        }
        if (entity != null && entity.getData() != null) {
            mItems.addAll(entity.getData());
        }
        refreshComplete(true);
    }


    @Override
    public void init(View view) {
        super.init(view);
        // Created after the base init; loadData relies on it being set before a page is requested.
        presenter = new SymptomPresenter(this);
    }

    @Override
    protected void loadData(int currPage) {
        presenter.getsymptomList(mCurrPage, childId);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failure above FIRST_PAGE steps mCurrPage back one page, and load-more is then turned
        // off because canMore needs success.
        if (!isSuccess) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean canMore = (isSuccess && isOver) ? true : false;
        mSwipeRefreshHelper.setLoadMoreEnable(canMore);
        mSwipeRefreshHelper.loadMoreComplete(canMore);
        setmIsRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new PatientDetailsAdpter(getContext(), mItems);
    }

    @Override
    public void setPresenter(MsgView presenter) {

    }
}
