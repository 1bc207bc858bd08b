/*
 * Shows a paged list of evaluations for the logged-in doctor, filtered either to one month or to
 * all months. init reads the doctor id from the stored login JSON and picks the month from the
 * launch extras or from today's date. loadData asks MarkPresenter for a page, and the
 * orderMarkDetail and error callbacks both end in refreshComplete, which settles the paging and
 * load-more state. The month picker sets time, isAll and now, resets mCurrPage to FIRST_PAGE and
 * reloads, so the next orderMarkDetail replaces the old items.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.EvelutionResp;
import com.valvator.doctor.bean.LoginResp;
import com.valvator.doctor.mine.adapter.EvalutionAdapter;
import com.valvator.doctor.presenter.MarkPresenter;
import com.valvator.doctor.presenter.MarkView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.YearMoonthSelector;

import java.util.Calendar;

public class EvaluationActivity extends BaseRefreshLoadingActivity<EvelutionResp> implements MarkView {
    @BindView(R.id.evelution_title)
    TitleBarLayout evelutionTitle;
    @BindView(R.id.tv_date)
    TextView tv_date;

    private static final String MONTH = "MONTH";
    private static final String YEAR = "YEAR";
    private static final String NOW = "NOW";
    /**
     * Position handed to selector.show. init sets it to the NOW extra plus one, and the picker
     * callback overwrites it with the position it reports, where 0 means the all-months choice.
     */
    private int now = 0;
    private YearMoonthSelector selector = null;
    /**
     * Stays true while pages come back full. orderMarkDetail clears it on a short or missing page,
     * and refreshComplete then turns load-more off.
     */
    private boolean isOver = true;
    private MarkPresenter presenter = null;
    /**
     * Keeps -1 when the stored login JSON is missing or cannot be parsed, and is then sent to the
     * presenter as the text "-1".
     */
    private int doctorId = -1;
    /**
     * Month filter as text, year followed by two month digits, built by setTime. It is null while
     * the all-months filter is active.
     */
    private String time = null;
    int isAll = 0;//0:当月 1：全部

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        evelutionTitle.setTitle("用户评价");
        evelutionTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;

        //这里要获得医生的id
        String s = AppSharedPreferences.getString("USERINFO", "");
        // An empty or malformed stored string makes fromJson fail or return null, and the
        // getDoctorId call then throws. Either failure is swallowed here, leaving doctorId at -1.
        try {
            LoginResp loginResp = new Gson().fromJson(s, LoginResp.class);
            doctorId = loginResp.getDoctorId();
        } catch (Exception e) {
        }

        int ye = getIntent().getIntExtra(YEAR, 0);
        int mo = getIntent().getIntExtra(MONTH, 0);
        // The NOW extra defaults to 0, so a launch without it leaves now at 1.
        now = getIntent().getIntExtra(NOW, 0) + 1;
        // If either extra is missing or zero, the current year and month are used, so both must be
        // given to open another month.
        if (ye == 0 || mo == 0) {
            setTime(year, month);
            tv_date.setText(String.format("%s年%s月", year, month));
        } else {
            setTime(ye, mo);
            tv_date.setText(String.format("%s年%s月", ye, mo));
        }
        presenter = new MarkPresenter(this);
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    /**
     * Pads single-digit months with a zero so the month part is always two digits: month 3 gives
     * the year followed by "03", and month 11 gives the year followed by "11".
     */
    private void setTime(int year, int month) {
        if (month < 10) {
            time = year + "" + 0 + "" + month;
        } else {
            time = year + "" + month;
        }
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new EvalutionAdapter(this, mItems);
    }

    @Override
    protected void loadData(int page) {
        // The page argument is passed on together with isAll.
        presenter.getPhone(doctorId + "", time, page, isAll);
    }

    /**
     * When a request past the first page fails, mCurrPage steps back so the next load-more asks
     * for the same page again; a failed page 3 leaves mCurrPage at 2. Load-more stays on only if
     * the request succeeded and isOver is still true.
     */
    @Override
    protected void refreshComplete(boolean isSuccess) {
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean canLoadMore = isSuccess && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(canLoadMore);
        mSwipeRefreshHelper.loadMoreComplete(canLoadMore);
        setmIsRefreshing(false);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }


    @OnClick(R.id.lin_date)
    public void selectDate() {
        showTime();
    }

    /**
     * Passing 0 for ye or mo makes init fall back to the current month. now is stored as given and
     * raised by one in init.
     */
    public static final void start(Context context, int ye, int mo, int now) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        intent.putExtra(YEAR, ye);
        intent.putExtra(MONTH, mo);
        intent.putExtra(NOW, now);
        context.startActivity(intent);
    }

    /**
     * The selector is built on first use and reused afterwards, and it opens at the position held
     * in now.
     */
    private void showTime() {
        if (selector == null) {
            selector = new YearMoonthSelector(this, true);
            selector.setCallBcak((year, month, now1) -> {
                now = now1;
                // Position 0 switches to all months: time becomes null and isAll 1. Any other
                // position sets a single month with isAll 0. Both branches restart from
                // FIRST_PAGE.
                if (now1 == 0) {
                    tv_date.setText("全部");
                    time = null;
                    isAll = 1;
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                } else {
                    isAll = 0;
                    tv_date.setText(String.format("%s年%s月", year, month));
                    setTime(year, month);
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }
            });
        }
        selector.show(now);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(MarkView markView) {

    }

    @Override
    public void orderMarkDetail(BBDPageListEntity<EvelutionResp> listEntity) {
        // A first-page response replaces the list and re-arms isOver, while later pages append to
        // it.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // No data, or fewer than 15 items, ends paging. A page of exactly 15 keeps load-more on,
        // so one more request is needed, and a short or empty reply to it ends the list.
        if (listEntity == null || listEntity.getData() == null || listEntity.getData().size() < 15) {
            isOver = false;
        }
        if (listEntity != null && listEntity.getData() != null) {
            mItems.addAll(listEntity.getData());
        }
        refreshComplete(true);
    }

    /**
     * Paging state is restored first, then the message is shown and the loading dialog closed.
     */
    @Override
    public void error(String msg) {
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_evalution;
    }


    /**
     * Dismisses the picker only if it was ever opened.
     */
    @Override
    protected void onDestroy() {
        if (selector != null) {
            selector.dismiss();
        }
        super.onDestroy();
    }
}
