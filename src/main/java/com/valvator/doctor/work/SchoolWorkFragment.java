/*
 * Drives a workspace dashboard screen: a profile header, a menu list in workTypeRecycle and a
 * paged list of ReferralResp.ListBean items under a pending-count label. Every data request goes
 * through WorkTodoPresenter, which is created in init, and results come back through the
 * WorkTodoView callbacks, which fill the views. onResume and onHiddenChanged fetch user info again
 * and reload page one. getUserInfo copies status values into the App singleton, and onViewClicked
 * reads them there to pick a dialog or screen. Paging depends on mCurrPage, isOver and
 * refreshComplete, which moves the page back after a failed load. The EventBus subscription opens
 * in init and closes in onDestroy.
 */
package com.valvator.doctor.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.util.DisplayUtils;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingFragment;
import com.valvator.doctor.bean.CustomServiceResp;
import com.valvator.doctor.event.CoustomServiceEvent;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.bean.ServiceTypeResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.EvaluationActivity;
import com.valvator.doctor.mine.activity.PersonalInfoActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.mine.activity.SchoolInfoActivity;
import com.valvator.doctor.presenter.WorkTodoPresenter;
import com.valvator.doctor.presenter.WorkTodoView;
import com.valvator.doctor.school.adapter.ReferralAdpter;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.WorkTypeAdpter;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolWorkFragment extends BaseRefreshLoadingFragment<ReferralResp.ListBean> implements WorkTodoView {


    /**
     * Stays null until init runs, so each method that calls the presenter depends on init having
     * run first.
     */
    WorkTodoPresenter presenter = null;

    /**
     * True while more pages are expected. A first-page result sets it back to true, and any page
     * with a null list or fewer than 15 items sets it to false. refreshComplete uses it to gate
     * load-more.
     */
    private boolean isOver = true;
    @BindView(R.id.work_head)
    CircleImageView workHead;
    @BindView(R.id.work_name)
    TextView workName;
    @BindView(R.id.work_status)
    TextView workStatus;
    @BindView(R.id.work_desc)
    TextView workDesc;
    @BindView(R.id.work_time_num)
    TextView workTimeNum;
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
    @BindView(R.id.work_title)
    TitleBarLayout workTitle;
    @BindView(R.id.work_scroll)
    MyScrollView scrollView;
    /**
     * Both dialogs are built on first use and reused after that, so their text and listeners are
     * set only once.
     */
    private CommonDialog commonDialog = null;
    private CommonDialog identyDialog = null;
    boolean isOpen = false;

    /**
     * Handed to typeAdpter in init. getNewDoctorService refills it in place and then notifies that
     * adapter.
     */
    List<NewMenu> list = new ArrayList<>();
    WorkTypeAdpter typeAdpter = null;

    /**
     * The latest user info. contactCustomer does nothing until the first getUserInfo callback has
     * stored it.
     */
    UserResp resp;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_work;
    }

    /**
     * Reached from the title-bar icon and from CoustomServiceEvent. The loading message shown here
     * is hidden by either customerService or error, whichever the presenter calls back.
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
        workTitle.setRightImage(R.mipmap.ic_kf, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer();
            }
        });
        presenter = new WorkTodoPresenter(this);
        getLifecycle().addObserver(presenter);

        // Load-more is on from the start; from then on, refreshComplete sets it after each load.
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        // The list area is fixed at the screen height minus 140dp. For example, a 1920px screen
        // with dp2px(140) = 420 gives 1500px for both the refresh layout and the list.
        mLayoutRefresh.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(140)));
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(140)));
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The inner list only gets nested scrolling near the bottom of the outer scroll
                // view. For example, with content 3000px, viewport 1800px and 140dp = 420px, the
                // threshold is 780. At scrollY 500 the outer view scrolls, and at scrollY 800 the
                // list takes over.
                if (scrollY < (scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - DisplayUtils.dp2px(140))) {
                    mRecyclerView.setHasFixedSize(true);
                    mRecyclerView.setNestedScrollingEnabled(false);
                } else {
                    mRecyclerView.setHasFixedSize(false);
                    mRecyclerView.setNestedScrollingEnabled(true);
                }
            }

            @Override
            public void onScrollBottome() {

            }
        });
        // Starts in the same state as the scrollY 0 branch above, so the outer view scrolls first.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        workTypeRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdpter = new WorkTypeAdpter(getContext(), list);
        workTypeRecycle.setAdapter(typeAdpter);
        workTypeRecycle.setHasFixedSize(true);
        workTypeRecycle.setNestedScrollingEnabled(false);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts paging at the first page. orderListForSchool
                // then clears the old items.
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
            }
        });
        // The menu is requested only here, while user info and orders are reloaded on every
        // resume.
        presenter.getNewDoctorService();
        EventBus.getDefault().register(this);
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        return new ReferralAdpter(getContext(), mItems);
    }

    @Override
    protected void loadData(int page) {

        // The page argument is ignored and mCurrPage is sent, so every caller sets mCurrPage
        // before calling loadData.
        presenter.orderListForSchool(mCurrPage, 0);
    }

    /**
     * Scroll resets and the user-info fetch happen both on hide and on show, but the order list
     * reloads only when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        scrollView.scrollTo(0, 0);
        mRecyclerView.scrollTo(0, 0);
        presenter.getUserInfo();
        if (!hidden) {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);

        }
    }


    /**
     * Left empty, so presenter loading calls show nothing here; contactCustomer uses
     * showLoadingMsg instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        // Each resume reloads user info and page one. onPageStart pairs with onPageEnd in onPause
        // for page timing.
        super.onResume();
        scrollView.scrollTo(0, 0);
        mRecyclerView.scrollTo(0, 0);
        presenter.getUserInfo();
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
        MobclickAgent.onPageStart("fragment_work"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fragment_work");
    }

    @Override
    public void getUserInfo(UserResp resp) {
        // Stored first so contactCustomer can use the customer-service id. Status values go to App
        // because onViewClicked reads them from there.
        this.resp = resp;
        App.getInstance().setStatus(resp.getBusinessStatus());
        App.getInstance().setCaStatus(resp.getCAStatus());
        App.getInstance().setFilingStatus(resp.getInternetHospitalFilingStatus());
        App.getInstance().setPhone(resp.getDoctorPhone());
        ImageLoader2.loadImageDefault(getContext(), resp.getAvatar(), workHead);
        AppSharedPreferences.saveString("HEAD", resp.getAvatar());
        AppSharedPreferences.saveInt("DIAGNOSIS", resp.getIsOpenZgx());
        typeAdpter.setImOnlineVerfy(resp.getImOnlineVerfy());
        typeAdpter.setOnlineVerfy(resp.getOnlineVerfy());
        typeAdpter.setUnread(resp.getZgxOrderUnreadNum());
        typeAdpter.notifyDataSetChanged();
        workName.setText(resp.getUserName());
        // Only businessStatus 0 shows the badge; every other value hides it.
        if (resp.getBusinessStatus() == 0) {
            workStatus.setText("已认证");
            workStatus.setBackgroundResource(R.drawable.bg_btn_20_w_h);
            workStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            workStatus.setVisibility(View.VISIBLE);
        } else {
            workStatus.setVisibility(View.GONE);
        }
        // A count of zero is shown as a dash. Service days are printed as they are, including
        // zero.
        if (resp.getServiceNum() == 0) {
            workPeopleNum.setText("-");
        } else {
            workPeopleNum.setText(resp.getServiceNum() + "");
        }
        if (resp.getEvaluateNum() == 0) {
            workTalkNum.setText("-");
        } else {
            workTalkNum.setText(resp.getEvaluateNum() + "");
        }
        workTimeNum.setText(resp.getServiceDays() + "");
    }


    @Override
    public void getNewDoctorService(BBDPageListEntity<NewMenu> entity) {
        // Replaces the menu contents instead of appending, so repeated calls do not duplicate
        // entries.
        this.list.clear();
        this.list.addAll(entity.getData());
        typeAdpter.notifyDataSetChanged();
    }


    @Override
    public void getDoctorService(BBDPageListEntity<ServiceTypeResp> entity) {

    }


    @Override
    public void errorList(String error) {
        SystemToast.makeTextShow(error);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        refreshComplete(false);
    }

    @Override
    public void customerService(CustomServiceResp data) {
        hideLoadingMsg();
        // Opens a C2C chat using the ids, name, avatar and conversation id from the response.
        DoctorChatActivity.navToChat(getContext(), data.getUserIdentifier(), data.getRealname(), TIMConversationType.C2C, false, data.getUserId(), "doctor", data.getConvId(), data.getAvatar());
    }

    @Override
    public void orderListForSchool(com.valvator.doctor.bean.ReferralResp list) {
        // For example, page one returning 15 items clears the old items and leaves isOver true, so
        // load-more stays on. A following page returning 7 items sets isOver to false, and
        // refreshComplete turns load-more off.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (list.getList() == null || list.getList().size() < 15) {
            isOver = false;
        }
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // The label shows the response's getSize value, not the number of items loaded so far.
        workTodoNum.setText(Html.fromHtml("待处理<font color='#3396fb'>（" + list.getSize() + "条）</font>"));
        if (list.getList() != null) {
            mItems.addAll(list.getList());
        }
        refreshComplete(true);
        // Early pages reset both scroll positions; later pages keep the position so appended items
        // follow on.
        if (mCurrPage < 2) {
            scrollView.scrollTo(0, 0);
            mRecyclerView.scrollTo(0, 0);
        }
    }

    @Override
    public void prescriptionList(MyPrescriptionResp data) {

    }

    @Override
    public void setPresenter(WorkTodoView presenter) {

    }

    @Override
    public void bussinessList(NewBussinessResp list) {
    }

    @Override
    public void isCheckRecipe(StatusResp data) {

    }

    /**
     * Only hides the loading message and shows a toast; refresh and paging state are left
     * unchanged.
     */
    @Override
    public void error(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }


    @Override
    protected void refreshComplete(boolean state) {
        // Only a failed load past the first page moves back a page. For example, a failure with
        // mCurrPage 3 sets it to 2, so the next load-more asks for page 3 again. A first-page
        // failure keeps the page and turns load-more off.
        boolean rolledBack = !state && mCurrPage > FIRST_PAGE;
        if (rolledBack) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);

        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays on after a success or a rolled-back page while more pages are expected.
        mSwipeRefreshHelper.setLoadMoreEnable((state || rolledBack) && isOver);
        mSwipeRefreshHelper.loadMoreComplete((state || rolledBack) && isOver);
        setmIsRefreshing(false);
    }

    /**
     * 是否显示item间分割线
     */
    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @OnClick({R.id.work_status, R.id.work_talk_num, R.id.work_name, R.id.work_desc, R.id.work_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_status:
                if (App.getDoctorCategory() == 8) {
                    SchoolCertificateActivity.start(getContext());
                } else {
                    CertificateActivity.start(getContext());
                }
                break;
            case R.id.work_talk_num:
                EvaluationActivity.start(getContext(), 0, 0, 0);
                break;
            case R.id.work_name:
            case R.id.work_desc:
            case R.id.work_head:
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

    /**
     * 认证资料审核中的弹窗提醒
     */
    private void showCommondialog() {
        // Built once with a single button that only dismisses the dialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext());
            commonDialog.setSingle(true)
                    .setPositive("好的")
                    .setTitle("认证资料审核中")
                    .setOnClickBottomListener(new OnClickBottomListener() {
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
        if (identyDialog == null) {
            // The positive button dismisses the dialog and opens the certificate screen chosen by
            // doctor category, the same way as a click on the status badge.
            identyDialog = new CommonDialog(getContext());
            identyDialog.setMessage("您还未进行实名认证")
                    .setPositive("实名认证")
                    .setNegtive("暂不认证")
                    .setOnClickBottomListener(new OnClickBottomListener() {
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
     * 菜单"客服"（code 7）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void coustomServiceEventBus(CoustomServiceEvent event) {
        // Runs on the main thread and follows the same path as the title-bar icon, including the
        // null check on resp.
        contactCustomer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init. Without it, the bus would keep this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
