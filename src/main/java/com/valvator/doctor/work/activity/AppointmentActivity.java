/*
 * Shows a paged list of pending outpatient orders, optionally filtered to one day, and lets the
 * doctor accept an order or open the referral application for it. The base refresh-loading
 * activity drives paging through loadData and mCurrPage. loadData asks AppointPresenter for 15
 * items with the current date filter and a last argument of 0. The presenter answers through the
 * AppointView callbacks getOrderList, sureDiagnose or error. getOrderList fills or extends mItems
 * and updates isOver, which refreshComplete turns into the load-more switch. onResume reloads from
 * the first page every time the screen comes back, so changes made on other screens show up.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.BaseRefreshLoadingActivity;
import com.valvator.doctor.bean.OrderItemResp;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.presenter.AppointPresenter;
import com.valvator.doctor.presenter.AppointView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.PickerDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.AppointAdpter;

import java.util.Calendar;

public class AppointmentActivity extends BaseRefreshLoadingActivity<OrderItemResp> implements AppointView {

    @BindView(R.id.appoint_title)
    TitleBarLayout appointTitle;
    @BindView(R.id.appoint_time)
    TextView appointTime;

    private Calendar calender = null;

    private AppointPresenter presenter = null;

    /**
     * True while another page may exist. getOrderList sets it false when a page comes back null or
     * short, and refreshComplete reads it as the has-more flag.
     */
    private boolean isOver = true;

    /**
     * Date filter in yyyy-MM-dd form built by dateSelect, or null for all dates. It is passed to
     * the presenter unchanged.
     */
    private String times;

    /**
     * Today's date, used to seed the picker. The month is 1-based because init adds 1 to
     * Calendar.MONTH.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDay = 0;

    /**
     * Built on the first showTime and reused afterwards, so the picker keeps its last position
     * between openings.
     */
    private PickerDialog dialog = null;

    /**
     * Rebuilt on every confirm click so its listener captures the item that was clicked.
     */
    private CommonDialog commonDialog;

    /**
     * Built once and reused; only its message changes per item.
     */
    private CommonDialog referralTipsDialog;

    @Override
    protected MultiItemTypeAdapter getAdapter() {

        return new AppointAdpter(AppointmentActivity.this, mItems, new AppointAdpter.OnClickListener() {
            @Override
            public void confirmClick(OrderItemResp item) {
                // For status 2 the doctor must confirm first. The accept request then goes to the
                // presenter, whose success arrives in sureDiagnose below and opens the referral
                // form. Any other status opens the form at once.
                if (item.getStatus() == 2) {  //去接诊
                        commonDialog = new CommonDialog(AppointmentActivity.this).setTitle("提示").setMessage("您还未接诊，是否确认接诊？")
                                .setPositive("确认接诊").setSingle(false).setOnClickBottomListener(new OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        commonDialog.dismiss();
                                        // The loading message shown here is hidden by sureDiagnose
                                        // on success or by error on failure.
                                        showLoadingMsg("");
                                        presenter.sureDiagnose(item);
                                    }

                                    @Override
                                    public void onNegtiveClick() {
                                        commonDialog.dismiss();
                                    }
                                });
                    commonDialog.show();
                } else {
                    // Copies the patient fields of the order into a PatientInfoBean. Card type 1
                    // maps to one label and every other value to the other. The bean is sent to
                    // the form as Gson JSON, together with the diagnose id as a string.
                    ReferralApplyInfo.PatientInfoBean patientInfoBean = new ReferralApplyInfo.PatientInfoBean();
                    patientInfoBean.setAge(item.getChildAge());
                    patientInfoBean.setBirthday(item.getBirth());
                    patientInfoBean.setChildId(String.valueOf(item.getChildId()));
                    patientInfoBean.setIdCardType(item.getCardType() == 1 ? "身份证" : "出生证");
                    patientInfoBean.setIdCard(item.getIdcard());
                    patientInfoBean.setMobile(item.getMobile());
                    patientInfoBean.setName(item.getUserName());
                    patientInfoBean.setSex(item.getGenderDesc());
                    AddReferralApplyOneActivity.start(AppointmentActivity.this, String.valueOf(item.getDiagnoseId()), new Gson().toJson(patientInfoBean));
                }
            }

            @Override
            public void itemClick(OrderItemResp item) {
                // The tips dialog appears only for items whose referral flag is not 1 and whose
                // tips text is non-empty.
                if (item.getIsReferral() == 1) {
                    return;
                }
                if (StringUtil.isEmpty(item.getReferralTips())){
                    return;
                }
                if (null == referralTipsDialog) {
                    referralTipsDialog = new CommonDialog(AppointmentActivity.this).setSingle(true)
                            .setPositive("知道了").setOnClickBottomListener(new OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    referralTipsDialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                }
                            });
                }
                // The message is set on every click because the same dialog is reused for
                // different items.
                referralTipsDialog.setMessage(item.getReferralTips());
                referralTipsDialog.show();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void loadData(int page) {
        // The page argument is ignored in favour of mCurrPage. The page size of 15 must stay equal
        // to the 15 that getOrderList compares against, or paging ends early or never ends.
        presenter.getOrderList(15, mCurrPage, times,0);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Set before super.init so the flag is in place when the base class initialises. The first
        // load comes from onResume.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        appointTitle.setTitle("待处理门诊");
        appointTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        appointTitle.setRightText("历史门诊", view -> AppointmentHistoryActivity.start(AppointmentActivity.this));
        presenter = new AppointPresenter(this);
        getLifecycle().addObserver(presenter);
        mEmptyWrapper.setTag(2);
        calender = Calendar.getInstance();
        currentYear = calender.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 gives the 1 to 12 range that the picker and
        // dateSelect use.
        currentMonth = calender.get(Calendar.MONTH) + 1;
        currentDay = calender.get(Calendar.DAY_OF_MONTH);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
    }

    @OnClick(R.id.lin_time)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_time) {
            showTime();
        }
    }

    private void showTime() {
        if (null == dialog) {
            // Creates the picker at today's date with false as its last argument, and passes the
            // current moment to setMinData.
            dialog = new PickerDialog(this, currentYear, currentMonth, currentDay,false).setPickLisentner(new PickerDialog
                    .DataPickLisentner() {

                @Override
                public void dateSelect(int year, int month, int day) {
                    // Zero-pads month and day to two digits. For example, year Y, month 3, day 7
                    // gives Y-03-07, and month 11, day 25 gives Y-11-25.
                    StringBuilder sb = new StringBuilder();
                    sb.append(year);
                    if (month >= 10) {
                        sb.append("-").append(month);
                    } else {
                        sb.append("-0").append(month);
                    }
                    if (day >= 10) {
                        sb.append("-").append(day);
                    } else {
                        sb.append("-0").append(day);
                    }
                    appointTime.setText(sb.toString());
                    times = sb.toString();
                    // Resetting to FIRST_PAGE makes getOrderList clear mItems instead of appending
                    // to the old filter's results.
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }

                @Override
                public void allSelect() {
                    appointTime.setText("全部");
                    // A null times value removes the date filter from the next request.
                    times = null;
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }

                @Override
                public void cancleSlect() {
                }
            }).setSelect(false, false, true).setMinData(Calendar.getInstance());
        }
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen starts over at the first page. The loading message is hidden
        // again in refreshComplete.
        showLoadingMsg("");
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(AppointView presenter) {

    }

    @Override
    protected void refreshComplete(boolean results) {
        hideLoadingMsg();
        if (!results && mCurrPage > FIRST_PAGE) {
            mCurrPage--;
        }
        mEmptyWrapper.setLoading(false);
        mAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.refreshComplete();
        boolean hasMore = results && isOver;
        mSwipeRefreshHelper.setLoadMoreEnable(hasMore);
        mSwipeRefreshHelper.loadMoreComplete(hasMore);
        setmIsRefreshing(false);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, AppointmentActivity.class));
    }

    @Override
    public void getOrderList(BBDPageListEntity<OrderItemResp> result) {
        if (mCurrPage == FIRST_PAGE) {
            mItems.clear();
            isOver = true;
        }
        if (result == null || result.getData().size() < 15) {
            isOver = false;
        }
        if (result != null) {
            mItems.addAll(result.getData());
        }
        refreshComplete(true);
    }

    @Override
    public void sureDiagnose(OrderItemResp item) {
        hideLoadingMsg();
        item.setStatus(3);
        mAdapter.notifyDataSetChanged();

        ReferralApplyInfo.PatientInfoBean patientInfoBean = new ReferralApplyInfo.PatientInfoBean();
        patientInfoBean.setAge(item.getChildAge());
        patientInfoBean.setBirthday(item.getBirth());
        patientInfoBean.setChildId(String.valueOf(item.getChildId()));
        patientInfoBean.setIdCardType(item.getCardType() == 1 ? "身份证" : "出生证");
        patientInfoBean.setIdCard(item.getIdcard());
        patientInfoBean.setMobile(item.getMobile());
        patientInfoBean.setName(item.getUserName());
        patientInfoBean.setSex(item.getGenderDesc());
        AddReferralApplyOneActivity.start(AppointmentActivity.this, String.valueOf(item.getDiagnoseId()), new Gson().toJson(patientInfoBean));
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }
}
