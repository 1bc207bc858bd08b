/*
 * Screen that shows one outpatient case record and lets the doctor start a phone follow-up or open
 * the follow-up message list. init reads the order id, child id, service code and shop id from the
 * launching intent. It also wires two recycler lists to the shared beanList and followList. Every
 * onResume asks OutPatientPresenter for the case detail, and the presenter answers through the
 * OutPatientView callbacks caseDetail, phoneCall or error. The stored caseDetailResp gates both
 * click actions, and a successful call request starts a 90-second countdown that disables the
 * phone button.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CaseDetailResp;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.presenter.OutPatientPresenter;
import com.valvator.doctor.presenter.OutPatientView;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.FollowUpAdpter;
import com.valvator.doctor.work.adapter.MedicalAdpater;

import java.util.ArrayList;
import java.util.List;

public class OutpatientRecordActivity extends CommonActivity implements OutPatientView {
    /**
     * Intent extra keys; start writes the values under these keys and init reads them back, so
     * both sides must use the same constants.
     */
    private static final String ID = "ID";
    private static final String CHILDID = "CHILDID";
    private static final String CODE = "CODE";
    private static final String SHOPID = "SHOPID";
    @BindView(R.id.medical_record_title)
    TitleBarLayout medicalRecordTitle;
    @BindView(R.id.medical_record_name)
    TextView medicalRecordName;
    @BindView(R.id.medical_record_sex)
    TextView medicalRecordSex;
    @BindView(R.id.medical_record_age)
    TextView medicalRecordAge;
    @BindView(R.id.medical_record_symptom)
    TextView medicalRecordSymptom;
    @BindView(R.id.medical_record_type)
    TextView medicalRecordType;
    @BindView(R.id.medical_record_east)
    TextView medicalRecordEast;
    @BindView(R.id.medical_record_west)
    TextView medicalRecordWest;
    @BindView(R.id.medical_record_secondary)
    TextView medicalRecordSecondary;
    @BindView(R.id.medical_record_content)
    RecyclerView medicalRecordContent;
    @BindView(R.id.medical_record_advice)
    TextView medicalRecordAdvice;
    @BindView(R.id.medical_record_follow_up)
    RecyclerView followUpRecycler;
    @BindView(R.id.medical_record_phone)
    TextView phone;
    @BindView(R.id.medical_record_message)
    TextView message;
    OutPatientPresenter presenter;

    /**
     * Set once in init from the intent; a missing int extra leaves -1, which is still passed on to
     * the presenter and to HeathRecordActivity.
     */
    int orderId, childId;
    String serviceCode, shopId;
    /**
     * Backing lists owned by this activity and handed to the adapters in init; caseDetail refills
     * them in place, so the adapters must keep these same instances and only be notified.
     */
    List<CaseDetailResp.PrescriptionsBean> beanList = new ArrayList<>();
    List<CaseDetailResp.FollowListBean> followList = new ArrayList<>();
    MedicalAdpater adpater = null;
    FollowUpAdpter followUpAdpter = null;
    CaseDetailResp caseDetailResp;
    /**
     * Countdown length and tick in milliseconds: 90000 / 1000 gives 90 one-second ticks. They must
     * stay declared above mCountDownTimer, because field initializers run in textual order and the
     * timer reads both values when it is constructed; placed below it, the timer would see 0.
     */
    private long mMillisInFuture = 90000;
    private long mCountDownInterval = 1000;

    @Override
    protected int getContentView() {
        return R.layout.activity_medical_records;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        medicalRecordTitle.setTitle("门诊病历");
        medicalRecordTitle.setLeftImage(R.mipmap.ic_back, view -> {
            finish();
        });

        // The lambda reads childId when the title action is clicked, not when it is created, so it
        // sees the value assigned from the intent a few lines below.
        medicalRecordTitle.setRightText("患者资料", view -> {
            HeathRecordActivity.start(this, childId);
        });
        orderId = getIntent().getIntExtra(ID, -1);
        childId = getIntent().getIntExtra(CHILDID, -1);
        serviceCode = getIntent().getStringExtra(CODE);
        shopId = getIntent().getStringExtra(SHOPID);

        presenter = new OutPatientPresenter(this);
        getLifecycle().addObserver(presenter);

        // With nested scrolling off, each list does not dispatch nested scroll events to a
        // scrolling parent.
        medicalRecordContent.setNestedScrollingEnabled(false);
        medicalRecordContent.setLayoutManager(new LinearLayoutManager(this));
        adpater = new MedicalAdpater(this, beanList);
        medicalRecordContent.setAdapter(adpater);

        followUpRecycler.setNestedScrollingEnabled(false);
        followUpRecycler.setLayoutManager(new LinearLayoutManager(this));
        followUpAdpter = new FollowUpAdpter(this, followList);
        followUpRecycler.setAdapter(followUpAdpter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after init, so the record is reloaded
        // whenever the user comes back from another screen. The loading message is cleared again
        // in caseDetail or error.
        showLoadingMsg("");
        presenter.caseDetail(orderId, serviceCode, shopId);
    }

    @OnClick({R.id.medical_record_message, R.id.medical_record_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.medical_record_message:
                // Needs both the response and its customer document. The list title is built as
                // name(sex、age); for example, a document with name "Name", sex name "X" and age 30
                // gives "Name(X、30)".
                if (caseDetailResp != null && caseDetailResp.getCustomerDocument() != null)
                    FollowUpMessageListActivity.start(this, caseDetailResp.getShopOrderId(), caseDetailResp.getCustomerDocument().getName() + "(" + caseDetailResp.getCustomerDocument().getSexName() + "、" + caseDetailResp.getCustomerDocument().getAge() + ")");
                break;
            case R.id.medical_record_phone:
                // 电话随访
                if (caseDetailResp != null) {
                    // A call request is sent only after a case detail has arrived, because it
                    // needs the shop order id from it; the result comes back through phoneCall or
                    // error.
                    showLoadingMsg("");
                    presenter.phoneCall(childId, serviceCode, caseDetailResp.getShopOrderId());
                }

                break;
        }
    }

    @Override
    public void caseDetail(CaseDetailResp resp) {
        // Kept so the click handlers can use it later; before the first detail arrives, both click
        // actions do nothing.
        caseDetailResp = resp;
        medicalRecordName.setText(resp.getCustomerDocument().getName());
        medicalRecordSex.setText(resp.getCustomerDocument().getSexName());
        medicalRecordAge.setText(resp.getCustomerDocument().getAge());
        medicalRecordSymptom.setText(resp.getComplaint());
        // The return-visit flag picks one of the two visit-type labels.
        if (resp.isReturnVisit()) {
            medicalRecordType.setText("复诊");
        } else {
            medicalRecordType.setText("初诊");
        }

        medicalRecordEast.setText(resp.getTcmDiagnose());
        medicalRecordWest.setText(resp.getDiagnose());
        medicalRecordSecondary.setText(resp.getSecondaryDiagnose());

        medicalRecordAdvice.setText(resp.getSuggestion());

        // Both lists are cleared before refilling, so a reload replaces rather than appends. A
        // null list in the response leaves that list empty, and the adapter is still notified.
        beanList.clear();
        if (resp.getPrescriptions() != null) {
            beanList.addAll(resp.getPrescriptions());
        }
        adpater.notifyDataSetChanged();

        followList.clear();
        if (resp.getFollowList() != null) {
            followList.addAll(resp.getFollowList());
        }
        followUpAdpter.notifyDataSetChanged();

        hideLoadingMsg();
    }

    @Override
    public void phoneCall(Object obj) {
        // On a successful call request, the message entry is hidden and the countdown starts;
        // onFinish shows the entry again after the 90 seconds.
        hideLoadingMsg();
        message.setVisibility(View.GONE);

        mCountDownTimer.start();
    }

    @Override
    public void error(String msg) {
        // Failure callback from the presenter: it ends the loading message and shows the text as a
        // toast.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void setPresenter(OutPatientView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Packs the four values that init reads back under the same keys, then launches the screen
     * from the given context.
     */
    public static void start(Context mContext, int orderId, int childId, String serviceCode, String shopId) {
        Intent intent = new Intent(mContext, OutpatientRecordActivity.class);
        intent.putExtra(ID, orderId);
        intent.putExtra(CHILDID, childId);
        intent.putExtra(CODE, serviceCode);
        intent.putExtra(SHOPID, shopId);
        mContext.startActivity(intent);
    }

    /**
     * 定时器防止过度点击
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {

        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            // Each tick disables the phone button and shows the seconds left by integer division;
            // for example, 89400 ms left shows 89s.
            setVailCodeButtonEnable(false);
            phone.setText("正在发起随访…(" + (millisUntilFinished / 1000) + "s)");
        }

        @Override
        public void onFinish() {
            // At the end, the button is enabled again, the message entry reappears and the label
            // returns to its idle text.
            super.onFinish();
            setVailCodeButtonEnable(true);
            message.setVisibility(View.VISIBLE);
            phone.setText("电话随访");
        }
    };

    /**
     * Called from every tick and from onFinish. Most tick calls find the button already disabled
     * and return at the equality check without touching the view.
     */
    private void setVailCodeButtonEnable(boolean isEnable) {

        //View被回收了，不能在进行设置了
        if (isFinishing()) {
            return;
        }

        //当前的值是否和需要设置的值相同，相同则不需要设置了
        if (phone.isEnabled() == isEnable) {
            return;
        }

        phone.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        // onFinish is called directly before cancel so the message entry and the phone label are
        // reset. Inside it, the enable call returns early because the activity is finishing. The
        // field is then nulled, so this block runs at most once.
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
