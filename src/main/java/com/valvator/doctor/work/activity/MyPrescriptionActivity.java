/*
 * Lists prescription records in pages on top of BaseRefreshLoadingActivity. Each page is fetched
 * through MyPresciptionPresenter, and results come back through the MyPrescriptionView callbacks.
 * onResume reloads from the first page. prescriptionList appends a page and uses isOver to decide
 * whether load-more stays on, while error steps the page counter back. Both paths end in
 * refreshComplete, which updates the adapter and the refresh helper. When the ID extra is empty,
 * showIm is set for the adapter.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.presenter.MyPresciptionPresenter;
import com.valvator.doctor.presenter.MyPrescriptionView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.MyPrescriptionAdapter;

public class MyPrescriptionActivity extends BaseRefreshLoadingActivity<MyPrescriptionResp.RecordsBean> implements MyPrescriptionView {


    private static final String ID = "ID";
    String registerId;
    MyPresciptionPresenter presenter;
    /**
     * Becomes false once a page returns fewer than 15 records, which turns load-more off. It is
     * reset to true on each first-page load.
     */
    private boolean isOver = true;
    @BindView(R.id.message_title)
    TitleBarLayout title;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MyPrescriptionAdapter(this, mItems,showIm);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void loadData(int page) {
        // Uses mCurrPage rather than the page argument.
        presenter.prescriptionList(mCurrPage, registerId, null ,1);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Auto refresh is turned off in init, so the list is loaded here instead, from the first
        // page, each time the screen resumes.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }

    @Override
    protected void refreshComplete(boolean success) {
        // A failed later page moves the counter back one, so it points at the last page that
        // loaded. A failure on page 3 leaves mCurrPage at 2.
        if (!success && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mEmptyWrapper.setTag(9);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only after a success whose page was full.
        if (success && isOver) {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            mSwipeRefreshHelper.loadMoreComplete(true);
        } else {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.loadMoreComplete(false);
        }
        setmIsRefreshing(false);
    }

    boolean showIm = false;
    @Override
    protected void init(Bundle savedInstanceState) {
        mIsAutoRefresh = false;
        registerId = getIntent().getStringExtra(ID);
        // A null or empty ID sets showIm. This runs before super.init, and getAdapter passes
        // showIm to the adapter.
        if (TextUtils.isEmpty(registerId)) {
            showIm = true;
        }
        super.init(savedInstanceState);
        title.setTitle("我的处方");
        title.setLeftImage(R.mipmap.ic_back, v -> {
            finish();
        });
        presenter = new MyPresciptionPresenter(this);
        // The presenter is added as an observer of this activity's lifecycle.
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setOnEmptyOpenListener(() -> {
            ServiceSettingActivity.start(MyPrescriptionActivity.this);
        });
    }

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MyPrescriptionActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);

    }

    @Override
    public void setPresenter(MyPrescriptionView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void prescriptionList(MyPrescriptionResp myPrescriptionResp) {
        // The first page replaces the list and resets isOver. For example, 15 records keep isOver
        // true, while 14 records or a null response set it false.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (myPrescriptionResp == null || myPrescriptionResp.getRecords().size() < 15) {
            isOver = false;
        }

        if (myPrescriptionResp != null) {
            mItems.addAll(myPrescriptionResp.getRecords());
        }
        refreshComplete(true);
    }

    @Override
    public void isCheckRecipe(StatusResp statusResp) {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        refreshComplete(false);
    }
}
