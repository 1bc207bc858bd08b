/*
 * Shows a paged, searchable list of referral applications, built on the shared
 * refresh-and-load-more activity. Typing in the search box, pressing the clear button and each
 * resume all reset mCurrPage to the first page and call loadData. loadData sends the page number,
 * a page size of 15 and the search text to the presenter. The presenter answers through applyList
 * on success or error on failure. Both end in refreshComplete, which decides whether load-more
 * stays enabled.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.bean.ReferralApplyResp;
import com.valvator.doctor.presenter.ReferralApplyPresenter;
import com.valvator.doctor.presenter.ReferralApplyView;
import com.valvator.doctor.utils.EmojiExcludeFilter;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.ReferralApplyAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ReferralApplyActivity extends BaseRefreshLoadingActivity<ReferralApplyResp> implements ReferralApplyView {

    @BindView(R.id.referral_list_title)
    TitleBarLayout referralListTitle;

    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    @BindView(R.id.lin_clear)
    LinearLayout linClear;
    ReferralApplyPresenter presenter;
    private String search;
    /**
     * This flag is true while more pages may exist. It is reset to true on each first-page result
     * and set to false by a short page.
     */
    private boolean isOver = true;


    @Override
    public void setPresenter(ReferralApplyView presenter) {

    }

    @Override
    public void showLoading(String loadMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        hideLoadingMsg();

    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_new_referral;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ReferralApplyAdapter(this, mItems);
    }

    @Override
    protected void loadData(int currPage) {
        HashMap<String, Object> map = new HashMap<>();
        // The request reads the page from mCurrPage, so callers set mCurrPage before calling
        // loadData.
        map.put("pageNo", mCurrPage);
        // The page size 15 must match the short-page check in applyList.
        map.put("pageSize", 15);
        map.put("search", search);
        presenter.transferApplyList(map);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This is set before super.init so that the base setup already sees it.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        referralListTitle.setTitle("转诊申请");
        referralListTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        presenter = new ReferralApplyPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setTag(18);
        // Search input is limited to 50 characters, and EmojiExcludeFilter is applied as well.
        etSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50),new EmojiExcludeFilter()});
        // Each change to the text, after a 300 ms pause, starts a new first-page search. Empty
        // text sends an empty search string and hides the clear button. The subscription is held
        // in compositeDisposable.
        compositeDisposable.add(RxTextView.textChanges(etSearch).debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((CharSequence key)->{
                    if (!TextUtils.isEmpty(key)) {
                        search = key.toString();
                        linClear.setVisibility(View.VISIBLE);
                    } else {
                        search = "";
                        linClear.setVisibility(View.GONE);
                    }
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }));
        // Clearing the text here also produces a text change, so the debounced subscriber runs
        // another first-page load 300 ms later.
        linClear.setOnClickListener(view -> {
            etSearch.setText("");
            search = "";
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from the first page on every resume, including the first one, because
        // auto refresh is turned off.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);

    }

    @Override
    public void applyList(BBDPageListEntity<ReferralApplyResp> data) {
        // A first-page result replaces the list, while a later page is appended to it.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // Fewer than 15 items, or no data at all, marks the last page. For example, 15 items keep
        // load-more on and 7 items turn it off.
        if (data == null || data.getData().size() < 15) {
            isOver = false;
        }

        if (data != null) {
            mItems.addAll(data.getData());
        }

         refreshComplete(true);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess) {
            // After a failure above the first page, the page counter drops by one, for example
            // from 3 to 2. On the first page it stays the same.
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only when this call succeeded and the last page has not yet been
        // reached.
        boolean b = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(b);
        mSwipeRefreshHelper.loadMoreComplete(b);
        setmIsRefreshing(false);
    }

    @Override
    public void applyInfo(ReferralApplyInfo info) {

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReferralApplyActivity.class));
    }
}
