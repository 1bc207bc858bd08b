/*
 * Screen that lets a pharmacist submit an application for a service through WorkStartPresenter.
 * Its behaviour is driven by three intent extras set through start. init reads status, service and
 * verify and registers the presenter as a lifecycle observer. onResume chooses the visible control
 * from verify and status. Tapping the submit view sends the request only for status 2 or 4, and
 * the presenter reports back through applyService or error.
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

public class PharmacistStartActivity extends CommonActivity implements WorkStartView {

    /**
     * Created in init; it stays null until then, so onViewClicked must not run before init.
     */
    WorkStartPresenter presenter = null;
    @BindView(R.id.im_start_title)
    TitleBarLayout imStartTitle;
    @BindView(R.id.im_start_layout)
    RelativeLayout imStartLayout;
    @BindView(R.id.im_start_sub)
    TextView imStartSub;
    /**
     * Holds -1 when the VERIFY extra is absent; only the value 1 makes onResume show the submit
     * view.
     */
    int verify;
    private String service;
    private static final String STATUS = "STATUS";
    private static final String SERVICE = "SERVICE";
    private static final String VERIFY = "VERIFY";
    /**
     * Starts at -1 and is overwritten from the STATUS extra in init; applyService sets it to 0
     * after a successful request.
     */
    private int status = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_pharmacist_prescription_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imStartTitle.setTitle("开通在线处方");

        imStartTitle.setLeftImage(R.mipmap.ic_back,v->finish());

        presenter = new WorkStartPresenter(this);

        // Registering the presenter as an observer lets it receive this activity's lifecycle
        // events without explicit calls from here.
        getLifecycle().addObserver(presenter);

        // Missing extras leave status and verify at -1 and service null; the null service would
        // still be passed to presenter.applyService.
        status = getIntent().getIntExtra(STATUS, -1);

        service = getIntent().getStringExtra(SERVICE);

        verify = getIntent().getIntExtra(VERIFY, -1);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. Any verify other than 1, including the -1 default, shows
        // imStartLayout. Exactly 1 shows imStartSub instead.
        if(verify != 1){
            imStartLayout.setVisibility(View.VISIBLE);
        }else{
            imStartSub.setVisibility(View.VISIBLE);
            // With status 0 the submit view is greyed and shows the same pending text that
            // applyService sets, so the look survives leaving and returning to the screen.
            if(status == 0){
                imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
                imStartSub.setText("已申请，等待开通");
            }
        }
    }

    @OnClick({R.id.im_start_identify, R.id.im_start_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_start_identify:
                RecordTipsActivity.start(this,App.getInstance().getFilingStatus());
                break;
            case R.id.im_start_sub:
                // For example, status 2 shows loading and sends the request. After success, status
                // is 0, so a second tap only shows the toast and does not resend.
                if (status == 2 || status == 4) {
                    showLoadingMsg("");
                    presenter.applyService(service);
                } else {
                    SystemToast.makeTextShow("审核中，不能再提交");
                }
                break;
        }
    }

    /**
     * The extra keys here must match the ones read in init; any caller without this helper gets
     * the -1 and null defaults.
     */
    public static void start(Context context, int status, String service, int verify) {
        Intent starter = new Intent(context, PharmacistStartActivity.class);
        starter.putExtra(STATUS, status);
        starter.putExtra(SERVICE, service);
        starter.putExtra(VERIFY, verify);
        context.startActivity(starter);
    }

    /**
     * The view callbacks below for presenter and loading are empty. Loading is shown and hidden
     * through showLoadingMsg and hideLoadingMsg instead.
     */
    @Override
    public void setPresenter(WorkStartView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void applyService(Object data) {
        hideLoadingMsg();
        // Setting status to 0 blocks further submits through the check in onViewClicked.
        status = 0;
        imStartSub.setBackgroundColor(getResources().getColor(R.color.grgray));
        imStartSub.setText("已申请，等待开通");
    }

    /**
     * status is left unchanged on error, so the user can tap submit again to retry.
     */
    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        hideLoadingMsg();
    }

}
