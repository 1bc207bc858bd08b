/*
 * Shows a paged list of exam results through ExamPresener and MarksAdpter. loadData requests the
 * page held in mCurrPage. getExamList replaces or extends mItems and calls refreshComplete, which
 * uses isOver to decide whether load-more stays on. On error the message is shown and the page
 * counter is rolled back so the same page can be requested again.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.mine.adapter.MarksAdpter;
import com.valvator.doctor.presenter.ExamPresener;
import com.valvator.doctor.presenter.ExamView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Describe:考试成绩
 */

public class MarksActivity extends BaseRefreshLoadingActivity<ExamResp> implements ExamView {
    @BindView(R.id.message_title)
    TitleBarLayout messageTitle;
    /**
     * True while more pages may exist. It is reset on each first-page result and cleared by a page
     * shorter than 15 items.
     */
    private boolean isOver = true;
    ExamPresener presener = null;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MarksAdpter(this, mItems);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        messageTitle.setTitle("我的成绩");
        messageTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presener = new ExamPresener(this);
        getLifecycle().addObserver(presener);
    }

    @Override
    protected void loadData(int page) {
        // The page comes from mCurrPage rather than the argument; the second argument is always 1.
        presener.getExamList(mCurrPage, 1);
    }

    @Override
    protected void refreshComplete(boolean isOk) {
        // On failure the counter steps back: a failed load of page 2 returns mCurrPage to 1, so
        // the next load-more retries page 2. FIRST_PAGE is never decremented.
        if (!isOk) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled only when this request succeeded and the last page was full.
        isOk = isOk && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(isOk);
        mSwipeRefreshHelper.loadMoreComplete(isOk);
        setmIsRefreshing(false);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public void getExamList(BBDPageListEntity<ExamResp> p) {
        // A first-page result clears the earlier items so a refresh replaces the list instead of
        // duplicating it.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page of 15 keeps paging on; 14 or fewer items, or a null result, mark the end.
        if (p == null || p.getData().size() < 15) {

            isOver = false;
        }
        if (p != null) {

            mItems.addAll(p.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void getExamStatus(ExamStatusResp examStatusResp) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void setPresenter(ExamView presenter) {
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        // Passing false rolls back the page counter and turns load-more off.
        refreshComplete(false);
    }


    /**
     * Opens this screen; it takes no extras.
     */
    public final static void start(Context context) {
        Intent intent = new Intent(context, MarksActivity.class);
        context.startActivity(intent);
    }

}
