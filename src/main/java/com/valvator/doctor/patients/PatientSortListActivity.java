/*
 * Shows one category of patients as a paged list, with the category and title taken from the
 * launching intent. loadData asks the presenter for the current page, filtered by category and
 * familyDoctorType. patientList appends each reply, updates the count label and treats a reply
 * under fifteen rows as the last page. The type selector changes familyDoctorType and reloads from
 * the first page, and the search bar opens PatientSearchActivity. Callers passing isFamilyDoctor 1
 * also get a title-bar action that opens ExpiredPatientActivity.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.PatientListResp;
import com.valvator.doctor.patients.adapter.PatientSortListAdpter;
import com.valvator.doctor.presenter.PatientListPresenter;
import com.valvator.doctor.presenter.PatientListView;
import com.valvator.doctor.widght.PatientTypeSelector;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientSortListActivity extends BaseRefreshLoadingActivity<PatientListResp.ListBean> implements PatientListView {

    private static final String TITLE = "TITLE";
    private static final String TYPE = "TYPE";

    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.patient_type)
    TextView patientType;
    @BindView(R.id.patient_ask)
    View patientAsk;
    @BindView(R.id.patient_sift)
    RelativeLayout patientSift;

    /**
     * Intent key for the isFamilyDoctor value; only 1 adds the title-bar action.
     */
    private static final String ISFAMILY = "ISFAMILY";
    private String title;
    private String type;
    PatientTypeSelector selector;

    int isFamilyDoctor;
    PatientListPresenter presenter = null;
    private boolean isOver = true;
    /**
     * Patient filter sent with each page request; it starts at 1, is replaced by the selector's
     * choice, and values 1 to 3 each pick a count label.
     */
    Integer familyDoctorType=1;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new PatientSortListAdpter(this, mItems, type);
    }

    @Override
    protected void loadData(int i) {
        presenter.patientList(mCurrPage, type, familyDoctorType);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Extras are read before super.init, so title and type are already set during the base
        // setup; getAdapter and loadData both use type. A missing ISFAMILY extra gives -1.
        title = getIntent().getStringExtra(TITLE);
        type = getIntent().getStringExtra(TYPE);
        isFamilyDoctor = getIntent().getIntExtra(ISFAMILY, -1);
        super.init(savedInstanceState);
        patientTitle.setTitle(title);
        patientTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        if (isFamilyDoctor == 1) {

            patientTitle.setRightText("已到期", v -> {
                ExpiredPatientActivity.start(this);
            });
        }
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        presenter = new PatientListPresenter(this);
        getLifecycle().addObserver(presenter);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_patient_sort_list;
    }


    @Override
    public void setPresenter(PatientListView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        PatientSearchActivity.start(this);
    }

    public static void start(Context context, String title, String type, int isFamilyDoctor) {

        Intent intent = new Intent(context, PatientSortListActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(TYPE, type);
        intent.putExtra(ISFAMILY, isFamilyDoctor);
        context.startActivity(intent);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess) {
            // A failed load-more steps the page back, for example from 3 to 2; a failed first page
            // stays unchanged.
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;//加载更多报错， 重置当前页码
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a successful, full page.
        final boolean isLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(isLoadMore);
        setmIsRefreshing(false);
    }


    @Override
    public void patientList(PatientListResp patients) {
        // A first-page reply replaces the list. A null reply or one with fewer than fifteen
        // entries marks the end, so 15 keeps load-more on and 12 turns it off.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (patients == null || patients.getList().size() < 15) {
            isOver = false;
        }

        if (patients != null) {
            // The label shows the total with the wording for type 1, 2 or 3; any other type leaves
            // the text unchanged.
            if(familyDoctorType==1){
                patientType.setText(String.format("全部患者(%s)",patients.getTotal()));
            }else if(familyDoctorType==2){
                patientType.setText(String.format("签约患者(%s)",patients.getTotal()));
            }else if(familyDoctorType==3){
                patientType.setText(String.format("管理患者(%s)",patients.getTotal()));
            }

        }
        if (patients != null) {
            mItems.addAll(patients.getList());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        refreshComplete(false);
    }

    @OnClick({R.id.patient_type, R.id.patient_ask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.patient_type:
                showTypeSelect();
                break;
            case R.id.patient_ask:
                // Opens a fixed in-app web page that explains the patient categories.
                WebCommonActivity.start(this,"http://files.clinic.example/app/html/patientType.html","患者分类说明");
                break;
        }
    }

    private void showTypeSelect() {
        // The selector is built once and reused, so later clicks only show it again.
        if (selector == null) {
            selector = new PatientTypeSelector(this);
            selector.setCallBack(new PatientTypeSelector.TypeCallBack() {
                @Override
                public void select(int type) {
                   // The parameter shadows the type field, which keeps the intent's category; only
                   // the filter changes, and paging restarts at the first page.
                   familyDoctorType=type;
                    mCurrPage= FIRST_PAGE;
                    loadData(mCurrPage);
                }
            });
        }
        selector.show();
    }
}
