/*
 * Drives the doctor's workbench screen: a profile header, a menu list and a paged list of pending
 * orders inside one scroll view. Results come through WorkTodoPresenter callbacks: getUserInfo
 * fills the header and shared app state, getNewDoctorService fills the menu, and bussinessList or
 * errorList fills the order list. Resume, reshow, pull-to-refresh and chat events all reset
 * mCurrPage to the first page before calling loadData. Read events and customer-service events
 * arrive over EventBus, which is registered in init and unregistered in onDestroy. refreshComplete
 * decides from the isOver flag whether load-more stays enabled.
 */
package com.valvator.doctor.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.util.ScreenUtil;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.CustomServiceResp;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.bean.ServiceTypeResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.chart.event.ReadEvent;
import com.valvator.doctor.event.ChartEvent;
import com.valvator.doctor.event.CoustomServiceEvent;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.EvaluationActivity;
import com.valvator.doctor.mine.activity.PersonalInfoActivity;
import com.valvator.doctor.mine.activity.RecordActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.mine.activity.SchoolInfoActivity;
import com.valvator.doctor.presenter.WorkTodoPresenter;
import com.valvator.doctor.presenter.WorkTodoView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.DoctorWorkAdapter;
import com.valvator.doctor.work.adapter.WorkTypeAdpter;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作台页面
 */

