/*
 * Pages through the user's orders, either for one month or across all dates, with a year-month
 * picker behind the date row. init sets time to the current month and labels it "本月". loadData
 * sends time unless isAll is 1, in which case it sends null. The picker callback switches between
 * all dates and a chosen month, resets to the first page and reloads. orderList replaces or
 * appends items, and refreshComplete updates the load-more state.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.OderResp;
import com.valvator.doctor.mine.adapter.MyOrderAdapter;
import com.valvator.doctor.presenter.MyOderPresenter;
import com.valvator.doctor.presenter.MyOrderView;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.YearMoonthSelector;

import java.util.Calendar;

/**
 * 描述:我的订单
 */
public class MyOrderActivity extends BaseRefreshLoadingActivity<OderResp> implements MyOrderView {

    MyOderPresenter presenter;

    @BindView(R.id.evelution_title)
    TitleBarLayout evelutionTitle;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.lin_date)
    LinearLayout lin_date;
    private boolean isOver = true;
    /**
     * Picker mode from its last callback, passed back to show so the picker reopens in that mode;
     * 0 means all dates.
     */
    private int now = 1;
    private YearMoonthSelector selector = null;
    private String time = null;
    int isAll = 0;//默认本月份传递时间  选择全部不传时间
    /**
     * Year and 1-based month at init, used to show "本月" when the picker returns the same month.
     */
    private int currentYear;//今年
    private int currentMonth;//本月
    @Override
    protected int getContentView() {
        return R.layout.activity_myorder;
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        evelutionTitle.setTitle("我的订单");
        evelutionTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        presenter = new MyOderPresenter(this);
        getLifecycle().addObserver(presenter);
        Calendar mCalendar = Calendar.getInstance();
        currentYear = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is 0 and becomes 1 here.
        currentMonth = mCalendar.get(Calendar.MONTH) + 1;
        setTime(currentYear,currentMonth);
        tv_date.setText("本月");
    }

    private void setTime(int year,int month) {
        // Zero-pads the month so time is always year then two month digits: month 3 appends "03",
        // month 11 appends "11".
        if (month < 10) {
            time = year + "0" + month;
        } else {
            time = year + "" + month;
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new MyOrderAdapter(this, mItems);
    }


    @Override
    protected void loadData(int page) {
        // Sending null time asks for orders of all dates; otherwise the yyyyMM string filters by
        // month.
        presenter.orderList(mCurrPage, isAll==1?null:time);
    }

    @Override
    public void setPresenter(MyOrderView presenter) {
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void orderList(BBDPageListEntity<OderResp> data) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A page with fewer than 15 orders, or no data, ends paging.
        if (data == null || data.getData().size() < 15) {
            isOver = false;
        }
        if (data != null) {
            mItems.addAll(data.getData());
        }
        refreshComplete(true);
    }

    @OnClick(R.id.lin_date)
    public void selectData() {
        showTime();
    }
    /**
     * 选择时间
     */
    private void showTime() {
        // The picker is built once; its callback is set then and reused on every later show.
        if (selector == null) {
            selector = new YearMoonthSelector(this, true);
            selector.setCallBcak((year, monthOfYear, now) -> {
                this.now = now;
                // now 0 is the "all dates" choice: it clears time and sets isAll so loadData sends
                // no time.
                if (now == 0) {
                    tv_date.setText("全部日期");
                    time = null;
                    isAll = 1;
                    // Resetting to FIRST_PAGE before reloading makes orderList clear the old list
                    // instead of appending to it.
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);

                } else {
                    // A chosen month equal to the month at init shows "本月"; any other shows it as
                    // 年/月, for example 3月.
                    if(currentYear==year&&currentMonth==monthOfYear){
                        tv_date.setText("本月");
                    }else {
                        tv_date.setText(String.format("%s年%s月", year, monthOfYear));
                    }
                    isAll = 0;
                    setTime(year, monthOfYear);
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }
            });
        }
        selector.show(now);
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSucess) {
        // A failed later page rolls the counter back one; a failed first page stays on the first
        // page.
        if (!isSucess && mCurrPage > FIRST_PAGE) {
            --mCurrPage;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean canLoadMore = isSucess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected boolean isShowDivider() {
        return false;
    }
}
