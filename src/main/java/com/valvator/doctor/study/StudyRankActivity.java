/*
 * Shows a paged leaderboard of learning time with a period filter and the current doctor's own
 * rank card. The base refresh activity calls loadData(). The RankPresener fetches data and answers
 * through getLearnRank() or error(), and both end in refreshComplete(). Paging uses a cursor: the
 * rank and playAt of the last row received are sent with the next request, together with the
 * chosen period in date. isOver decides whether load-more stays on. It is reset on each first-page
 * load and cleared when a page brings fewer than 15 rows.
 */
package com.valvator.doctor.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.RankResp;
import com.valvator.doctor.presenter.RankPresener;
import com.valvator.doctor.presenter.RankView;
import com.valvator.doctor.study.adapter.RankAdapter;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.ContentLinearLayoutManager;
import com.valvator.doctor.widght.RankSelector;
import com.valvator.doctor.widght.SystemToast;

public class StudyRankActivity extends BaseRefreshLoadingActivity<RankResp.RankListBean> implements RankView {


    @BindView(R.id.rank_desc)
    TextView rankDesc;
    @BindView(R.id.rank_type)
    TextView rankType;
    @BindView(R.id.rank_my_rank)
    TextView rankMyRank;
    @BindView(R.id.rank_my_tag)
    View rankMyTag;

    @BindView(R.id.rank_my_head)
    CircleImageView rankMyHead;
    @BindView(R.id.rank_my_name)
    TextView rankMyName;
    @BindView(R.id.rank_my_degree)
    TextView rankMyDegree;
    @BindView(R.id.rank_my_station)
    TextView rankMyStation;
    @BindView(R.id.rank_my_time)
    TextView rankMyTime;

    RankPresener presener;

