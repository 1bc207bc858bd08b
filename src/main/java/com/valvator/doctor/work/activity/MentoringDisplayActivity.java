/*
 * Shows a summary of amounts, people count, date and reward, fetched once from AppService, above
 * two tabs that swap a display fragment and a rank fragment in one frame. init registers for
 * EventBus, loads the summary and drops fragments restored into the frame. It then adds the first
 * fragment and wires the tabs, pull-to-refresh and the scroll listener. mIndex is shared by these
 * listeners: it picks which fragment a refresh reaches and whether the scroll view may report its
 * bottom. A MentoringEvent stops the refresh spinner, and onDestroy unregisters from EventBus.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.util.ScreenUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvator.doctor.BaseFullScreenActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.PublicityResp;
import com.valvator.doctor.event.MentoringEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.FrameTextView;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.RiseNumberTextView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.fragment.MentoringDisplayFragment;
import com.valvator.doctor.work.fragment.MentoringRankFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MentoringDisplayActivity extends BaseFullScreenActivity {


    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.scroll)
    MyScrollView scroll;
    @BindView(R.id.mentoring_table)
    SegmentTabLayout mentoringTable;
    @BindView(R.id.mentoring_frame)
    FrameLayout mentoringFrame;
    /**
     * Tab titles are in the same order as mFragments: index 0 is the display fragment and index 1
     * is the rank fragment.
     */
    private String[] mTitles = {"互助公示", "结余排名"};

    private Fragment[] mFragments;
    /**
     * Index of the fragment now shown. It starts at 0 and only setIndexSelected changes it.
     */
    private int mIndex;
    MentoringDisplayFragment displayFragment;
    MentoringRankFragment rankFragment;

    @BindView(R.id.mentoring_time)
    TextView mentoringTime;
    @BindView(R.id.mentoring_surplus_title)
    TextView mentoringSurplusTitle;
    @BindView(R.id.mentoring_surplus_money)
    RiseNumberTextView mentoringSurplusMoney;
    @BindView(R.id.mentoring_used_money)
    RiseNumberTextView mentoringUsedMoney;
    @BindView(R.id.mentoring_total_money)
    RiseNumberTextView mentoringTotalMoney;
    @BindView(R.id.mentoring_income)
    TextView income;
    @BindView(R.id.mentoring_total_people)
    FrameTextView mentoringTotalPeople;


    @Override
    protected void init(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy so the activity stops receiving events once it
        // is destroyed.
        EventBus.getDefault().register(this);
        loadDta();


        // After a restore, the fragment manager re-adds the old fragments to mentoring_frame.
        // Removing them stops them from sitting under the new instances created below.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getId() == R.id.mentoring_frame) {
                    restored.remove(fragment);
                }
            }
            restored.commit();
        }
        rankFragment = new MentoringRankFragment();
        displayFragment = new MentoringDisplayFragment();

        mFragments = new Fragment[]{displayFragment, rankFragment};

        mentoringTable.setTabData(mTitles);
        mentoringTable.setCurrentTab(0);
        // mIndex is already 0, so this call returns at once. The first fragment is added by the
        // transaction just below instead.
        setIndexSelected(0);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.mentoring_frame, mFragments[0]);
        ft.commit();
        mentoringTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setIndexSelected(position);
            }


            @Override
            public void onTabReselect(int position) {

            }
        });

        // Pull-to-refresh only reloads the fragment of the current tab. The summary filled by
        // loadDta is not fetched again.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mIndex == 0) {
                    displayFragment.refreshData();
                } else if (mIndex == 1) {
                    rankFragment.refreshData();
                }

            }

        });
        scroll.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Bottom is flagged only on the first tab, once the offset reaches content height
                // minus screen height. With content 3000 and screen 1920, a scrollY of 1080 or
                // more sets it.
                if (scrollY >= content.getHeight() - ScreenUtils.getScreenHeight(MentoringDisplayActivity.this) && mIndex == 0) {
                    scroll.setBottom(true);
                } else {
                    scroll.setBottom(false);
                }
            }

            @Override
            public void onScrollBottome() {
                displayFragment.setLoadMore();

            }
        });

    }

    /**
     * Runs on the main thread, so the spinner can be changed directly. Any MentoringEvent ends a
     * refresh that is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endEventBus(MentoringEvent mentoringEvent) {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Signs the request with a fresh timestamp. It then fills the summary views from the response,
     * or shows the error's display message as a toast.
     */
    private void loadDta() {
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().getPublicityDetails(sign, time)
                .subscribe(new ApiSubscriber<PublicityResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        SystemToast.makeTextShow(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(PublicityResp publicityResp) {

                        // Each counter animates from 0 to the response value, all with the same
                        // third argument of 300.
                        mentoringSurplusMoney.setNumber(0, publicityResp.getSurplusAmount(), 300);
                        mentoringUsedMoney.setNumber(0, publicityResp.getUseAmount(), 300);
                        mentoringTotalMoney.setNumber(0, publicityResp.getTotalAmount(), 300);
                        mentoringTotalPeople.setNumber(0, publicityResp.getPeople(), 300);
                        mentoringTime.setText(publicityResp.getDate());
                        // TextUtils.isEmpty is true for null as well as "", so both show "--".
                        if (TextUtils.isEmpty(publicityResp.getReward())) {
                            income.setText("--");
                        } else {
                            income.setText(publicityResp.getReward());
                        }

                    }
                });
    }


    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MentoringDisplayActivity.class);
        context.startActivity(intent);
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_mentoring_display;
    }

    @OnClick(R.id.mentoring_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Returns early for the index already shown. Otherwise it hides the current fragment, then
     * adds the new one on first use or shows it again. A fragment that was already added gets
     * onHiddenChanged(false) called by hand before it is shown. An index outside 0..1 throws from
     * the array access.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.mentoring_frame, mFragments[index]).show(mFragments[index]);
        } else {
            mFragments[index].onHiddenChanged(false);
            ft.show(mFragments[index]);
        }

        ft.commit();
        mIndex = index;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
