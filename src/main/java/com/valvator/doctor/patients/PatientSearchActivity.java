/*
 * Runs a patient search screen with three panels, and only one is visible at a time. The panels
 * are the saved history, a quick list of up to five matches refreshed as the text changes, and
 * paged full results after a query is submitted. Each presenter callback, searchPatientQuick or
 * searchPatient, fills its own list and switches the visible panel. Picking a patient moves it to
 * the front of a history capped at ten and opens HeathRecordActivity with its user id. The history
 * is read from shared preferences as JSON at start and written back when the screen is destroyed.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.PatientSearchResp;
import com.valvator.doctor.event.PatientEvent;
import com.valvator.doctor.patients.adapter.PatientSearchAdpter;
import com.valvator.doctor.presenter.PatientSearchPresener;
import com.valvator.doctor.presenter.PatientSearchView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientSearchActivity extends BaseRefreshLoadingActivity<PatientSearchResp> implements PatientSearchView {
    /**
     * Type tags shared by the three adapters and by PatientEvent; finishEventBus compares an
     * event's type with them to decide which list the position indexes.
     */
    static final int HISTORY = 1;
    static final int SEARCH = 2;
    static final int QUICK = 3;
    @BindView(R.id.search_search)
    SearchView searchSearch;
    @BindView(R.id.search_clear)
    ImageView searchClear;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.quick_recycle)
    RecyclerView quickRecycle;
    @BindView(R.id.search_old_layout)
    LinearLayout searchOldLayout;
    PatientSearchPresener presener;
    PatientSearchAdpter historyAdpter = null;
    PatientSearchAdpter quickAdpter = null;
    /**
     * History entries behind historyAdpter, kept newest first and at most ten long by clickItem.
     */
    List<PatientSearchResp> datas = new ArrayList<>();
    List<PatientSearchResp> list = new ArrayList<>();
    /**
     * True while more full-result pages may follow; a short page clears it, which turns load-more
     * off in refreshComplete.
     */
    private boolean isOver = true;
    /**
     * Last submitted query, kept so later pages from loadData search the same text.
     */
    String keyWord = null;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new PatientSearchAdpter(this, mItems, SEARCH);
    }

    @Override
    protected void loadData(int i) {
        // Ignores the argument, reads mCurrPage, and asks for fifteen rows, the same size
        // searchPatient checks for a full page.
        presener.searchPatient(mCurrPage, 15, keyWord);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set ahead of super.init so the base setup runs with auto refresh off; full results come
        // from submitted queries.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        historyAdpter = new PatientSearchAdpter(this, datas, HISTORY);
        recycle.setAdapter(historyAdpter);
        quickRecycle.setLayoutManager(new LinearLayoutManager(this));
        quickAdpter = new PatientSearchAdpter(this, list, QUICK);
        quickRecycle.setAdapter(quickAdpter);
        searchOldLayout.setVisibility(View.VISIBLE);
        recycle.setVisibility(View.VISIBLE);
        quickRecycle.setVisibility(View.GONE);
        mLayoutRefresh.setVisibility(View.GONE);
        loadHistory();
        presener = new PatientSearchPresener(this);
        getLifecycle().addObserver(presener);
        searchSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // A submit restarts at the first page, so searchPatient clears earlier results
                // before adding the new ones.
                keyWord = s;
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Non-empty text asks for the first five matches; clearing the box goes back to
                // the history panel without a request.
                if (!TextUtils.isEmpty(s)) {
                    presener.searchPatientQuick(1, 5, s);
                } else {
                    historyAdpter.notifyDataSetChanged();
                    searchOldLayout.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.VISIBLE);
                    quickRecycle.setVisibility(View.GONE);
                    mLayoutRefresh.setVisibility(View.GONE);
                }
                return true;
            }
        });
    }

    public static void start(Context context) {

        Intent intent = new Intent(context, PatientSearchActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_search;
    }


    @Override
    public void setPresenter(PatientSearchView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.search_cancel, R.id.search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.search_clear:
                // Removing the stored key and reloading leaves the history list empty.
                AppSharedPreferences.removeKey("PATIENTHISTORY");
                loadHistory();
                break;
        }
    }

    /**
     * Rebuilds datas from the JSON saved under PATIENTHISTORY; clearing first keeps repeated calls
     * from duplicating entries, and with nothing stored the list stays empty.
     */
    public void loadHistory() {
        String history = AppSharedPreferences.getString("PATIENTHISTORY", "");
        datas.clear();
        if (!TextUtils.isEmpty(history)) {
            datas.addAll(Util.getObjectList(history, PatientSearchResp.class));
        }
        historyAdpter.notifyDataSetChanged();


    }

    @Override
    public void searchPatient(BBDPageListEntity<PatientSearchResp> data) {
        // A first-page reply replaces the list and assumes more pages; 15 rows keep load-more on,
        // while 9 rows or null data turn it off.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (data.getData() == null || data.getData().size() < 15) {
            isOver = false;
        }
        if (data.getData() != null) {
            mItems.addAll(data.getData());
        }

        searchOldLayout.setVisibility(View.GONE);
        recycle.setVisibility(View.GONE);
        quickRecycle.setVisibility(View.GONE);

        mLayoutRefresh.setVisibility(View.VISIBLE);
        refreshComplete(true);

    }

    @Override
    public void searchPatientQuick(BBDPageListEntity<PatientSearchResp> data) {
        list.clear();
        if (data.getData() != null) {
            list.addAll(data.getData());
        }
        quickAdpter.notifyDataSetChanged();
        searchOldLayout.setVisibility(View.GONE);
        quickRecycle.setVisibility(View.VISIBLE);
        mLayoutRefresh.setVisibility(View.GONE);

        recycle.setVisibility(View.GONE);

    }

    @Override
    public void error(String error) {
        refreshComplete(false);
        SystemToast.makeTextShow(error);
    }


    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed load-more steps the page back, for example from 3 to 2, so it again names the
        // last page that loaded; a failed first page stays unchanged.
        if (!isSuccess) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;//加载更多报错， 重置当前页码
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when the call succeeded and the last page was full.
        final boolean isLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(isLoadMore);
        setmIsRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(PatientEvent event) {

        int pos = event.getPos();
        if (event.getType() == SEARCH) {
            if (mItems != null && mItems.size() > 0) {
                clickItem(mItems.get(pos));
            }
        } else if (event.getType() == HISTORY) {
            // A history tap puts the saved name in the box and submits it, which runs a fresh full
            // search instead of opening the record directly.
            searchSearch.setQuery(datas.get(pos).getUserName(), true);

        } else if (event.getType() == QUICK) {
            if (list != null && list.size() > 0) {
                clickItem(list.get(pos));
            }
        }
    }

    /**
     * Moves the chosen patient to the front of the history, matched by user name. An existing name
     * at index 4 is removed and re-added at 0, so the size is unchanged. A new name with ten
     * entries present grows the list to eleven, and the entry at index 10 is dropped.
     */
    public void clickItem(PatientSearchResp bean) {
        try {
            boolean isExit = false;
            if (datas != null && datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    if (bean.getUserName().equals(datas.get(i).getUserName())) {
                        datas.remove(i);
                        datas.add(0, bean);
                        isExit = true;
                        break;
                    }

                }

            }
            if (!isExit) {
                datas.add(0, bean);

                if (datas.size() > 10) {
                    datas.remove(10);
                }

            }
            HeathRecordActivity.start(this, bean.getUserId());
            historyAdpter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    protected void onDestroy() {
        // Saves before super.onDestroy so the history from this session is there on the next
        // launch.
        save();
        super.onDestroy();
    }

    public void save() {
        // An empty history writes nothing and leaves whatever is stored; otherwise at most the
        // first ten entries are written as JSON.
        if (datas == null || datas.size() == 0)
            return;
        int len = datas.size() <= 10 ? datas.size() : 10;
        AppSharedPreferences.saveString("PATIENTHISTORY", new Gson().toJson(datas.subList(0, len)));
    }
}
