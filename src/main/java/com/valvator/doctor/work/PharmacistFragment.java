/*
 * Runs a pharmacist's work dashboard: a profile header with service counts, a menu of service
 * types, and a paged list of prescriptions waiting for review. WorkTodoPresenter sends the
 * requests, and its answers come back through the WorkTodoView callbacks here, which fill the
 * views and the shared App status values. Tapping a prescription asks the server for its state,
 * then walks a chain of BJCASDK steps (certificate present, not expired, stamp drawn, PIN exempt)
 * before opening the review screen. The fields pos and checkItem carry that selection across the
 * asynchronous callbacks, while mCurrPage and isOver drive paging. init registers with EventBus
 * and onDestroy unregisters.
 */
package com.valvator.doctor.work;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.util.DateUtils;
import com.quamevik.baselibrary.util.DisplayUtils;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.quamevik.baselibrary.uis.adapters.wrapper.EmptyWrapper;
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
import com.valvator.doctor.bean.YWXResp;
import com.valvator.doctor.chart.DoctorChatActivity;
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
import com.valvator.doctor.utils.ViewPosationListenner;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.activity.PrescriptionCheckActivity;
import com.valvator.doctor.work.activity.ServiceSettingActivity;
import com.valvator.doctor.work.adapter.PharmacistPrescriptionAdapter;
import com.valvator.doctor.work.adapter.WorkTypeAdpter;
import com.tencent.imsdk.TIMConversationType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * List items are prescription records; mItems, mAdapter, mEmptyWrapper, mSwipeRefreshHelper and
 * mCurrPage come from the base class, since they are not declared here.
 */
public class PharmacistFragment extends BaseRefreshLoadingFragment<MyPrescriptionResp.RecordsBean> implements WorkTodoView {

    /**
     * ButterKnife binds these header views by id; getUserInfo and prescriptionList write into
     * them.
     */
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
    @BindView(R.id.work_time_num)
    TextView workTimeNum;
    @BindView(R.id.work_todo_num)
    TextView workTodoNum;
    @BindView(R.id.work_title)
    TitleBarLayout workTitle;
    @BindView(R.id.work_type_recycle)
    RecyclerView workTypeRecycle;
    /**
     * Outer scroll container; its scroll listener in init switches nested scrolling of the
     * prescription list on and off.
     */
    @BindView(R.id.work_scroll)
    MyScrollView scrollView;
    /**
     * Has its own pull-to-refresh listener, which restarts the prescription list from the first
     * page.
     */
    @BindView(R.id.work_swipe)
    SwipeRefreshLayout swipe;


    /**
     * Created in init and registered as a lifecycle observer; every request in this class goes
     * through it.
     */
    WorkTodoPresenter presenter = null;
    /**
     * True while more pages may follow. It is reset to true on a first-page load, set false when a
     * page brings fewer than 15 records, and read by refreshComplete to decide whether load-more
     * stays on.
     */
    private boolean isOver = true;
    /**
     * Both dialogs are built on first use and then reused, so each button listener is attached
     * only once.
     */
    private CommonDialog commonDialog = null;
    private CommonDialog identyDialog = null;

    boolean isOpen = false;
    /**
     * Menu entries shown by typeAdpter; getNewDoctorService clears and refills this same list
     * object instead of assigning a new one.
     */
    List<NewMenu> list = new ArrayList<>();
    WorkTypeAdpter typeAdpter = null;

    /**
     * Position of the prescription whose review is pending; -1 means none. judgeCertStatus sets it
     * back to -1 after opening the review screen.
     */
    int pos = -1;
    /**
     * Snapshot of the tapped record, so the certificate callbacks open the right prescription even
     * if mItems is reloaded meanwhile.
     */
    private MyPrescriptionResp.RecordsBean checkItem = null;


    @Override
    public int getFragmentView() {
        return R.layout.fragment_work;
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }


    /**
     * Does nothing until user info has arrived. The loading message is hidden again in
     * customerService or error.
     */
    public void contactCustomer() {
        if (resp != null) {
            showLoadingMsg("");
            presenter.customerService(resp.getCustomerServiceId());
        }
    }

