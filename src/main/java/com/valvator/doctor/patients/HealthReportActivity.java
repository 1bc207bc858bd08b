/*
 * Shows a patient's health report page in a WebView and offers a submit button when the report's
 * status flag is 0. start passes the id as an intent extra, and init reads it and configures the
 * WebView. onResume then queries the assessment status with a signed timestamp, and the response
 * sets the button's visibility and supplies the page URL. Because the query runs in onResume,
 * coming back from ReportEditActivity reloads both the button state and the page.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.AssessmentStatusResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class HealthReportActivity extends CommonActivity {

    private static final String ID="ID";
    @BindView(R.id.health_report_title)
    TitleBarLayout healthReportTitle;
    @BindView(R.id.health_report_web)
    WebView healthReportWeb;
    @BindView(R.id.health_report_submit)
    TextView healthReportSubmit;
    private String id;
    @Override
    protected void init(Bundle savedInstanceState) {
        id=getIntent().getStringExtra(ID);
        healthReportTitle.setTitle("健康报告详情");
        healthReportTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = healthReportWeb.getSettings();
        // 设置为true表示支持使用js打开新的窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        //设置是否使用内置的缩放机制
        webSettings.setBuiltInZoomControls(true);
        // Together these lay the page out at its own viewport width and open it zoomed out so that
        // whole width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        healthReportWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_health_report;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same ctime is used to compute the sign and is sent with it, so both must come from
        // this one reading.
        long ctime = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(ctime);
        AppService.getInstance().isAssessment(sign,ctime,id).subscribe(new ApiSubscriber<AssessmentStatusResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On failure only a toast is shown; the button and the page keep whatever state
                // they had.
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(AssessmentStatusResp assessmentStatusResp) {
                // A flag of 0 shows the submit button; any other value hides it.
                if (assessmentStatusResp.getIsAssessment()==0){
                    healthReportSubmit.setVisibility(View.VISIBLE);
                }else {
                    healthReportSubmit.setVisibility(View.GONE);
                }
                // Appending the current time makes each load a new URL, so "...?a=1" becomes
                // "...?a=1&time=123456", and a cached copy is not reused on later resumes.
                healthReportWeb.loadUrl(assessmentStatusResp.getUrl()+"&time="+System.currentTimeMillis());
            }
        });
    }

    public static final void start(Context context,String id){
        Intent intent=new Intent(context,HealthReportActivity.class);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }

    @OnClick(R.id.health_report_submit)
    public void onViewClicked() {
        ReportEditActivity.start(this,id);
    }
}
