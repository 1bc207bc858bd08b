/*
 * Shows a paged, pull-to-refresh list of patients of one type, with a search bar and, for family
 * doctors, a link to expired patients. The base activity tracks the page in mCurrPage and calls
 * loadData, which asks PatientListPresenter for that page. The presenter replies through
 * patientList or error, and both end in refreshComplete, which resets loading state and decides
 * whether load-more stays on. The title, type and family flag come from the extras that start
 * writes.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.PatientListResp;
import com.valvator.doctor.patients.adapter.PatientListAdpter;
import com.valvator.doctor.presenter.PatientListPresenter;
import com.valvator.doctor.presenter.PatientListView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientListActivity extends BaseRefreshLoadingActivity<PatientListResp.ListBean> implements PatientListView {
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;

    private static final String TITLE = "TITLE";
    private static final String TYPE = "TYPE";
    private static final String ISFAMILY = "ISFAMILY";
    private String title, type;
    /**
     * True while more pages may exist. A page of fewer than 15 items sets it false, and a
     * first-page load sets it back to true.
     */
    private boolean isOver = true;
    Integer familyDoctorType;
    PatientListPresenter presenter = null;
    int isFamilyDoctor;

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_list;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new PatientListAdpter(this, mItems,type);
    }

    /**
     * Requests the page held in mCurrPage with the current type and familyDoctorType; the index
     * argument is not passed on.
     */
    @Override
    protected void loadData(final int index) {
        presenter.patientList(mCurrPage, type, familyDoctorType);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before super.init, so type already holds the extra if the base setup calls
        // getAdapter, which passes type to the adapter.
        title = getIntent().getStringExtra(TITLE);
        type = getIntent().getStringExtra(TYPE);
        isFamilyDoctor = getIntent().getIntExtra(ISFAMILY, -1);
        super.init(savedInstanceState);
        patientTitle.setTitle(title);
        patientTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        // A missing ISFAMILY extra reads as -1, so the expired-patients action appears only when
        // the caller passed 1.
        if(isFamilyDoctor == 1) {
            patientTitle.setRightText("已到期", v -> ExpiredPatientActivity.start(this));
        }
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new PatientListPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        PatientSearchActivity.start(this);
    }

    public static void start(Context context, String title, String type, int isFamilyDoctor){
        Intent intent = new Intent(context,PatientListActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(TYPE,type);
        intent.putExtra(ISFAMILY,isFamilyDoctor);
        context.startActivity(intent);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load past the first page lowers mCurrPage by one, for example from 3 to 2, so
        // the failed page number is not kept. The first page is never lowered.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a success that did not end on a short page. A page of 15
        // items keeps it on; a page of 7 items or a failure turns it off.
        boolean enable = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(enable);
        mSwipeRefreshHelper.loadMoreComplete(enable);
        setmIsRefreshing(false);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PatientListView presenter) {

    }

    @Override
    public void patientList(PatientListResp response) {
        // A first-page result replaces the list and assumes more pages exist until this page shows
        // otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // a page shorter than 15 items means there is nothing more to load
        if (response == null || response.getList().size() < 15) {
            isOver = false;
        }
        // A null response counts as the last page and adds nothing, yet still completes as a
        // success.
        if (response != null) {
            mItems.addAll(response.getList());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        refreshComplete(false);
    }
}
