/*
 * Shows a paged, pull-to-refresh list of temperature measurement records for one id that arrives
 * in the launching intent. The base class drives paging through loadData, which asks
 * TempraturePresenter for page mCurrPage. The presenter replies through measurementResultList or
 * error, and both end in refreshComplete, which settles the page counter and turns load-more on or
 * off. isOver carries the "another page may follow" flag from a response into refreshComplete.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.TemperatureRecordResp;
import com.valvator.doctor.patients.adapter.TemperatureRecordAdpter;
import com.valvator.doctor.presenter.TempratureListView;
import com.valvator.doctor.presenter.TempraturePresenter;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Description :  体温测试记录
 */
public class TemperatureRecordActivity extends BaseRefreshLoadingActivity<TemperatureRecordResp> implements TempratureListView {

    @BindView(R.id.message_title)
    TitleBarLayout marksTitle;
    TempraturePresenter presenter;

    /**
     * Intent extra key that start writes and init reads.
     */
    private static String ID="ID";

    /**
     * Stays true while pages come back full; a short, empty or null page clears it, which disables
     * load-more until the first page is fetched again.
     */
    private boolean isOver=true;

    /**
     * Record owner id from the intent, 0 when the extra is absent; it goes to the adapter and to
     * every list request.
     */
    int id;


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new TemperatureRecordAdpter(this,mItems,id);
    }

    @Override
    protected void loadData(int page) {
        // Requests the field mCurrPage, not the page argument.
        presenter.measurementResultList(mCurrPage,id);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before super.init so id already holds the intent value for anything the base setup
        // calls.
        id=getIntent().getIntExtra(ID,0);
        super.init(savedInstanceState);
        marksTitle.setTitle("体温测试记录");
        marksTitle.setLeftImage(R.mipmap.ic_back, (View.OnClickListener) v -> finish());
        presenter=new TempraturePresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed request past the first page rolls the counter back by one, e.g. 3 to 2, so the
        // failed page is not counted as loaded.
        if (!isSuccess&&mCurrPage>FIRST_PAGE){
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when this call succeeded and the last page was full; a failure
        // or a short page turns it off.
        if (isSuccess&&isOver){
            mSwipeRefreshHelper.setLoadMoreEnable(true);

        }else {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
        }
        mSwipeRefreshHelper.loadMoreComplete(isSuccess&&isOver);
        setmIsRefreshing(false);
    }

    public static void start(Context context,int id){
        Intent intent=new Intent(context,TemperatureRecordActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }



    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void measurementResultList(BBDPageListEntity<TemperatureRecordResp> resp) {
        // The first page replaces the list and resets the end-of-data flag before this response is
        // checked.
        if (mCurrPage==FIRST_PAGE){
            mItems.clear();
            isOver=true;
        }
        // A page with fewer than 15 rows is treated as the last one: 15 rows keeps paging on, 14
        // ends it, and a null response or null data ends it too.
        if (resp==null||resp.getData()==null||resp.getData().size()<15){
            isOver=false;
        }
        if (resp!=null&&resp.getData()!=null){
            mItems.addAll(resp.getData());
        }
        // Still reported as success when the data was null, so the list is redrawn with whatever
        // it holds.
        refreshComplete(true);

    }

    @Override
    public void error(String msg) {
        // A failure turns load-more off and steps the page counter back through refreshComplete.
        refreshComplete(false);
        hideLoadingMsg();
    }


    @Override
    public void setPresenter(TempratureListView presenter) {

    }
}