    @Override
    public void init(View view) {
        // Set before super.init(view) runs; the first page is instead requested from onResume.
        mIsAutoRefresh = false;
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
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mEmptyWrapper.setTag(8);
        // Both list views are given screen height minus 140dp, the same margin used in the scroll
        // threshold in onScroll below.
        mLayoutRefresh.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(140.0F)));
        mRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.getScreenHeight(getContext()) - DisplayUtils.dp2px(140.0F)));
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {

                // Until the outer view is within 140dp of its bottom, the list doesn't scroll
                // itself, so gestures move the whole page. For example, with 3000px content, an
                // 1800px viewport and 140dp = 420px, the limit is 780: scrollY 500 keeps the list
                // fixed, 800 lets it scroll.
                if (scrollY < scrollView.getChildAt(0).getHeight() - scrollView.getHeight() - DisplayUtils.dp2px(140.0F)) {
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

        // Start in the same state as the "not yet near the bottom" branch above.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Menu list nested in the scroll view; with nested scrolling off it scrolls only together
        // with the page.
        workTypeRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdpter = new WorkTypeAdpter(getContext(), list);
        workTypeRecycle.setAdapter(typeAdpter);
        workTypeRecycle.setHasFixedSize(true);
        workTypeRecycle.setNestedScrollingEnabled(false);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging, so prescriptionList clears mItems before adding
                // the new page.
                mCurrPage = FIRST_PAGE;
                loadData(mCurrPage);
            }
        });

        // Enables chartEventBus and coustomServiceEventBus; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        mEmptyWrapper.setOnEmptyOpenListener(new EmptyWrapper.OnEmptyOpenListener() {
            @Override
            public void goOpen() {
                ServiceSettingActivity.start(getContext());
            }
        });
        // The adapter reports the tapped position. The record is stored, then its state is checked
        // on the server, and the answer arrives in isCheckRecipe.
        adapter.setPosationListenner(new ViewPosationListenner() {
            @Override
            public void itemView(int pos) {
                PharmacistFragment.this.pos = pos;
                if (PharmacistFragment.this.pos >= 0) {
                    checkItem = mItems.get(PharmacistFragment.this.pos);
                    presenter.isCheckRecipe(mItems.get(PharmacistFragment.this.pos).getRecipeId());
                }
            }
        });
        // The service menu is fetched once here, not on every resume.
        presenter.getNewDoctorService();

    }

    /**
     * Downloads a certificate for the phone number stored in App by getUserInfo. The SDK result is
     * JSON parsed into YWXResp, and status "0" continues to the expiry check.
     */
    private void downLoadCert() {
        BJCASDK.getInstance().certDown(getActivity(), "YOUR_BJCA_CLIENT_ID", App.getInstance().getPhone(), result -> {
            YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
            if (ywxResp.getStatus().equals("0")) {
                isCertExpire();
            } else {
                SystemToast.makeTextShow(ywxResp.getMessage());
            }
        });
    }

    /**
     * Compares the server's current time with the certificate end time. Equal times count as
     * expired and lead to certUpdate; otherwise the chain moves on to judgeCertStatus.
     */
    private void isCertExpire() {
        //判断证书是否过期
        BJCASDK.getInstance().getUserInfo(getContext(), "YOUR_BJCA_CLIENT_ID", result -> {
            YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
            if (ywxResp.getStatus().equals("0")) {
                if (DateUtils.parseDateTimeToMillis(ywxResp.getNowTime()) >= DateUtils.parseDateTimeToMillis(ywxResp.getEndTime())) {
                    //过期
                    certUpdate();
                } else {
                    judgeCertStatus();
                }
            } else {
                SystemToast.makeTextShow(ywxResp.getMessage());
            }
        });
    }

    /**
     * After a successful renewal the chain goes on to the stamp and PIN checks.
     */
    private void certUpdate() {
        BJCASDK.getInstance().certUpdate(getActivity(), "YOUR_BJCA_CLIENT_ID", result -> {
            YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
            if (ywxResp.getStatus().equals("0")) {
                judgeCertStatus();
            } else {
                SystemToast.makeTextShow(ywxResp.getMessage());
            }
        });
    }

    /**
     * Re-entrant check. Each missing prerequisite starts an SDK flow whose success callback calls
     * this method again, so the checks rerun from the top until both the stamp and the PIN
     * exemption are in place. Only then does it fall through to open the review screen.
     */
    private void judgeCertStatus() {
        //判断签章是否存在
        if (TextUtils.isEmpty(BJCASDK.getInstance().getStampPic(getContext()))){
            BJCASDK.getInstance().drawStamp(getActivity(), "YOUR_BJCA_CLIENT_ID", result -> {
                YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
                if (ywxResp.getStatus().equals("0")) {
                    judgeCertStatus();
                } else {
                    SystemToast.makeTextShow(ywxResp.getMessage());
                }
            });
            return;
        }
        //判断密码是否已免密
        if (!BJCASDK.getInstance().isPinExempt(getActivity())) {
            try {
                // On failure the chain stops with a toast, and pos stays set.
                BJCASDK.getInstance().keepPin(getActivity(), "YOUR_BJCA_CLIENT_ID", 60, result -> {
                    YWXResp ywxResp = new Gson().fromJson(result, YWXResp.class);
                    if (ywxResp.getStatus().equals("0")) {
                        judgeCertStatus();
                    } else {
                        SystemToast.makeTextShow(ywxResp.getMessage());
                    }
                });
            } catch (Exception e) {
                Log.e("judgeCertStatus: ",e.toString());
                SystemToast.makeTextShow("开通免密失败");
            }

            return;
        }
        // Opens the review only when a selection is pending; resetting pos stops a later pass
        // through this method from opening it again.
        if (pos!=-1 && checkItem != null){
            PrescriptionCheckActivity.start(getActivity(),checkItem.getRecipeId(),checkItem.getId());
            pos=-1;
        }


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String tag) {

    }


    PharmacistPrescriptionAdapter adapter;

    /**
     * The instance is kept in the adapter field, which init uses to attach the position listener.
     */
    @Override
    protected MultiItemTypeAdapter getAdapter() {
        adapter = new PharmacistPrescriptionAdapter(getContext(), mItems);
        return adapter;
    }

    @Override
    protected void loadData(int page) {
        // Requests mCurrPage rather than the page argument; every call in this class sets
        // mCurrPage first and passes it, so both are the same.
        presenter.prescriptionList(mCurrPage, null, 0, 0);
    }

    @Override
    public void setPresenter(WorkTodoView presenter) {

    }

    //true 不可见  false 可见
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
     * Latest user info; it stays null until the first getUserInfo callback, and contactCustomer
     * and the status click check for that.
     */
    UserResp resp;

    /**
     * Each resume reloads user info and the first page; page tracking starts here and ends in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        scrollView.scrollTo(0, 0);
        mRecyclerView.scrollTo(0, 0);
        presenter.getUserInfo();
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
    public void getUserInfo(UserResp resp) {
        PharmacistFragment.this.resp = resp;
        // Read before App is overwritten below, so the check at the end compares the old audit
        // flag with the new one.
        boolean wasAudit = App.getInstance().getIsAuditPrescription() == 1;
        App.getInstance().setStatus(resp.getBusinessStatus());
        App.getInstance().setCaStatus(resp.getCAStatus());
        App.getInstance().setFilingStatus(resp.getInternetHospitalFilingStatus());
        App.getInstance().setPhone(resp.getDoctorPhone());
        App.getInstance().setIsAuditPrescription(resp.getIsAuditPrescription());
        // With prescription review off, the list and its count are emptied and the empty view is
        // closed.
        if (resp.getIsAuditPrescription() == 0) {
            mEmptyWrapper.setOpen(false);
            mItems.clear();
            mAdapter.notifyDataSetChanged();
            workTodoNum.setText("");
        }
        ImageLoader2.loadImageDefault(getContext(), resp.getAvatar(), workHead);
        AppSharedPreferences.saveString("HEAD", resp.getAvatar());
        AppSharedPreferences.saveInt("DIAGNOSIS", resp.getIsOpenZgx());
        typeAdpter.setImOnlineVerfy(resp.getImOnlineVerfy());
        typeAdpter.setOnlineVerfy(resp.getOnlineVerfy());
        typeAdpter.setUnread(resp.getZgxOrderUnreadNum());
        typeAdpter.notifyDataSetChanged();
        workName.setText(resp.getUserName());
        // Filing status 2 is checked second, so its text replaces the first. Business 0 with
        // filing 2 shows "已备案"; business 1 with filing 0 hides the badge.
        if (resp.getBusinessStatus() == 0) {
            workStatus.setText("已认证");
        }
        if (resp.getInternetHospitalFilingStatus() == 2) {
            workStatus.setText("已备案");
        }
        if (!(resp.getInternetHospitalFilingStatus() == 2 || resp.getBusinessStatus() == 0)) {
            workStatus.setVisibility(View.GONE);
        } else {
            workStatus.setBackgroundResource(R.drawable.bg_btn_20_w_h);
            workStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            workStatus.setVisibility(View.VISIBLE);
        }
        // A zero count shows "-" instead of "0"; service days are shown even when zero.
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

        // When prescription review has just turned on, earlier list results were dropped, so the
        // list reloads from the first page.
        if (!wasAudit && resp.getIsAuditPrescription() == 1) {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }


    }

    @Override
    public void orderListForSchool(ReferralResp resp) {

    }

    @Override
    public void bussinessList(NewBussinessResp resp) {

    }

    @Override
    public void error(String msg) {
        // Closes the loading message opened by contactCustomer.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chartEventBus(ChartEvent event) {
        // The list reloads on chat events only while App.inchart is false.
        if (!App.inchart) {
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void coustomServiceEventBus(CoustomServiceEvent event) {
        // Runs the same path as the title-bar service button.
        contactCustomer();
    }

    @Override
    public void errorList(String error) {
        SystemToast.makeTextShow(error);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // Failure passes false, so a failed load-more moves mCurrPage back one page.
        refreshComplete(false);
    }

    @Override
    public void getDoctorService(BBDPageListEntity<ServiceTypeResp> resp) {

    }

    @Override
    public void customerService(CustomServiceResp resp) {
        hideLoadingMsg();
        // Opens a one-to-one chat with the service account returned by the server.
        DoctorChatActivity.navToChat(getContext(), resp.getUserIdentifier(), resp.getRealname(), TIMConversationType.C2C,
                false, resp.getUserId(), "doctor", resp.getConvId(), resp.getAvatar());
    }

    @Override
    public void prescriptionList(MyPrescriptionResp resp) {

        // A first-page response replaces the list; later pages are appended.
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        // A short page marks the last one. For example, with 32 records the pages hold 15, 15 and
        // 2, and the third one sets isOver false, which turns load-more off.
        if (resp.getRecords() == null || resp.getRecords().size() < 15) {
            isOver = false;
        }
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // If review is off, the records are dropped and the empty view stays closed.
        if (App.getInstance().getIsAuditPrescription() == 1) {
            if (resp.getRecords() != null) {
                mItems.addAll(resp.getRecords());
            }
            workTodoNum.setText(Html.fromHtml("待处理<font color='#3396fb'>（" + resp.getTotal() + "条）</font>"));
        } else {
            mEmptyWrapper.setOpen(false);
            workTodoNum.setText("");
        }
        refreshComplete(true);
        // The scroll position resets only when mCurrPage is below 2, so load-more keeps the user's
        // place.
        if (mCurrPage < 2) {
            scrollView.scrollTo(0, 0);
            mRecyclerView.scrollTo(0, 0);
        }
    }

    @Override
    public void isCheckRecipe(StatusResp resp) {
        // Status 1 starts the certificate chain: an existing certificate goes to the expiry check,
        // otherwise one is downloaded first. Statuses 2 and 3 reload the list, and any other
        // status does nothing, leaving pos set.
        if (resp.getStatus() == 1) {
            if (BJCASDK.getInstance().existsCert(getActivity())) {
                isCertExpire();
            } else {
                downLoadCert();
            }
        } else if (resp.getStatus() == 2) {
            SystemToast.makeTextShow("当前处方已超时");
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        } else if (resp.getStatus() == 3) {
            SystemToast.makeTextShow("当前处方已撤销");
            mCurrPage = FIRST_PAGE;
            loadData(mCurrPage);
        }
    }

    @Override
    public void getNewDoctorService(BBDPageListEntity<NewMenu> entity) {
        // Replaces the menu entries with the server's list.
        list.clear();
        list.addAll(entity.getData());
        typeAdpter.notifyDataSetChanged();
    }

    @Override
    protected void refreshComplete(boolean isSuccess) {
        // A failed page after the first is undone. For example, page 3 fails, so mCurrPage drops
        // back to 2 and the next load-more asks for page 3 again. A failed first page is not
        // rolled back and leaves load-more off.
        boolean rolledBack = !isSuccess && mCurrPage > FIRST_PAGE;
        if (rolledBack) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        // Load-more stays enabled after a successful or rolled-back load short of the last page.
        mSwipeRefreshHelper.setLoadMoreEnable((isSuccess || rolledBack) && isOver);
        mSwipeRefreshHelper.loadMoreComplete((isSuccess || rolledBack) && isOver);
        setmIsRefreshing(false);
    }

    @OnClick({R.id.work_desc, R.id.work_head, R.id.work_name, R.id.work_status, R.id.work_talk_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.work_desc:
            case R.id.work_head:
            case R.id.work_name:
                // Status 1 or 3 shows the real-name prompt and status 2 the "under review" notice.
                // Any other status opens the profile page, with category 8 getting the school
                // variant.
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
            case R.id.work_status:
                // Nothing happens before user info arrives. Filing status 2 opens the filing
                // record; otherwise the certificate screen for the doctor category opens.
                if (resp != null) {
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
                // Opens the evaluation list for the count shown in workTalkNum.
                EvaluationActivity.start(getContext(),0,0,0);
                break;
        }
    }

    /**
     * Single-button notice; the button only closes it.
     */
    private void showCommondialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext());
            commonDialog.setSingle(true).setPositive("好的")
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

    /**
     * The positive button closes the dialog and opens the certificate screen matching the doctor
     * category.
     */
    private void showIdentifyDialog() {
        if (identyDialog == null) {
            identyDialog = new CommonDialog(getContext());
            identyDialog.setMessage("您还未进行实名认证").setPositive("实名认证").setNegtive("暂不认证")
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
