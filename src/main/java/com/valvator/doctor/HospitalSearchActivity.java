/*
 * Searches for hospitals or schools by a submitted query and shows the results as a paged list.
 * HospitalPresenter does the fetching and calls back into getStations or error. A name passed in
 * through start is marked as selected when it shows up in the results. Picking a row either opens
 * HospitalFillActivity for the "其他" entry, or posts HosEvent and LoginFinishEvent and closes. The
 * fields mCurrPage, isOver and nowPosition carry paging and selection state across loads.
 */
package com.valvator.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valvator.doctor.adapter.HospitalAdpter;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.HospitalResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.event.HosEvent;
import com.valvator.doctor.event.LoginFinishEvent;
import com.valvator.doctor.presenter.HospitalPresenter;
import com.valvator.doctor.presenter.HospitalView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医院搜索
 */

public class HospitalSearchActivity extends BaseRefreshLoadingActivity<HospitalResp> implements HospitalView {

    @BindView(R.id.hospital_title)
    TitleBarLayout hospitalTitle;
    @BindView(R.id.hospital_search)
    SearchView hospitalSearch;

    private String sationName;
    private int type;
    private String oldPos;
    private int nowPosition = -1;
    private HospitalPresenter presenter = null;
    private boolean isOver = true;

    /**
     * The "FILLTYPE" and "OLDHOS" extras are read back in init as type and oldPos.
     */
    public static final void start(Activity activity,int fillType,String oldHos) {
        Intent intent = new Intent(activity, HospitalSearchActivity.class);
        intent.putExtra("FILLTYPE",fillType);
        intent.putExtra("OLDHOS",oldHos);
        activity.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIsAutoRefresh = false;
        type = getIntent().getIntExtra("FILLTYPE",0);
        super.init(savedInstanceState);
        // 633: hospital, 632: school
        if(type == 633) {
            hospitalTitle.setTitle("选择医院");
        }else if (type == 632){
            hospitalTitle.setTitle("选择学校");
        }
        hospitalTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        hospitalSearch.setBackgroundResource(R.drawable.bg_btn);
        oldPos = getIntent().getStringExtra("OLDHOS");
        presenter = new HospitalPresenter(this);
        getLifecycle().addObserver(presenter);
        mEmptyWrapper.setTag(6);
        // Pull-to-refresh and load-more start off, so nothing loads until a query is submitted.
        mLayoutRefresh.setEnabled(false);
        mSwipeRefreshHelper.setLoadMoreEnable(false);
        hospitalSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                sationName = query;
                // Submitting resets the selection index and returns to the first page, so
                // getStations clears the old list before adding the new results.
                nowPosition = -1;
                mCurrPage = FIRST_PAGE;
                mSwipeRefreshHelper.setLoadMoreEnable(true);
                loadData(mCurrPage);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; a search
                // runs only on submit.
                return false;
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hospital_search;
    }

    @Override
    protected MultiItemTypeAdapter<HospitalResp> getAdapter() {
        return new HospitalAdpter(this, mItems,type);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // The size check keeps a click on an empty list from reaching mItems.get.
        if (mItems.size() > 0) {
            if (mItems.get(position).getStationName().equals("其他")) {
                // This clears the highlight on the preselected row, then opens the fill screen
                // with the row's station id and type while this screen stays open.
                if(nowPosition >= 0){
                    mItems.get(nowPosition).setSelect(false);
                }
                HospitalFillActivity.start(this,mItems.get(position).getStationId(),type);
                nowPosition = -1;
                mAdapter.notifyDataSetChanged();
            }else {
                // The LoginFinishEvent posted here also reaches this activity's own finishEventBus
                // subscriber.
                EventBus.getDefault().post(new HosEvent(mItems.get(position).getStationName(),mItems.get(position).getStationId(),null,null,null));
                EventBus.getDefault().post(new LoginFinishEvent());
                finish();
            }
        }
    }

    @Override
    protected void loadData(int page) {
        // Both branches request page mCurrPage rather than the page argument; the school branch
        // differs only by passing "3" as the last argument.
        if(type == 633) {
            presenter.getStations(sationName,null,null,null,1,mCurrPage,null,null,null,null);
        }else if(type == 632){
            presenter.getStations(sationName,null,null,null,1,mCurrPage,null,null,null,"3");
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(HospitalView presenter) {

    }

    @Override
    public void getStations(BBDPageListEntity<HospitalResp> stationResps) {
        // A first-page result replaces the list and assumes more pages until shown otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A null response or one with fewer than 20 rows counts as the last page. For example, 12
        // rows set isOver to false, and refreshComplete then turns load-more off.
        if(stationResps == null || stationResps.getData().size() < 20){
            isOver = false;
        }
        if(stationResps != null && stationResps.getData().size() > 0) {
            for (int i = 0; i < stationResps.getData().size(); i++) {
                // Only the first row whose name equals oldPos is preselected, because nowPosition
                // stops being negative after that. For example, a match at the third row of page
                // one sets nowPosition to 2.
                if(nowPosition < 0) {
                    if (stationResps.getData().get(i).getStationName().equals(oldPos)) {
                        HospitalResp resp = stationResps.getData().get(i);
                        resp.setSelect(true);
                        mItems.add(resp);
                        nowPosition = mItems.size()-1;
                        continue;
                    }
                }
                mItems.add(stationResps.getData().get(i));
            }
        }
        refreshComplete(true);
    }

    @Override
    public void updateDoc(Object o) {
        // The flag is saved before the user info is requested; the reply in getUserInfo opens
        // MainActivity.
        AppSharedPreferences.saveString("HOSSEL","yes");
        presenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserResp userResp) {
        MainActivity.start(this,0);
        hideLoadingMsg();
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        // Reporting failure lets refreshComplete undo the page step.
        refreshComplete(false);
        hideLoadingMsg();
    }

    private void submit(){
    }

    @Subscribe(threadMode =ThreadMode.MAIN)
    public void finishEventBus(LoginFinishEvent event) {
        finish();
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load past the first page moves mCurrPage back, so with mCurrPage at 3 it
        // becomes 2 and the next load-more retries page 3.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when the load succeeded and the last page was full.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }
}
