/*
 * Shows one referral order, loaded by the id passed through the intent, and lets the user act on
 * it according to its status. The presenter loads the order, and getOrderDetail fills in the
 * status, time, people, document flags and note and caches the response in detailsResp. The action
 * button's label and the dialog it opens both depend on the status code: 2 offers cancelling and 3
 * offers confirming the return to class. After a cancel or resume succeeds, the order is loaded
 * again so the screen shows its new status. Note edits come back through an EventBus event that
 * updates both the cached order and the note view.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ReferralDetailsResp;
import com.valvator.doctor.event.ReferralNoteEvent;
import com.valvator.doctor.presenter.ReferralDetailsPresenter;
import com.valvator.doctor.presenter.ReferralDetailsView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReferralDetailsActivity extends CommonActivity implements ReferralDetailsView {

    /**
     * Intent extra key for the order id, shared by start and init.
     */
    private static final String ID = "ID";
    @BindView(R.id.referral_details_title)
    TitleBarLayout referralDetailsTitle;
    @BindView(R.id.referral_details_status)
    TextView referralDetailsStatus;
    @BindView(R.id.referral_details_student)
    TextView referralDetailsStudent;
    @BindView(R.id.referral_details_doctor)
    TextView referralDetailsDoctor;
    @BindView(R.id.referral_details_time)
    TextView referralDetailsTime;
    @BindView(R.id.referral_details_teacher)
    TextView referralDetailsTeacher;
    @BindView(R.id.referral_details_jzbl)
    TextView referralDetailsJzbl;
    @BindView(R.id.referral_details_qjd)
    TextView referralDetailsQjd;
    @BindView(R.id.referral_details_fkd)
    TextView referralDetailsFkd;
    @BindView(R.id.referral_details_note)
    TextView referralDetailsNote;
    @BindView(R.id.referral_details_sure)
    TextView referralDetailsSure;
    ReferralDetailsPresenter presenter;
    String orderId;
    /**
     * Null until the first load succeeds; the click handlers and the event handler check it first,
     * since the cancel request reads its user and doctor fields.
     */
    ReferralDetailsResp detailsResp;
    /**
     * Each dialog is built on first use and reused later, so its listener is attached only once.
     */
    CommonDialog cancleDialog, resumeDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_referral_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        referralDetailsTitle.setTitle("转诊详情");
        referralDetailsTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order id stays fixed for the activity and is reused by every reload, cancel and
        // resume request.
        orderId = getIntent().getStringExtra(ID);
        presenter = new ReferralDetailsPresenter(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
        presenter.getOrderDetail(orderId);
    }

    private void showCancelDialog() {
        // The first call builds the dialog and later calls just show it again.
        if (cancleDialog == null) {
            cancleDialog = new CommonDialog(this)
                    .setTitle("取消转诊")
                    .setMessage("确认取消转诊？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            cancleDialog.dismiss();
                            showLoadingMsg("");
                            // Sends the order id together with the user name, phone, id and school
                            // doctor id from the cached order, plus a fixed first argument; the
                            // overlay stays up until the reload after success or the error
                            // callback.
                            presenter.cancelOrder("zgxdiagnose", detailsResp.getUserName(), orderId, detailsResp.getUserPhone(), detailsResp.getUserId(), detailsResp.getSchoolDoctorId());
                        }

                        @Override
                        public void onNegtiveClick() {
                            cancleDialog.dismiss();
                        }
                    });
        }
        cancleDialog.show();
    }

    private void showResumeDialog() {
        if (resumeDialog == null) {
            resumeDialog = new CommonDialog(this)
                    .setTitle("复课提醒")
                    .setMessage("请确认就诊人是否康复或达到复课标准")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            resumeDialog.dismiss();
                            showLoadingMsg("");
                            // Only the order id is needed; success comes back through
                            // resumeStudies, which reloads the order.
                            presenter.resumeStudies(orderId);
                        }

                        @Override
                        public void onNegtiveClick() {
                            resumeDialog.dismiss();
                        }
                    });
        }
        resumeDialog.show();
    }

    /**
     * The order id is stored under ID, where init reads it.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ReferralDetailsActivity.class);
        intent.putExtra(ID, orderId);
        context.startActivity(intent);
    }


    @Override
    public void getOrderDetail(ReferralDetailsResp resp) {
        detailsResp = resp;
        // Status 0 sits outside the else-if chain below, but none of its branches match 0, so the
        // result is the same. A status matching no branch leaves the status text and button as
        // they were.
        if (resp.getStatus() == 0) {
            referralDetailsStatus.setText("已取消");
            referralDetailsSure.setVisibility(View.GONE);
        }
        if (resp.getStatus() == 1) {
            referralDetailsStatus.setText("预约中");
            referralDetailsSure.setVisibility(View.GONE);
        } else if (resp.getStatus() == 2) {
            referralDetailsStatus.setText("未接诊");
            referralDetailsSure.setText("取消转诊");
            // Only statuses 2 and 3 show the action button, and its text matches what
            // onViewClicked does for those codes.
            referralDetailsSure.setVisibility(View.VISIBLE);
        } else if (resp.getStatus() == 3) {
            referralDetailsStatus.setText("待复课");
            referralDetailsSure.setText("确认复课");
            referralDetailsSure.setVisibility(View.VISIBLE);
        } else if (resp.getStatus() == 10) {
            referralDetailsStatus.setText("已过期");
            referralDetailsSure.setVisibility(View.GONE);
        } else if (resp.getStatus() == 11) {
            referralDetailsStatus.setText("已完结");
            referralDetailsSure.setVisibility(View.GONE);
        }
        // An ap value of 1 gets the first suffix; any other value, including 0, gets the second.
        if (resp.getAp() == 1)
            referralDetailsTime.setText(resp.getTime() + "（上午）");
        else
            referralDetailsTime.setText(resp.getTime() + "（下午）");

        referralDetailsStudent.setText(resp.getUserName() + " " + resp.getClassName());
        referralDetailsDoctor.setText(resp.getDoctorName());
        referralDetailsTeacher.setText(resp.getSchoolDoctorName());
        // Each of the three flags is 0 for missing, shown as the gray placeholder, while any other
        // value shows the view style.
        if (resp.getIsRecord() == 0) {
            setStatusNo(referralDetailsJzbl);
        } else {
            setStatusYes(referralDetailsJzbl);
        }
        if (resp.getIsLeave() == 0) {
            setStatusNo(referralDetailsQjd);
        } else {
            setStatusYes(referralDetailsQjd);
        }
        if (resp.getIsRestudy() == 0) {
            setStatusNo(referralDetailsFkd);
        } else {
            setStatusYes(referralDetailsFkd);
        }
        referralDetailsNote.setText(resp.getOrderDesc());
        hideLoadingMsg();
    }

    @Override
    public void phoneCall(Object o) {

    }

    @Override
    public void resumeStudies(Object o) {
        // Reloading the order after success updates the status text and hides or relabels the
        // action button; the same applies to cancelOrder below.
        presenter.getOrderDetail(orderId);
    }

    @Override
    public void cancelOrder(Object o) {
        presenter.getOrderDetail(orderId);
    }

    /**
     * Style for a document that exists: highlighted background with white text. Only the jzbl view
     * does anything when tapped.
     */
    private void setStatusYes(TextView textView) {
        textView.setText("查看");
        textView.setTextColor(getResources().getColor(R.color.txt_white));
        textView.setBackgroundResource(R.drawable.bg_btn_pri_h);
    }

    /**
     * Style for a missing document: gray background with black text.
     */
    private void setStatusNo(TextView textView) {
        textView.setText("暂无");
        textView.setTextColor(getResources().getColor(R.color.txt_black));
        textView.setBackgroundResource(R.drawable.bg_btn_gray_h_14);
    }

    @Override
    public void error(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }

    @Override
    public void setPresenter(ReferralDetailsView referralDetailsView) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noteEventBus(ReferralNoteEvent event) {
        if (detailsResp != null)
            detailsResp.setOrderDesc(event.getNote());
        referralDetailsNote.setText(event.getNote());
    }

    @OnClick({R.id.referral_details_note, R.id.referral_details_sure, R.id.referral_details_jzbl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.referral_details_note:
                // Opens the note editor with the order's sid and its current note; the edited note
                // returns through noteEventBus.
                if (detailsResp != null)
                    ReferralEditActivity.start(ReferralDetailsActivity.this, "" + detailsResp.getSid(), detailsResp.getOrderDesc());
                break;
            case R.id.referral_details_sure:
                if (detailsResp != null) {
                    // The status decides which dialog opens; other statuses do nothing, and the
                    // button is hidden for them anyway.
                    if (detailsResp.getStatus() == 3)
                        showResumeDialog();
                    else if (detailsResp.getStatus() == 2)
                        showCancelDialog();
                }
                break;
            case R.id.referral_details_jzbl:
                if (detailsResp != null) {
                    // The record screen opens only when the record flag is exactly 1, even though
                    // any nonzero flag shows the view style.
                    if (detailsResp.getIsRecord() == 1)
                        DiagnosisRecordActivity.start(ReferralDetailsActivity.this, detailsResp.getDiagnoseId() + "");
                }
                break;
        }
    }
}
