/*
 * Paged list of patients whose family-doctor plan has expired, built on
 * BaseRefreshLoadingActivity, which provides mItems, mCurrPage, the adapter and the swipe helper.
 * loadData asks the presenter for the page in mCurrPage. expiredPatientList replaces the items on
 * the first page and appends them on later pages. refreshComplete then decides whether loading
 * more stays enabled.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ExpiredPatientResp;
import com.valvator.doctor.patients.adapter.ExpiredPatientAdapter;
import com.valvator.doctor.presenter.ExpiredPatientPresenter;
import com.valvator.doctor.presenter.ExpiredPatientView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 家医计划到期患者列表
 */

public class ExpiredPatientActivity extends BaseRefreshLoadingActivity<ExpiredPatientResp> implements ExpiredPatientView {
    ExpiredPatientPresenter presenter = null;
    /**
     * True while more pages may exist. It is reset on the first page and set to false when a page
     * has fewer than 15 items.
     */
    private boolean isOver = true;
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        patientTitle.setTitle("家医计划到期患者列表");
        patientTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new ExpiredPatientPresenter(this);
        getLifecycle().addObserver(presenter);

    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ExpiredPatientAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // Requests the page stored in mCurrPage, not the page argument, with null as the second
        // argument.
        presenter.expiredPatientList(mCurrPage, null);
    }

    @Override
    public void searchPatientQuick(BBDPageListEntity<ExpiredPatientResp> pageList) {
    }

    @Override
    public void expiredPatientList(BBDPageListEntity<ExpiredPatientResp> pageList) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page with fewer than 15 items, or no data at all, is treated as the last one. For
        // example, 12 items set isOver to false, and load-more is then turned off.
        if (pageList == null || pageList.getData() == null || pageList.getData().size() < 15) {
            isOver = false;
        }
        if (pageList != null && pageList.getData() != null) {
            mItems.addAll(pageList.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String errorTxt) {
        SystemToast.makeTextShow(errorTxt);
        refreshComplete(false);
    }

    /**
     * Opens the patient search screen.
     */
    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        PatientSearchActivity.start(this);
    }


    @Override
    protected void refreshComplete(boolean isSuccess) {
        // When a request past the first page fails, the page number is rolled back so the next
        // attempt fetches the same page again.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            --mCurrPage;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Loading more stays enabled only when the request succeeded and the last page was full.
        boolean isHasMore = isSuccess && this.isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isHasMore);
        mSwipeRefreshHelper.loadMoreComplete(isHasMore);
        setmIsRefreshing(false);
    }

    @Override
    public void showLoading(String tipsMsg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(ExpiredPatientView presenter) {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExpiredPatientActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_list;
    }
}
