/*
 * Shows a paged list of AchievementsResp records inside the inherited refresh and load-more list.
 * loadData asks the presenter for mCurrPage, and the presenter answers through
 * getAchievementslList on success or error on failure. Both paths end in refreshComplete, which
 * settles the page counter, redraws the adapter and decides whether load-more stays on. The isOver
 * flag is shared between those callbacks and holds true while more pages may follow.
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
import com.valvator.doctor.bean.AchievementsResp;
import com.valvator.doctor.patients.adapter.AchievementsAdpter;
import com.valvator.doctor.presenter.AchievemensPresenter;
import com.valvator.doctor.presenter.AchievemensView;
import com.valvator.doctor.widght.TitleBarLayout;

//我的绩效
public class AchievementsActivity extends BaseRefreshLoadingActivity<AchievementsResp> implements AchievemensView {
    @BindView(R.id.marks_title)
    TitleBarLayout marksTitle;
    AchievemensPresenter mPresenter;
    /**
     * True while more pages may follow; it is reset on each first-page load and cleared once a
     * short or empty page arrives.
     */
    private boolean isOver=true;
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        marksTitle.setTitle("绩效列表");
        marksTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mPresenter = new AchievemensPresenter(this);
        getLifecycle().addObserver(mPresenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }


    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new AchievementsAdpter(this,mItems);
    }

    @Override
    protected void loadData(int pageNum) {
        mPresenter.getAchievementslList(mCurrPage);
    }

    @Override
    public void getAchievementslList(BBDPageListEntity<AchievementsResp> data) {
        // A first-page load acts as a refresh, so old rows are dropped and the end-of-list flag is
        // reset before the new page is judged.
        if (mCurrPage == FIRST_PAGE){
            mItems.clear();
            isOver=true;
        }

        // a page shorter than 15 items is the last one
        if(data==null||data.getData()==null||data.getData().size()<15){
            isOver=false;
        }

        // A null response still reports success, so the spinner stops and, because isOver is
        // false, load-more is turned off.
        if (data != null&&data.getData()!=null){
            mItems.addAll(data.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }
    @Override
    protected void refreshComplete(boolean isSuccess) {

        // On failure the page number is stepped back so the next load-more asks for the same page
        // again; it is only stepped back when above FIRST_PAGE.
        if (!isSuccess && mCurrPage > FIRST_PAGE){
            mCurrPage--;
        }

        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only after a successful full page: a 15-item page keeps it on,
        // while a 9-item page or any error turns it off.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess&&isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess&&isOver);

        setmIsRefreshing(false);
    }

    @Override
    protected boolean isShowDivider() {

        return false;
    }
    public static void start(Context context){
        context.startActivity(new Intent(context,AchievementsActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_marks;
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(AchievemensView view) {

    }
}