    /**
     * Period sent to the presenter. A null or empty value shows the "近7日" label, and the selector
     * may also set "week", "month" or "year".
     */
    String date = null;
    /**
     * Together with playAt, this is the cursor taken from the last row of the previous page. Both
     * are null when loading from the top.
     */
    Integer rank = null;
    Integer playAt = null;
    /**
     * Stays true while more pages may follow. getLearnRank() sets it false on a short page, and
     * refreshComplete() reads it to decide whether load-more stays on.
     */
    private boolean isOver = true;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new RankAdapter(this, mItems);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_study_rank;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new ContentLinearLayoutManager(this);
    }

    @Override
    protected void loadData(int page) {
        // Going back to the first page clears the cursor and the end flag, so a pull-to-refresh
        // starts from the top instead of continuing after the old last row.
        if (mCurrPage == FIRST_PAGE) {
            rank = null;
            playAt = null;
            isOver = true;
        }
        // Uses the activity's mCurrPage counter together with the current period and cursor.
        presener.getLearnRank(mCurrPage, date, rank, playAt);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        StatusBarUtil2.setStatusBarColor(this, Color.parseColor("#FF4C9EFF"),false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        presener = new RankPresener(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presener);
        // Turned on before the first load so a full first page can be followed. refreshComplete()
        // adjusts it after each response.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(RankView presenter) {

    }

    @Override
    public void error(String msg) {
        Log.e("error: ", msg);
        SystemToast.makeTextShow(msg);
        // An error counts as a failed load, so a failed later page also rolls back the page
        // counter.
        refreshComplete(false);
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed later page lowers mCurrPage, so the counter points back at the last page that
        // loaded. A failed first page leaves it at FIRST_PAGE.
        if (!isSuccess && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on only when this load succeeded and no short page has been seen. Either
        // a failure or a short page turns it off until a later successful full page.
        mSwipeRefreshHelper.setLoadMoreEnable(isSuccess && isOver);
        mSwipeRefreshHelper.loadMoreComplete(isSuccess && isOver);
        setmIsRefreshing(false);
    }

    public static final void start(Context context) {
        Intent intent = new Intent(context, StudyRankActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.rank_back, R.id.rank_type_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rank_back:
                finish();
                break;
            case R.id.rank_type_layout:
                showSelect();
                break;
        }
    }


    RankSelector selector;

    /**
     * The selector is created and given its callback once, then reused on every later tap.
     */
    private void showSelect() {
        if (selector == null) {
            selector = new RankSelector(this);
            selector.setCallBack(new RankSelector.RanckCallBack() {
                @Override
                public void select(String day) {
                    // Choosing a period clears the cursor and restarts at the first page, where
                    // loadData() also resets isOver. A value not matched below keeps the previous
                    // label.
                    date = day;
                    rank = null;
                    playAt = null;
                    if (TextUtils.isEmpty(date)) {
                        rankType.setText("近7日");
                    } else if ("week".equals(date)) {
                        rankType.setText("本周");
                    } else if ("month".equals(date)) {
                        rankType.setText("本月");
                    } else if ("year".equals(date)) {
                        rankType.setText("本年");
                    }
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }
            });
        }
        selector.show();
    }

    @Override
    public void getLearnRank(RankResp resp) {
        // End detection: a page of 9 rows sets isOver false and load-more turns off, while 15 or
        // more rows leave it unchanged. A null list also counts as the end.
        if (resp.getRankList() != null && resp.getRankList().size() >= 15) {

        } else {
            isOver = false;
        }
        // Only the first page refreshes the doctor's own card and clears the list. Later pages
        // only append rows.
        if (mCurrPage == FIRST_PAGE) {
            rankMyRank.setText("" + resp.getDoctorRankInfo().getRank());

            ImageLoader2.loadImage(this, resp.getDoctorRankInfo().getAvatar(), rankMyHead);
            rankMyDegree.setText(resp.getDoctorRankInfo().getDegree());
            rankMyName.setText(resp.getDoctorRankInfo().getUserName());
            rankMyStation.setText(resp.getDoctorRankInfo().getStationName());
            rankMyTime.setText(resp.getDoctorRankInfo().getPlayAt() + "分钟");
            if (resp.getDoctorRankInfo().getRank() == 1) {
                rankDesc.setText("恭喜你成为NO.1，继续保持哦！");
            } else {
                rankDesc.setText("距离NO.1你还差一丢丢努力！");
            }

            // Ranks 1 to 3 hide the number and show the matching medal image. Any other rank shows
            // the number and hides the medal.
            if (resp.getDoctorRankInfo().getRank() == 1) {
                rankMyRank.setVisibility(View.GONE);
                rankMyTag.setVisibility(View.VISIBLE);
                rankMyTag.setBackgroundResource(R.mipmap.rank_1);
            } else if (resp.getDoctorRankInfo().getRank() == 2) {
                rankMyRank.setVisibility(View.GONE);
                rankMyTag.setVisibility(View.VISIBLE);
                rankMyTag.setBackgroundResource(R.mipmap.rank_2);
            } else if (resp.getDoctorRankInfo().getRank() == 3) {
                rankMyRank.setVisibility(View.GONE);
                rankMyTag.setVisibility(View.VISIBLE);
                rankMyTag.setBackgroundResource(R.mipmap.rank_3);
            } else {
                rankMyRank.setVisibility(View.VISIBLE);
                rankMyTag.setVisibility(View.GONE);
            }

            mItems.clear();
        }

        if (resp.getRankList() != null && resp.getRankList().size() > 0) {
            // The cursor comes from the last row as returned, before the doctor's own row is
            // filtered out, so the next request continues in the server's order.
            rank = resp.getRankList().get(resp.getRankList().size() - 1).getRank();
            playAt = resp.getRankList().get(resp.getRankList().size() - 1).getPlayAt();

            for (int i = 0; i < resp.getRankList().size(); i++) {
                // The current doctor's row is skipped because that entry is already shown in the
                // header card.
                if (!resp.getRankList().get(i).getUserId().equals(App.getDoctorId())) {
                    mItems.add(resp.getRankList().get(i));
                }
            }
        }
        refreshComplete(true);
    }
}
