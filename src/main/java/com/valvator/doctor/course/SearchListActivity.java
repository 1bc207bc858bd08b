/*
 * Runs a course search by keyword and shows the results as a paged list. A search starts from the
 * launching intent's query or from the search box (confirm button or keyboard action).
 * searchCourse resets to the first page, calls loadData to send keyWord, pageNo, pageSize and an
 * optional leaguesId to the presenter, and records the term in a history of at most ten entries
 * saved as JSON in shared preferences. Results return through videoList, which replaces or appends
 * items and calls refreshComplete. Tapping an item requests course info, and courseInfo opens a
 * text, video or detail screen. The isCourseInfoPending flag tells error whether a failure came
 * from that request or from a list load.
 */
package com.valvator.doctor.course;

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
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.presenter.VideoListPresenter;
import com.valvator.doctor.presenter.VideoListView;
import com.valvator.doctor.study.adapter.VideoAdpter;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.EmojiExcludeFilter;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchListActivity extends BaseRefreshLoadingActivity<HomeResp.PopularCoursesBean> implements
        VideoListView {

    /**
     * Intent extra key for the first search term, written by start and read by init.
     */
    private static final String QUERY = "QUERY";

    @BindView(R.id.drugs_search_search)
    AppCompatEditText drugsSearchSearch;
    @BindView(R.id.lin_clear)
    LinearLayout linClear;

    private VideoListPresenter presenter = null;

    List<String> stringList = new ArrayList<>();

    String keyWord = null;

    /**
     * While true, refreshComplete keeps load-more on; videoList sets it back to true on the first
     * page and clears it when a page returns fewer than 15 items.
     */
    private boolean isOver = true;  //是否还有更多数据可加载

    /**
     * Holds -1 when the intent has no league; loadData adds leaguesId to the request only when it
     * differs from -1.
     */
    private int leaguesId;

    /**
     * Set just before a course-info request so that error does not treat that failure as a list
     * load and roll back the page.
     */
    private boolean isCourseInfoPending = false;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new VideoAdpter(this, mItems);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        presenter = new VideoListPresenter(this);
        getLifecycle().addObserver(presenter);
        drugsSearchSearch.setHint("输入搜索课程名称");
        // The history is read once at start, so addHistory merges into the saved list instead of
        // replacing it.
        loadHistory();
        mEmptyWrapper.setTag(12);
        mLayoutRefresh.setEnabled(true);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Caps the box at 50 characters; searchCourse still runs isEmoji on the whole text before
        // querying.
        InputFilter[] filters = {new InputFilter.LengthFilter(50), new EmojiExcludeFilter()};
        drugsSearchSearch.setFilters(filters);

        leaguesId = getIntent().getIntExtra("leaguesId",-1);

        // A non-empty query from the launcher runs a first-page search at once, repeating
        // searchCourse's steps without its emoji check.
        String tag = getIntent().getStringExtra(QUERY);
        if (!TextUtils.isEmpty(tag)) {
            drugsSearchSearch.setText(tag);
            drugsSearchSearch.setSelection(tag.length());
            keyWord = tag;
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
            addHistory(tag);
        }
        //输入框状态
        compositeDisposable.add(RxTextView.textChanges(drugsSearchSearch).subscribe(charSequence -> {
            // INVISIBLE rather than GONE keeps the clear button's space in the layout while the
            // box is empty.
            linClear.setVisibility(charSequence.toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        }));
        //监听软键盘回车
        drugsSearchSearch.setOnEditorActionListener((v, actionId, event) -> {
            searchCourse();
            return true;
        });
    }

    /**
     * 确定按钮进行搜索
     */
    @OnClick(R.id.tv_search)
    public void search() {
        searchCourse();
    }

    /**
     * 搜索课程
     */
    private void searchCourse() {
        String s = drugsSearchSearch.getText().toString();
        // Empty text does nothing; text with a flagged character shows a toast and sends no
        // request.
        if (!TextUtils.isEmpty(s)) {
            if (!isEmoji(s)) {
                keyWord = s;
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
                addHistory(s);
            } else {
                SystemToast.makeTextShow("搜索不能包含表情");
            }
        }
    }

    /**
     * Returns true at the first character outside 0x0, tab, newline, carriage return, 0x20–0xD7FF
     * and 0xE000–0xFFFD. Characters beyond the BMP, such as most emoji, are stored as surrogate
     * pairs in 0xD800–0xDFFF, so "a😀" is flagged at its second char; other control chars below
     * 0x20 are flagged too.
     */
    private boolean isEmoji(String str) {
        if (!TextUtils.isEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                char codePoint = str.charAt(i);
                if (!(codePoint == 0x0 || codePoint == 0x9 || codePoint == 0xA || codePoint == 0xD || (codePoint >=
                        0x20 && codePoint <= 0xD7FF) || (codePoint >= 0xE000 && codePoint <= 0xFFFD))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
        // Shows a blocking loading message and marks the request pending; courseInfo or error
        // later clears both.
        if (mItems != null && mItems.size() > 0) {
            showLoadingMsg("");
            isCourseInfoPending = true;
            presenter.getCourseInfo(mItems.get(position).getCourseId());
        }
    }

    /**
     * 清除搜索框文字
     */
    @OnClick(R.id.lin_clear)
    public void clear() {
        drugsSearchSearch.setText("");
    }

    // 添加搜索历史
    public void addHistory(String s) {
        // Example: with history [b, a, c], adding "a" removes it at index 1 and reinserts it at 0,
        // giving [a, b, c]; a new term added to ten entries makes eleven, and the last one is
        // removed at index 10.
        boolean alike = false;
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                if (s.equals(stringList.get(i))) {
                    stringList.remove(i);
                    stringList.add(0, s);
                    alike = true;
                    break;
                }
            }
        }
        if (!alike && stringList != null) {
            stringList.add(0, s);
            if (stringList.size() > 10) {
                stringList.remove(10);
            }
        }
        // 保存搜索历史
        saveHistory();
    }

    /**
     * 保存搜索历史
     */
    private void saveHistory() {
        // Nothing is written when the list is empty, leaving any stored value as it was.
        if (stringList == null || stringList.size() == 0) return;
        int length = Math.min(stringList.size(), 10);
        AppSharedPreferences.commitString("COURSEHISTORY", new Gson().toJson(stringList.subList(0, length)));
    }

    /**
     * 读取本地保存的搜索历史
     */
    public void loadHistory() {
        String histories = AppSharedPreferences.getString("COURSEHISTORY", "");
        if (TextUtils.isEmpty(histories)) {
            return;
        }
        stringList.clear();
        // Replaces the in-memory list with the JSON string array written by saveHistory.
        stringList.addAll(Util.getObjectList(histories, String.class));
    }

    /**
     * 返回到上个界面
     */
    @OnClick(R.id.drugs_search_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drugs_search;
    }

    @Override
    public void videoAndLiveList(BBDPageListEntity<VideoResp> bean) {
    }

    @Override
    public void getLiveUrl(LiveResp response) {
    }

    @Override
    public void videoList(BBDPageListEntity<HomeResp.PopularCoursesBean> bean) {
        // The first page replaces the list; later pages append to it.
        if(mCurrPage == FIRST_PAGE){
            mItems.clear();
            isOver = true;
        }
        // 15 matches pageSize in loadData, so a shorter page means no further page exists and
        // load-more is turned off.
        if(bean.getData().size() < 15){
            isOver = false;
        }

        mItems.addAll(bean.getData());
        refreshComplete(true);
    }

    @Override
    public void courseInfo(CourseInfo info) {
        isCourseInfoPending = false;
        hideLoadingMsg();
        // A joined course of type 1 opens its first content item directly, as text for
        // "image_text" and as video otherwise; type 2 and courses not joined open the detail
        // screen with the whole info as JSON. A joined course of any other type opens nothing.
        if(info.isJoin()){
            //已经加入
            if(info.getCourseType() == 1){
                CourseInfo.ContentsBean contentsBean = info.getContents().get(0);
                if (contentsBean.getContentType().equals("image_text"))
                    TextCourseActivity.start(SearchListActivity.this,contentsBean.getContentId(),new Gson().toJson
                            (info),0);
                else
                    VideoCourseActivity.start(SearchListActivity.this,contentsBean.getContentId(),new Gson().toJson
                            (info),0);
            }else if(info.getCourseType() == 2){
                CourseDetailActivity.start(this,new Gson().toJson(info));
            }
        }else{
            //未加入
            CourseDetailActivity.start(this,new Gson().toJson(info));
        }
    }

    @Override
    public void myCollection(BBDPageListEntity<HomeResp.PopularCoursesBean> bean) {

    }

    @Override
    public void error(String err) {
        // A failed list load rolls back the page number so the next load retries the same page.
        if (isCourseInfoPending) {
            // A failed course-info request leaves the page counter and the list untouched.
            isCourseInfoPending = false;
        } else {
            refreshComplete(false);
        }
        hideLoadingMsg();
        SystemToast.makeTextShow(err);
    }

    @Override
    public void errorLive(String err) {

    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(VideoListView presenter) {

    }

    @Override
    protected void loadData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyWord", keyWord);
        // The page number is read from mCurrPage, not from the page argument, so callers set
        // mCurrPage before calling.
        map.put("pageNo", mCurrPage);
        map.put("pageSize", 15);
        if(leaguesId != -1){
            map.put("leaguesId",leaguesId);
        }
        presenter.getCourseList(map);
    }
    /**
     * A null or empty string opens the screen without searching, and -1 for leaguesId sends no
     * league filter.
     */
    public static void start(Context context,String string,int leaguesId){
        Intent intent = new Intent(context,SearchListActivity.class);
        intent.putExtra(QUERY,string);
        intent.putExtra("leaguesId",leaguesId);
        context.startActivity(intent);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if(!isSuccess){
            // Example: if page 3 fails, mCurrPage goes back to 2; a failed first page stays at
            // FIRST_PAGE.
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more is enabled only after a success while isOver is still true.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess&&isOver);
        setmIsRefreshing(false);
    }

}
