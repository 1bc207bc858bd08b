/*
 * Runs a paged search for live sessions by name, shows the results, and keeps up to ten distinct
 * keywords as search history. A keyword arrives in the QUERY extra or from the search box, through
 * the editor action or tv_search. In each case mCurrPage is reset to FIRST_PAGE, loadData asks
 * LivePresenter for a page, and the keyword moves to the front of the history saved in
 * preferences. The presenter answers through liveList or error, and both end in refreshComplete,
 * which updates paging and the load-more state.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.home.adapter.LiveListAdapter;
import com.valvator.doctor.presenter.live.LivePresenter;
import com.valvator.doctor.presenter.live.LiveView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.EmojiExcludeFilter;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchLiveListActivity extends BaseRefreshLoadingActivity<LiveListResp> implements LiveView {
    private static final String QUERY = "QUERY";
    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;
    private LivePresenter presenter = null;
    List<String> stringList = new ArrayList<>();
    private int leaguesId;
    String keyword = null;
    /**
     * Stays true while every page returned is full (15 items). A short page sets it to false,
     * which turns load-more off in refreshComplete.
     */
    private boolean isOver = true;

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_search;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new LiveListAdapter(this, mItems);
    }

    /**
     * The page number comes from mCurrPage, not from the pageIndex argument, so callers must set
     * mCurrPage first. pageSize 15 must match the full-page check in liveList.
     */
    @Override
    protected void loadData(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name",keyword);
        params.put("pageNo",mCurrPage);
        params.put("pageSize",15);
        if(leaguesId != -1)
            params.put("leaguesId",leaguesId);
        presenter.getLiveList(params);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Assigned before super.init, so it is already false while the base class's init runs. The
        // only initial request here is the one made for an incoming keyword.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        presenter = new LivePresenter(this);
        getLifecycle().addObserver(presenter);
        drugsSearchSearch.setHint("输入搜索直播名称");
        loadHistory();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg));
        mEmptyWrapper.setTag(12);
        mLayoutRefresh.setEnabled(true);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        drugsSearchSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),new EmojiExcludeFilter()});
        leaguesId=getIntent().getIntExtra("leaguesId",-1);
        // This local shadows the keyword field, which is set only once the incoming keyword is
        // known to be non-empty.
        String keyword = getIntent().getStringExtra(QUERY);
        if(!TextUtils.isEmpty(keyword)) {
            drugsSearchSearch.setText(keyword);
            drugsSearchSearch.setSelection(keyword.length());
            this.keyword = keyword;
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
            addHistory(keyword);
        }
        compositeDisposable.add(RxTextView.textChanges(drugsSearchSearch).subscribe(charSequence -> {
            linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }));
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            searchCourse();
            return true;
        });

    }

    /**
     * Unlike SearchLiveActivity, this does not trim the key, so surrounding spaces are sent and
     * stored in history as typed.
     */
    private void searchCourse() {
        String key = drugsSearchSearch.getText().toString();
        if(!TextUtils.isEmpty(key)) {
            if(!isEmoji(key)) {
                this.keyword = key;
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
                addHistory(key);
            }else{
                SystemToast.makeTextShow("搜索不能包含表情");
            }
        }
    }

    /**
     * Returns true when any char lies outside 0x0, tab, newline, carriage return, 0x20–0xD7FF and
     * 0xE000–0xFFFD. Characters above U+FFFF, such as most emoji, are stored as surrogate pairs in
     * 0xD800–0xDFFF, so they are caught: U+1F600 becomes 0xD83D 0xDE00, and 0xD83D fails every
     * range.
     */
    private boolean isEmoji(String key){
        if(!TextUtils.isEmpty(key)) {
            for (int i = 0; i < key.length(); i++) {
                char p = key.charAt(i);
                if (!(p == 0x0 || p == 0x9 || p == 0xA || p == 0xD || (p >= 0x20 && p <= 0xD7FF) || (p >= 0xE000 && p <= 0xFFFD))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void refreshComplete(boolean hasData) {
        // A failed or empty later page lowers the page count. With mCurrPage at 3 and no data, it
        // goes back to 2, so mCurrPage counts only pages that arrived.
        if(!hasData && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when this call brought data and the last page was full. error
        // passes false, which turns it off.
        boolean isLoadMoreAble = hasData && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isLoadMoreAble);
        mSwipeRefreshHelper.loadMoreComplete(isLoadMoreAble);
        setmIsRefreshing(false);
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // position indexes mItems directly. The empty check keeps a click on an empty list from
        // reaching get.
        if(mItems != null && mItems.size() > 0) {
            LiveListResp resp  =mItems.get(position);
            LiveDetailActivity.start(this, resp.getLiveId() );
        }
    }

    @OnClick({R.id.lin_clear})
    public void clear() {
        drugsSearchSearch.setText("");
    }
    @OnClick(R.id.tv_search)
    public void search(){
        searchCourse();
    }


    /**
     * Moves an existing entry to the front, or else inserts the new entry at the front and drops
     * the 11th entry. For history [a, b, c], adding b gives [b, a, c], and adding d gives [d, a,
     * b, c].
     */
    public void addHistory(String history) {
        boolean find = false;
        if(stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                if(history.equals(stringList.get(i))) {
                    stringList.remove(i);
                    stringList.add(0, history);
                    find = true;
                    break;
                }
            }
        }
        if(!find && stringList != null) {
            stringList.add(0,history);
            if(stringList.size() > 10) {
                stringList.remove(10);
            }
        }
        saveHistory();
    }

    /**
     * An empty list is never written, so nothing in this class clears the stored history. At most
     * the first ten entries are saved as JSON under LIVESEHISTORY.
     */
    private void saveHistory() {
        if(stringList == null || stringList.size() ==0) return;
        int size = Math.min(stringList.size(), 10);
        AppSharedPreferences.commitString("LIVESEHISTORY",new Gson().toJson(stringList.subList(0,size)));
    }

    /**
     * Called from init before any keyword is added, so addHistory works on the stored list rather
     * than on an empty one.
     */
    public void loadHistory() {
        String data = AppSharedPreferences.getString("LIVESEHISTORY","");
        if(!TextUtils.isEmpty(data)) {
            stringList.clear();
            List<String> list = Util.getObjectList(data,String.class);
            stringList.addAll(list);
        }
    }

    @Override
    public void setPresenter(LiveView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String error) {
        refreshComplete(false);
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }
    @OnClick(R.id.drugs_search_back)
    public void onViewClicked() {
        finish();
    }

    public static void start(Context context, String keyword,int leaguesId) {
        Intent intent = new Intent(context, SearchLiveListActivity.class);
        intent.putExtra(QUERY,keyword);
        intent.putExtra("leaguesId",leaguesId);
        context.startActivity(intent);
    }

    /**
     * The first page replaces the current items and resets isOver, and later pages are appended. A
     * page of 15 items keeps load-more on, while a page of 7 items marks the end.
     */
    @Override
    public void liveList(BBDPageListEntity<LiveListResp> data) {
        if(mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if(data.getData().size() <15) {
            isOver = false;
        }
        mItems.addAll(data.getData());
        refreshComplete(true);

    }
}
