/*
 * Screen where a doctor applies to open phone consultation. The application status and a service
 * string come from the Intent built by start. On each resume, the global App status decides
 * whether the screen shows a certification panel or a submit text. Tapping submit passes the
 * service to WorkStartPresenter, which is registered as a lifecycle observer in init. The
 * presenter answers through applyService on success or error on failure, and both close the
 * loading dialog opened at submit.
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
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.presenter.WorkStartPresenter;
import com.valvator.doctor.presenter.WorkStartView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneStartActivity extends CommonActivity implements WorkStartView {

    /**
     * The extra keys STATUS and SERVICE are written by start and read by init.
     */
    private final static String STATUS = "STATUS";

    private final static String SERVICE = "SERVICE";

    @BindView(R.id.im_phone_title)
    TitleBarLayout imPhoneTitle;
    @BindView(R.id.im_phone_identify_layout)
    RelativeLayout imPhoneIdentifyLayout;
    @BindView(R.id.im_phone_sub)
    TextView imPhoneSub;
    WorkStartPresenter presenter = null;

    /**
     * Holds -1 when the Intent has no STATUS extra and becomes 0 after a successful applyService.
     * onViewClicked submits only when it is 2 or 4.
     */
    private int status = -1;

    private String service;

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imPhoneTitle.setTitle("开通电话咨询");
        imPhoneTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        presenter = new WorkStartPresenter(this);
        getLifecycle().addObserver(presenter);


        status = getIntent().getIntExtra(STATUS, -1);

        service = getIntent().getStringExtra(SERVICE);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // An App status of 1, 2 or 3 shows the certification panel. Any other value shows the
        // submit text, greyed and showing the waiting message when status is 0. This check runs on
        // every resume, so coming back from a certificate screen re-reads the App status.
        if (App.getInstance().getStatus() == 1 ||
                App.getInstance().getStatus() == 2 ||
                App.getInstance().getStatus() == 3) {
            imPhoneIdentifyLayout.setVisibility(View.VISIBLE);
        } else {
            imPhoneSub.setVisibility(View.VISIBLE);
            if (status == 0) {
                imPhoneSub.setBackgroundColor(getResources().getColor(R.color.grgray));
                imPhoneSub.setText("已申请，等待开通");
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(WorkStartView presenter) {

    }

    /**
     * Failure path of the apply request. It also closes the loading dialog shown in onViewClicked.
     */
    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }

    @OnClick({R.id.im_phone_identify, R.id.im_phone_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_phone_identify:
                // Doctor category 8 opens SchoolCertificateActivity, and every other category
                // opens CertificateActivity.
                if (App.getDoctorCategory() == 8) {
                    SchoolCertificateActivity.start(this);
                    return;
                }
                CertificateActivity.start(this);
                break;
            case R.id.im_phone_sub:
                // Only status 2 or 4 may submit, and any other value gets the under-review toast.
                // Example: after a successful apply, status becomes 0, so a second tap shows the
                // toast and does not call the presenter again.
                if (status == 2 || status == 4) {
                    showLoadingMsg("");
                    presenter.applyService(service);
                    return;
                }
                SystemToast.makeTextShow("审核中，不能再提交");
                break;
        }
    }

    public static void start(Context c, int status, String service) {
        Intent intent = new Intent(c, PhoneStartActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(SERVICE, service);
        c.startActivity(intent);
    }

    /**
     * Success callback. It sets status to 0 so later taps are refused, and applies the same grey
     * background and waiting text that onResume uses for status 0.
     */
    @Override
    public void applyService(Object bean) {
        hideLoadingMsg();
        status = 0;
        imPhoneSub.setBackgroundColor(getResources().getColor(R.color.grgray));
        imPhoneSub.setText("已申请，等待开通");
    }
}
