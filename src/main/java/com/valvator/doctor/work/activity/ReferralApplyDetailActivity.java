/*
 * Shows the details of one referral application, identified by the batchNo extra from start().
 * Each resume shows a loading dialog and asks the presenter for the details. The presenter answers
 * through applyInfo or error, and both close the dialog. applyInfo fills the patient header,
 * replaces the list of transfer entries and stores the patient and diagnose id. showInfo later
 * uses those stored values to open the patient, call them, or start a new referral.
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

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.bean.ReferralApplyResp;
import com.valvator.doctor.patients.NewPatientInfoActivity;
import com.valvator.doctor.presenter.ReferralApplyPresenter;
import com.valvator.doctor.presenter.ReferralApplyView;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.ReferralApplyDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReferralApplyDetailActivity extends CommonActivity implements ReferralApplyView {
    private String batchNo;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.pre_recycler_view)
    RecyclerView recyclerView;
    private ReferralApplyPresenter presenter;
    private ReferralApplyDetailAdapter applyDetailAdapter;
    /**
     * This list is shared with the adapter and is filled again in place by each applyInfo.
     */
    private List<ReferralApplyInfo.TransferInfosBean> datas = new ArrayList<>();

    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.referral_list_title)
    TitleBarLayout referralListTitle;

    /**
     * Holds 0 until an applyInfo arrives with isAgainTransfer equal to 1. While it is 0, the push
     * click does nothing.
     */
    private int diagnoseId;
    private ReferralApplyInfo.PatientInfoBean patientInfoBean;

    @Override
    protected int getContentView() {
        return R.layout.activity_referral_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        referralListTitle.setTitle("转诊申请详情");
        referralListTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        batchNo = getIntent().getStringExtra("batchNo");
        presenter = new ReferralApplyPresenter(this);
        getLifecycle().addObserver(presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping an entry flips its open flag and then redraws the whole list.
        applyDetailAdapter = new ReferralApplyDetailAdapter(this, datas, transferInfosBean -> {
            transferInfosBean.setOpen(!transferInfosBean.isOpen());
            applyDetailAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(applyDetailAdapter);
    }

    @Override
    public void setPresenter(ReferralApplyView presenter) {

    }

    @Override
    public void showLoading(String loadMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void applyList(BBDPageListEntity<ReferralApplyResp> data) {

    }

    @Override
    public void applyInfo(ReferralApplyInfo applyInfo) {
        hideLoadingMsg();

        // The header and patientInfoBean are updated only when patient info is present. Otherwise
        // the previous values stay, which are null before the first response.
        if (applyInfo.getPatientInfo() != null) {
            tvName.setText(applyInfo.getPatientInfo().getName());
            tvAge.setText(String.format("%s  %s", applyInfo.getPatientInfo().getSex(), applyInfo.getPatientInfo().getAge()));
            patientInfoBean = applyInfo.getPatientInfo();
        }
        // The entries are cleared before the copy, so repeated loads on each resume never
        // duplicate rows.
        datas.clear();
        if (applyInfo.getTransferInfos() != null && applyInfo.getTransferInfos().size() > 0) {
            datas.addAll(applyInfo.getTransferInfos());
        }
        // The first entry starts expanded, and the rest keep whatever open flag they arrived with.
        if (datas.size() > 0)
            datas.get(0).setOpen(true);
        applyDetailAdapter.notifyDataSetChanged();
        // When isAgainTransfer is 1, the push button is shown and the contact button gets the
        // round blue background with translate text color. Any other value hides the push button
        // and uses the other background and white text.
        tvPush.setVisibility(applyInfo.getIsAgainTransfer() == 1 ? View.VISIBLE : View.GONE);
        tvContact.setBackgroundResource(applyInfo.getIsAgainTransfer() == 1 ? R.drawable.bg_40_round_blue : R.drawable.bg_blue_48);
        tvContact.setTextColor(applyInfo.getIsAgainTransfer() == 1 ?
                getResources().getColor(R.color.translate) : getResources().getColor(R.color.white_normal));
        // The diagnose id is stored only in the isAgainTransfer 1 case. Otherwise any earlier
        // value is kept.
        if (applyInfo.getIsAgainTransfer() == 1)
            diagnoseId = applyInfo.getDiagnoseId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume, so the details are fresh again after returning
        // from a screen opened here.
        showLoadingMsg("");
        presenter.getApplyDetail(batchNo);
    }

    @OnClick({R.id.tv_push, R.id.tv_contact, R.id.rel_info})
    public void showInfo(View view) {
        switch (view.getId()) {
            case R.id.rel_info:
                // Opening the patient needs a loaded patient and a non-empty childId, which is
                // parsed as an int, so it must contain decimal digits.
                if (patientInfoBean == null || StringUtil.isEmpty(patientInfoBean.getChildId())) return;
                NewPatientInfoActivity.start(this, Integer.parseInt(patientInfoBean.getChildId()));
                break;
            case R.id.tv_contact:
                // A call starts only when a non-empty mobile number has been loaded.
                if (patientInfoBean != null && !StringUtil.isEmpty(patientInfoBean.getMobile())) {
                    CallUtils.call(this, patientInfoBean.getMobile());
                }
                break;
            case R.id.tv_push:
                // The referral screen receives the diagnose id as a string and the patient info
                // serialized to JSON with Gson.
                if (diagnoseId != 0)
                    AddReferralApplyOneActivity.start(this, String.valueOf(diagnoseId), new Gson().toJson(patientInfoBean));
                break;

            default:
                break;
        }
    }

    public static void start(Context context, String batchNo) {
        Intent intent = new Intent(context, ReferralApplyDetailActivity.class);
        intent.putExtra("batchNo", batchNo);
        context.startActivity(intent);
    }


}
