/*
 * Shows the doctor's past outpatient orders page by page, using the same presenter, adapter and
 * paging flow as the pending list. It differs in a few places: getOrderList gets 1 as its last
 * argument, the title has no right-hand action, the picker is built with true and no minimum date,
 * and a failed load shows no toast. loadData, getOrderList and refreshComplete share mCurrPage,
 * mItems and isOver exactly as the pending screen does, and onResume reloads from the first page
 * on every return.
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
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.AppointAdpter;

import java.util.Calendar;

public class AppointmentHistoryActivity extends BaseRefreshLoadingActivity<OrderItemResp> implements AppointView {
    @BindView(R.id.appoint_title)
    TitleBarLayout appointTitle;
    @BindView(R.id.appoint_time)
    TextView appointTime;

    private Calendar calender = null;

    private AppointPresenter presenter = null;

    /**
     * Has-more flag for paging. getOrderList sets it false when a page is null or holds fewer than
     * 15 items.
     */
    private boolean isOver = true;

    /**
     * Chosen day as yyyy-MM-dd, or null for no date filter. It is sent to the presenter on every
     * load.
     */
    private String times;

    /**
     * Today's year, 1-based month and day, used only as the picker's starting position.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDay = 0;

    /**
     * Created lazily in showTime and kept, so the picker reopens where it was left.
     */
    private PickerDialog dialog = null;

    /**
     * Recreated on each confirm click so its buttons act on that click's item.
     */
    private CommonDialog commonDialog;

    private CommonDialog referralTipsDialog;

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter reads mItems directly; every list change is followed by
        // notifyDataSetChanged.
        return new AppointAdpter(AppointmentHistoryActivity.this, mItems, new AppointAdpter.OnClickListener() {
            @Override
            public void confirmClick(OrderItemResp item) {
                // Status 2 needs a confirmation and a presenter call before the referral form
                // opens via sureDiagnose. Other statuses open the form directly.
                if (item.getStatus() == 2) {  //去接诊
                        commonDialog = new CommonDialog(AppointmentHistoryActivity.this).setTitle("提示").setMessage("您还未接诊，是否确认接诊？")
                                .setPositive("确认接诊").setSingle(false).setOnClickBottomListener(new OnClickBottomListener() {
                                    @Override
                                    public void onPositiveClick() {
                                        commonDialog.dismiss();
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
                    // The card type test maps 1 to one label and anything else to the other. The
                    // bean travels to the form as JSON.
                    ReferralApplyInfo.PatientInfoBean patientInfoBean = new ReferralApplyInfo.PatientInfoBean();
                    patientInfoBean.setAge(item.getChildAge());
                    patientInfoBean.setBirthday(item.getBirth());
                    patientInfoBean.setChildId(String.valueOf(item.getChildId()));
                    patientInfoBean.setIdCardType(item.getCardType() == 1 ? "身份证" : "出生证");
                    patientInfoBean.setIdCard(item.getIdcard());
                    patientInfoBean.setMobile(item.getMobile());
                    patientInfoBean.setName(item.getUserName());
                    patientInfoBean.setSex(item.getGenderDesc());
                    AddReferralApplyOneActivity.start(AppointmentHistoryActivity.this, String.valueOf(item.getDiagnoseId()), new Gson().toJson(patientInfoBean));
                }
            }

            @Override
            public void itemClick(OrderItemResp item) {
                // Returns early for referral flag 1 or empty tips, so no dialog is built or shown
                // in those cases.
                if (item.getIsReferral() == 1) {
                    return;
                }
                if (StringUtil.isEmpty(item.getReferralTips())){
                    return;
                }
                if (null == referralTipsDialog) {
                    referralTipsDialog = new CommonDialog(AppointmentHistoryActivity.this).setSingle(true)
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
                // Replaces the previous item's text before showing the shared dialog.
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
        // Same 15-item page as the pending screen, but with last argument 1. The page parameter is
        // unused; mCurrPage is read instead.
        presenter.getOrderList(15, mCurrPage, times, 1);
    }

    @Override
    protected boolean isShowDivider() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Assigned before super.init runs; loading is triggered from onResume instead.
        mIsAutoRefresh = false;
        super.init(savedInstanceState);
        appointTitle.setTitle("历史门诊");
        appointTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        presenter = new AppointPresenter(this);
        getLifecycle().addObserver(presenter);
        mEmptyWrapper.setTag(2);
        calender = Calendar.getInstance();
        currentYear = calender.get(Calendar.YEAR);
        // One is added because Calendar.MONTH runs from 0 to 11.
        currentMonth = calender.get(Calendar.MONTH) + 1;
        currentDay = calender.get(Calendar.DAY_OF_MONTH);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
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
        context.startActivity(new Intent(context, AppointmentHistoryActivity.class));
    }

    @Override
    public void getOrderList(BBDPageListEntity<OrderItemResp> result) {
        // Only the first page clears old rows; later pages append. A page of 15 keeps paging on,
        // anything shorter or null stops it.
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
    protected void onResume() {
        super.onResume();
        showLoadingMsg("");
        // Each return to the screen restarts at the first page, so results reflect changes made
        // elsewhere.
        mCurrPage = FIRST_PAGE;
        loadData(mCurrPage);
    }


    @OnClick(R.id.lin_time)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.lin_time) {
            showTime();
        }
    }

    private void showTime() {
        if (null == dialog) {
            // Built with true as its last argument and without setMinData, so no minimum date is
            // passed to this picker.
            dialog = new PickerDialog(this, currentYear, currentMonth, currentDay,true).setPickLisentner(new PickerDialog.DataPickLisentner() {

                @Override
                public void dateSelect(int year, int month, int day) {
                    // Builds a zero-padded date: month 3 and day 7 become -03-07, while two-digit
                    // values are appended as they are.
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
                    // Going back to FIRST_PAGE makes the reply replace the list rather than extend
                    // it.
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }

                @Override
                public void allSelect() {
                    appointTime.setText("全部日期");
                    // Clearing times requests every date.
                    times = null;
                    mCurrPage = FIRST_PAGE;
                    loadData(mCurrPage);
                }

                @Override
                public void cancleSlect() {
                }
            }).setSelect(false, false, true);
        }
        dialog.show();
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
        AddReferralApplyOneActivity.start(AppointmentHistoryActivity.this, String.valueOf(item.getDiagnoseId()), new Gson().toJson(patientInfoBean));
    }

    @Override
    public void error(String msg) {
        refreshComplete(false);
        hideLoadingMsg();
    }
}
