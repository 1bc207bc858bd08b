/*
 * Shows the page for enabling online prescribing and lets the doctor apply for it. start passes a
 * status, a service string and a verify flag, and init stores them. onResume chooses the controls
 * to show from these values. The submit click calls WorkStartPresenter.applyService, whose success
 * callback applyService marks the request as pending. The two int fields default to -1 when their
 * extra is missing.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.mine.activity.RecordTipsActivity;
import com.valvator.doctor.presenter.WorkStartPresenter;
import com.valvator.doctor.presenter.WorkStartView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * 开启在线开药权限页
 */
public class DoctorStartActivity extends CommonActivity implements WorkStartView {
    @BindView(R.id.im_start_title)
    TitleBarLayout imStartTitle;
    @BindView(R.id.im_start_layout)
    RelativeLayout imStartLayout;
    @BindView(R.id.im_start_sub)
    TextView imStartSub;
    /**
     * Only 1 shows the submit button; any other value, including the -1 default, shows
     * imStartLayout instead.
     */
    int verify;

    WorkStartPresenter presenter = null;
    private static final String STATUS = "STATUS";
    private static final String SERVICE = "SERVICE";
    private static final String VERIFY = "VERIFY";
    /**
     * After start, only applyService changes it, setting it to 0.
     */
    private int status = -1;
    private String service;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_prescription_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imStartTitle.setTitle("开通在线处方");
        imStartTitle.setLeftImage(R.mipmap.ic_back, v -> {
            finish();        });
        presenter = new WorkStartPresenter(this);
        getLifecycle().addObserver(presenter);

        status = getIntent().getIntExtra(STATUS, -1);
        service = getIntent().getStringExtra(SERVICE);
        verify = getIntent().getIntExtra(VERIFY, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. With verify 1 and status 0 the button is greyed and shows the
        // pending text; any other status shows the button unchanged.
        if(verify != 1){
            imStartLayout.setVisibility(View.VISIBLE);
        }else {
            if(status == 0){
                imStartSub.setVisibility(View.VISIBLE);
                imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
                imStartSub.setText("已申请，等待开通");
            }else {
                imStartSub.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.im_start_identify, R.id.im_start_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_start_identify:
                // Opens the record tips screen with the filing status held by App.
                RecordTipsActivity.start(this, App.getInstance().getFilingStatus());
                break;
            case R.id.im_start_sub:
                // Only status 2 or 4 sends a request. A successful apply sets status to 0, so a
                // second tap shows the toast instead of sending again.
                if(status == 2 || status == 4){
                    showLoadingMsg("");
                    presenter.applyService(service);
                }else{
                    SystemToast.makeTextShow("审核中，不能再提交");
                }
                break;
        }
    }

    public static void start(Context context, int status, String service, int verify) {
        Intent intent = new Intent(context, DoctorStartActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(SERVICE, service);
        intent.putExtra(VERIFY, verify);
        context.startActivity(intent);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Repeats the pending styling from onResume so the button changes at once, without reopening
     * the screen.
     */
    @Override
    public void applyService(Object date) {
        hideLoadingMsg();
        status = 0;
        imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
        imStartSub.setText("已申请，等待开通");
    }

    /**
     * Status is left unchanged on failure, so the doctor can tap submit again.
     */
    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

    @Override
    public void setPresenter(WorkStartView presenter) {

    }

}