public class WorkFragment extends BaseRefreshLoadingFragment<NewBussinessResp.OrderListBean> implements
    WorkTodoView {

    WorkTodoPresenter presenter = null;
    /**
     * Starts true and stays true while full 15-row pages arrive; a short or null page sets it
     * false, which turns load-more off in refreshComplete.
     */
    private boolean isOver = true;
    private CommonDialog commonDialog = null;
    private CommonDialog identyDialog = null;
    @BindView(R.id.work_title)
    TitleBarLayout workTitle;
    @BindView(R.id.work_head)
    CircleImageView workHead;
    @BindView(R.id.work_name)
    TextView workName;
    @BindView(R.id.work_status)
    TextView workStatus;
    @BindView(R.id.work_desc)
    TextView workDesc;
    @BindView(R.id.work_people_num)
    TextView workPeopleNum;
    @BindView(R.id.work_talk_num)
    TextView workTalkNum;
    @BindView(R.id.work_type_recycle)
    RecyclerView workTypeRecycle;
    @BindView(R.id.work_todo_num)
    TextView workTodoNum;
    @BindView(R.id.work_swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.work_scroll)
    MyScrollView scrollView;
    @BindView(R.id.work_time_num)
    TextView workTimeNum;
    private UserResp resp;
    boolean isOpen = false;
    /**
     * Menu rows shared with typeAdpter; it is cleared and refilled in place so the adapter keeps
     * the same list instance.
     */
    private final List<NewMenu> list = new ArrayList<>();

    private WorkTypeAdpter typeAdpter = null;
    /**
     * True until the first order result arrives, so that result alone scrolls both views back to
     * the top.
     */
    private boolean isInit = true;

    /**
     * Does nothing until getUserInfo has stored resp; the loading message shown here is hidden by
     * customerService or by error.
     */
    public void contactCustomer() {
        if (resp != null) {
            showLoadingMsg("");
            presenter.customerService(resp.getCustomerServiceId());
        }
    }

    @Override
    public void init(View view) {
        super.init(view);
        workTitle.setTitle("工作台");
        workTitle.setRightImage(R.mipmap.ic_kf, v -> contactCustomer());

        presenter = new WorkTodoPresenter(this);
        // The presenter is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Both the refresh layout and the list are given the screen height minus 140dp, for
        // example 2000px − 420px = 1580px at density 3, so the list fills the space below the
        // header.
        mLayoutRefresh.setLayoutParams(
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.dp2px(140.0F)
            )
        );
        mRecyclerView.setLayoutParams(
            new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight(getContext()) - ScreenUtil.dp2px(140.0F)
            )
        );
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScrollBottome() {

            }

            @Override
            public void onScroll(int scrollY) {
                // With content 3000px, viewport 1800px and 140dp = 420px, the threshold is 780.
                // Above it the outer scroll view alone scrolls; within 420px of the bottom the
                // inner list takes over nested scrolling.
                if (scrollY < (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - ScreenUtil.dp2px(140.0F))) {
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setNestedScrollingEnabled(false);
                } else {
                    mRecyclerView.setHasFixedSize(false);
                    mRecyclerView.setNestedScrollingEnabled(true);
                }
            }
        });

        // The inner list starts with nested scrolling off, so the first scroll gestures move the
        // outer scroll view.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        workTypeRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdpter = new WorkTypeAdpter(getContext(), list);
        workTypeRecycle.setAdapter(typeAdpter);
        workTypeRecycle.setHasFixedSize(true);
        workTypeRecycle.setNestedScrollingEnabled(false);

        swipe.setOnRefreshListener(() -> {
            // The page is reset before loading, because loadData reads mCurrPage and not its
            // argument.
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        });

        EventBus.getDefault().register(this);
        presenter.getNewDoctorService();
    }


    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_work;
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new DoctorWorkAdapter(getContext(), mItems, false);
    }

    @Override
    protected void loadData(int page) {
        // Requests 15 rows, matching the size of 15 that bussinessList uses to decide whether more
        // pages remain.
        presenter.bussinessList(15, mCurrPage, 0);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // User info is reloaded on both hide and show, but the order list is reloaded only when
        // the fragment becomes visible.
        presenter.getUserInfo();
        if (!hidden) {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getUserInfo();
        presenter.getNewDoctorService();
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
        MobclickAgent.onPageStart("fragment_work");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fragment_work");
    }


    @Override
    public void bussinessList(NewBussinessResp resp) {
        // A first-page result replaces the list and assumes more pages until the size check below
        // says otherwise.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // For example, a page of 9 rows or a null list marks the end, so no further page is
        // requested.
        if (resp.getOrderList() == null || resp.getOrderList().size() < 15) {
            isOver = false;
        }

        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The total pending count is shown in blue inside full-width parentheses, for example
        // "待处理（12条）".
        workTodoNum.setText(Html.fromHtml("待处理<font color='#3396fb'>（" + resp.getSize() + "条）</font>"));
        if (resp.getOrderList() != null) {
            mItems.addAll(resp.getOrderList());
        }
        // refreshComplete runs after the rows are added, so its notifyDataSetChanged shows them.
        refreshComplete(true);

        if (isInit) {
            scrollView.scrollTo(0, 0);
            mRecyclerView.scrollTo(0, 0);
            isInit = false;
        }

    }

    @Override
    public void errorList(String message) {
        SystemToast.makeTextShow(message);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // Passing false rolls mCurrPage back by one if a later page failed, so the next load-more
        // asks for the same page again.
        refreshComplete(false);
    }

    /**
     * 聊天事件：不在聊天页时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chartEventBus(ChartEvent event) {
        // Only refreshes when the app is not on a chat screen, per the App.inchart flag.
        if (!App.inchart) {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }
    }


    /**
     * 获取在线客服
     */
    @Override
    public void customerService(CustomServiceResp resp) {
        hideLoadingMsg();
        // Opens a one-to-one chat with the service account returned by the presenter.
        DoctorChatActivity.navToChat(getContext(), resp.getUserIdentifier(), resp.getRealname(), TIMConversationType.C2C, false, resp.getUserId(), "doctor", resp.getConvId(), resp.getAvatar());
    }

    @Override
    public void getDoctorService(BBDPageListEntity<ServiceTypeResp> entity) {

    }

    /**
     * 获取当前用户信息
     */
    @Override
    public void getUserInfo(UserResp userResp) {
        // resp and userResp point to the same object from here on, and the later resp.get calls
        // read that object.
        resp = userResp;
        // The profile is stored as JSON and copied into App fields, so other screens can read it
        // without this fragment.
        AppSharedPreferences.saveString("USER", new Gson().toJson(userResp));

        App.getInstance().setStatus(userResp.getBusinessStatus());
        App.getInstance().setCaStatus(userResp.getCAStatus());
        App.getInstance().setFilingStatus(userResp.getInternetHospitalFilingStatus());
        App.getInstance().setPhone(userResp.getDoctorPhone());
        App.getInstance().setIsOtherDept(resp.getIsOtherDept());
        App.getInstance().setIsAuditPrescription(resp.getIsAuditPrescription());

        ImageLoader2.loadImageDefault(getContext(), userResp.getAvatar(), workHead);
        AppSharedPreferences.saveString("HEAD", userResp.getAvatar());
        AppSharedPreferences.saveInt("DIAGNOSIS", userResp.getIsOpenZgx());

        typeAdpter.setImOnlineVerfy(userResp.getImOnlineVerfy());
        typeAdpter.setOnlineVerfy(userResp.getOnlineVerfy());
        typeAdpter.setUnread(userResp.getZgxOrderUnreadNum());
        workName.setText(userResp.getUserName());
        typeAdpter.notifyDataSetChanged();
        // A business status of 0 shows "已认证", but a filing status of 2 overwrites it with "已备案";
        // the badge shows if either holds and is hidden otherwise.
        if (userResp.getBusinessStatus() == 0) {
            workStatus.setText("已认证");
        }
        if (userResp.getInternetHospitalFilingStatus() == 2) {
            workStatus.setText("已备案");
        }

        if (userResp.getInternetHospitalFilingStatus() == 2 || userResp.getBusinessStatus() == 0) {
            workStatus.setBackgroundResource(R.drawable.bg_btn_20_w_h);
            workStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            workStatus.setVisibility(View.VISIBLE);
        } else {
            workStatus.setVisibility(View.GONE);
        }

        workDesc.setText(userResp.getStationName());
        // A count of 0 shows "-" rather than "0"; serviceDays below has no such special case.
        if (userResp.getServiceNum() == 0) {
            workPeopleNum.setText("-");
        } else {
            workPeopleNum.setText(String.format("%s", userResp.getServiceNum()));
        }
        if (userResp.getEvaluateNum() == 0) {
            workTalkNum.setText("-");
        } else {
            workTalkNum.setText(String.format("%s", userResp.getEvaluateNum()));
        }
        workTimeNum.setText(String.format("%s", userResp.getServiceDays()));
    }

    /**
     * 获取最新的接诊项
     */
    @Override
    public void getNewDoctorService(BBDPageListEntity<NewMenu> entity) {
        // The menu is replaced, not appended to, because getNewDoctorService runs on both init and
        // each resume.
        list.clear();
        list.addAll(entity.getData());
        typeAdpter.notifyDataSetChanged();
    }

    @Override
    public void error(String message) {
        hideLoadingMsg();
        SystemToast.makeTextShow(message);
    }


    @Override
    protected void refreshComplete(boolean b) {
        // The page is rolled back only when a page after the first fails; for example, failing
        // page 3 returns mCurrPage to 2.
        boolean rolledBack = !b && mCurrPage > FIRST_PAGE;
        if (rolledBack) {
            mCurrPage--;
        }
        // Hides the empty-state wrapper's loading view and redraws the list with whatever mItems
        // now holds.
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on after a success or a rolled-back page with pages remaining.
        mSwipeRefreshHelper.setLoadMoreEnable((b || rolledBack) && isOver);
        // A failed first page gives false here, so load-more is switched off until the next
        // successful result.
        mSwipeRefreshHelper.loadMoreComplete((b || rolledBack) && isOver);
        setmIsRefreshing(false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(WorkTodoView presenter) {

    }

    @OnClick({R.id.work_status, R.id.work_talk_num, R.id.work_name, R.id.work_desc, R.id.work_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_status:
                if (resp != null) {
                    // A filing status of 2 opens the filing record; otherwise the certificate
                    // screen opens, with the school variant for doctor category 8.
                    if (resp.getInternetHospitalFilingStatus() == 2) {
                        RecordActivity.start(getContext());
                    } else {
                        if (App.getDoctorCategory() == 8) {
                            SchoolCertificateActivity.start(getContext());
                        } else {
                            CertificateActivity.start(getContext());
                        }
                    }
                }
                break;
            case R.id.work_talk_num:
                EvaluationActivity.start(getContext(), 0, 0, 0);
                break;
            case R.id.work_name:
            case R.id.work_desc:
            case R.id.work_head:
                // Account status 1 or 3 asks for real-name verification, 2 shows the under-review
                // notice, and any other value opens the profile editor.
                if (App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 3) {
                    showIdentifyDialog();
                } else if (App.getInstance().getStatus() == 2) {
                    showCommondialog();
                } else {
                    if (App.getDoctorCategory() == 8) {
                        SchoolInfoActivity.start(getContext(), 1);
                    } else {
                        PersonalInfoActivity.start(getContext(), 1);
                    }
                }
                break;
        }
    }

    private void showCommondialog() {
        // The dialog is built once and reused, so its listener and texts are set only on first
        // use.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext());
            commonDialog.setSingle(true).setPositive("好的").setTitle("认证资料审核中").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    commonDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
        commonDialog.show();
    }

    private void showIdentifyDialog() {
        // Built lazily once; the positive button leads to the same certificate screens as the
        // status badge.
        if (identyDialog == null) {
            identyDialog = new CommonDialog(getContext());
            identyDialog.setMessage("您还未进行实名认证").setPositive("实名认证").setNegtive("暂不认证").setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    identyDialog.dismiss();
                    if (App.getDoctorCategory() == 8) {
                        SchoolCertificateActivity.start(getContext());
                    } else {
                        CertificateActivity.start(getContext());
                    }
                }

                @Override
                public void onNegtiveClick() {
                    identyDialog.dismiss();
                }
            });
        }
        identyDialog.show();
    }

    /**
     * 获取是否有处方权
     */
    @Override
    public void isCheckRecipe(StatusResp resp) {

    }


/**
 * 获取推介资格认证
 */
@Override
public void orderListForSchool(ReferralResp resp) {

}

/**
 * 获取处方列表
 */
@Override
public void prescriptionList(MyPrescriptionResp resp) {

}


@Override
public void onDestroy() {
    super.onDestroy();
    // Pairs with register in init, so events stop reaching this fragment after it is destroyed.
    EventBus.getDefault().unregister(this);
}

/**
 * 菜单"客服"（code 7）
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void coustomServiceEventBus(CoustomServiceEvent event) {
    // Does nothing until user info has loaded, as in contactCustomer.
    contactCustomer();
}

/**
 * 已读事件
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void readEventBus(ReadEvent event) {
    // The consultation screens share the row adapter and post positions of their own lists, so
    // only a tap on this list (made while this screen is in front) marks a row of mItems read.
    if (!isResumed()) {
        return;
    }
    // The event's position indexes mItems directly, so it must point to a row of the list
    // currently shown.
    mItems.get(event.getPosation()).setHasNew(false);
    mItems.get(event.getPosation()).setUnreadCount(0);
    mAdapter.notifyDataSetChanged();
}
}
