/*
 * Screen where a user applies for a service, shown either as a verification prompt or as a submit
 * button depending on a global status. The launcher passes a local status and a service value
 * through start, and init reads them back and registers a WorkStartPresenter as a lifecycle
 * observer. A submit calls the presenter, which answers through applyService on success or error
 * on failure. Both of those hide the loading dialog opened at click time. After a successful apply
 * the local status becomes 0, which blocks further submits.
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

public class ImStartActivity extends CommonActivity implements WorkStartView {

    @BindView(R.id.im_start_title)
    TitleBarLayout imStartTitle;
    @BindView(R.id.im_start_layout)
    RelativeLayout imStartLayout;
    @BindView(R.id.im_start_sub)
    TextView imStartSub;
    WorkStartPresenter presenter = null;
    private static final String STATUS = "STATUS";
    private static final String SERVICE = "SERVICE";
    private String service;
    /**
     * Local status from the intent, -1 when the extra is absent; only 2 and 4 allow a submit, and
     * 0 shows the waiting look.
     */
    private int status = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_im_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imStartTitle.setTitle("开通图文咨询");
        imStartTitle.setLeftImage(R.mipmap.ic_back, v -> {
            finish();
        });
        presenter = new WorkStartPresenter(this);
        getLifecycle().addObserver(presenter);
        status = getIntent().getIntExtra(STATUS, -1);
        service = getIntent().getStringExtra(SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Global status 1, 2 or 3 reveals the layout, and any other value reveals the submit view;
        // neither branch hides the other view, so it keeps the visibility it already had.
        if (App.getInstance().getStatus() == 1 ||
                App.getInstance().getStatus() == 2 ||
                App.getInstance().getStatus() == 3) {
            imStartLayout.setVisibility(View.VISIBLE);
        } else {
            imStartSub.setVisibility(View.VISIBLE);
            // Re-applies the grey waiting look on every resume while the local status is 0.
            if (status == 0) {
                imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
                imStartSub.setText("已申请，等待开通");
            }
        }
    }

    @OnClick({R.id.im_start_identify, R.id.im_start_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_start_identify:
                // Category 8 opens SchoolCertificateActivity; every other category opens
                // CertificateActivity.
                if (App.getDoctorCategory() == 8) {
                    SchoolCertificateActivity.start(ImStartActivity.this);
                } else {
                    CertificateActivity.start(ImStartActivity.this);
                }
                break;
            case R.id.im_start_sub:
                // Any other status, including the default -1 and the 0 set after applying, shows
                // the toast instead of submitting.
                if (status == 2 || status == 4) {
                    showLoadingMsg("");
                    presenter.applyService(service);
                } else {
                    SystemToast.makeTextShow("审核中，不能再提交");
                }
                break;
        }
    }

    public static void start(Context context, int status, String service) {
        Intent intent = new Intent(context, ImStartActivity.class);
        intent.putExtra(STATUS, status);
        intent.putExtra(SERVICE, service);
        context.startActivity(intent);
    }

    @Override
    public void applyService(Object baseBean) {
        hideLoadingMsg();
        // Setting 0 here sends a later tap into the toast branch of onViewClicked, so the same
        // application is not sent twice.
        status = 0;
        imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
        imStartSub.setText("已申请，等待开通");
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
     * Hides the dialog opened before the request so a failure does not leave the screen blocked;
     * status stays unchanged, so the user can retry.
     */
    @Override
    public void error(String error) {
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }
}
