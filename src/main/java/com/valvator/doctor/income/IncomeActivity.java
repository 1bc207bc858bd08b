/*
 * Shows a paged income list for one month and order type. start supplies the month, order type,
 * title and description extras. init reads the extras and sets up the title bar and an
 * IncomePresenter. The base class then calls loadData, which requests 15 rows of the current page.
 * The presenter replies through getIncomeList or error, and both paths end in refreshComplete.
 * refreshComplete redraws, steps the page back on failure and decides whether load-more stays on.
 */
package com.valvator.doctor.income;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.IncomResp;
import com.valvator.doctor.mine.adapter.IncomeAdpter;
import com.valvator.doctor.presenter.IncomePresenter;
import com.valvator.doctor.presenter.IncomeView;
import com.valvator.doctor.widght.TitleBarLayout;

public class IncomeActivity extends BaseRefreshLoadingActivity<IncomResp.ListBean> implements IncomeView {

    /**
     * Created in init; loadData calls it, so loading must not start before init has run.
     */
    private IncomePresenter presenter = null;
    /**
     * Extra keys shared by start and init; both sides must use these same constants.
     */
    private static final String ORDERTYPE = "ORDERTYPE";
    private static final String MONTH = "MONTH";
    private static final String TITLE = "TITLE";
    private static final String DESC = "DESC";

    @BindView(R.id.income_title)
    TitleBarLayout incomeTitle;
    @BindView(R.id.income_month)
    TextView incomeMonth;
    @BindView(R.id.income_name)
    TextView incomeName;


    String month;
    int orderType;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        month = getIntent().getStringExtra(MONTH);
        orderType = getIntent().getIntExtra(ORDERTYPE, 0);
        String title = getIntent().getStringExtra(TITLE);
        incomeTitle.setTitle(title);
        // DESC is shown in the month label. The month field read above drives the query.
        incomeMonth.setText(getIntent().getStringExtra(DESC));
        presenter = new IncomePresenter(this);
        getLifecycle().addObserver(presenter);
        incomeTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new IncomeAdpter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // The page size "15" sent here must match the 15 that getIncomeList uses to detect the
        // last page.
        presenter.getIncomeList("15", "" + mCurrPage, month, orderType);
    }


    /**
     * True while the last page held a full 15 rows; refreshComplete uses it to decide whether
     * load-more stays on.
     */
    private boolean isOver = true;

    @Override
    public void getIncomeList(IncomResp info) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }

        // For example, a page of 15 rows keeps load-more on, while 7 rows or a null reply ends
        // paging.
        if (info == null || info.getList().size() < 15) {
            isOver = false;
        }
        if (info != null) {
            mItems.addAll(info.getList());
            // The total comes from the latest page received, so each page overwrites it.
            incomeName.setText(info.getTotalIncome());
        }
        refreshComplete(true);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String type) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // Stepping back after a failed load makes the next load-more request the same page again;
        // the first page is never decremented.
        if (!isSuccess) {
            if (mCurrPage > FIRST_PAGE) {
                mCurrPage--;
            }
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean enabled = (isSuccess && isOver);
        mSwipeRefreshHelper.setLoadMoreEnable(enabled);
        mSwipeRefreshHelper.loadMoreComplete(enabled);
        setmIsRefreshing(false);
    }

    @Override
    public void setPresenter(IncomeView presenter) {

    }

    /**
     * All four values become intent extras that init reads back.
     */
    public static final void start(Activity context, String month, int orderType, String title, String desc) {
        Intent intent = new Intent(context, IncomeActivity.class);
        intent.putExtra(MONTH, month);
        intent.putExtra(ORDERTYPE, orderType);
        intent.putExtra(TITLE, title);
        intent.putExtra(DESC, desc);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_income;
    }
}
