/*
 * Lets the doctor apply to open the rapid image-text consultation service, or first finish
 * certification. start() passes in a status and a service value, and init() reads them into
 * fields. On each resume, the app-wide status decides whether the certification layout or the
 * submit text is shown. A click on the submit text calls presenter.applyService. The presenter
 * answers through applyService(Object) on success or error(String) on failure, and both hide the
 * loading dialog that the click opened.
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

public class RapidlyImStartActivity extends CommonActivity implements WorkStartView {

    @BindView(R.id.im_start_title)
    TitleBarLayout imStartTitle;
    @BindView(R.id.im_start_layout)
    RelativeLayout imStartLayout;
    @BindView(R.id.im_start_sub)
    TextView imStartSub;

    WorkStartPresenter presenter = null;
    private static final String STATUS = "STATUS";
    private static final String SERVICE = "SERVICE";
    /**
     * Holds the status extra from start(), or -1 when it is missing. A successful application sets
     * it to 0, which switches the submit text to its pending look.
     */
    private int status = -1;
    private String service;

    @Override
    protected int getContentView() {
        return R.layout.activity_rapidly_im_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imStartTitle.setTitle("开通极速图文咨询");
        imStartTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        presenter = new WorkStartPresenter(this);
        getLifecycle().addObserver(presenter);
        status = getIntent().getIntExtra(STATUS, -1);
        // Passed unchanged to presenter.applyService. It is null if the caller gave no SERVICE
        // extra.
        service = getIntent().getStringExtra(SERVICE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so returning from a certificate screen reads the
        // app-wide status again. A value of 1, 2 or 3 shows imStartLayout; any other value shows
        // the submit text instead.
        if(App.getInstance().getStatus() == 1 || App.getInstance().getStatus() == 2|| App.getInstance().getStatus() == 3){

            imStartLayout.setVisibility(View.VISIBLE);

        }
        else{
            imStartSub.setVisibility(View.VISIBLE);
            // Status 0 gives the submit text the same grey pending style and text that
            // applyService sets after a successful request.
            if(status ==0){
                imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
                imStartSub.setText("已申请，等待开通");
            }
        }
    }

    @OnClick({R.id.im_start_sub, R.id.im_start_identify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_start_identify:
              // Doctor category 8 goes to the school certificate screen. Every other category goes
              // to the general certificate screen.
              if(App.getDoctorCategory()==8){
                  SchoolCertificateActivity.start(this);
              }else {
                  CertificateActivity.start(this);
              }

                break;
            case R.id.im_start_sub:
                // Only status 2 or 4 may submit. For example, -1 from a missing extra, or 0 after
                // a successful submit, shows the toast instead, so the same screen cannot submit
                // twice.
                if(status == 2 || status == 4){
                    // The loading dialog opened here is closed either in applyService or in error.
                    showLoadingMsg("");
                    presenter.applyService(service);

                }
                else{
                    SystemToast.makeTextShow("审核中，不能再提交");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(WorkStartView presenter) {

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

    public static void start(Context context, int status, String service) {
        Intent intent = new Intent(context, RapidlyImStartActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(SERVICE, service);
        context.startActivity(intent);
    }

    @Override
    public void applyService(Object data) {
       hideLoadingMsg();
        // After this, further clicks on the submit text take the toast branch.
        status = 0;
        imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
        imStartSub.setText("已申请，等待开通");
    }
}
