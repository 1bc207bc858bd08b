/*
 * Shows a web page in a WebView, taking the URL and title from its start intent. JavaScript, zoom,
 * a wide viewport, app cache and DOM storage are turned on. The activity is exposed to the page as
 * "control", so page scripts can set the title bar text or open an exam result screen. A progress
 * bar follows the loading progress and hides once the page is fully loaded.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.study.QuestionResultActivity;
import com.valvator.doctor.widght.TitleBarLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 详情
 */

public class WebCommonActivity extends CommonActivity {

    /**
     * Intent extra keys, written by start and read back in init.
     */
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.patient_web)
    WebView patientWeb;
    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;
    private String url = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        patientTitle.setTitle(title);
        patientTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());


        WebSettings webSettings = patientWeb.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //与js交互
        patientWeb.addJavascriptInterface(this, "control");
        // The "control" object set above is reachable only from script, so JavaScript must be on
        // for the page to use it.
        patientWeb.getSettings().setJavaScriptEnabled(true);
        patientWeb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The field is null after unbinding, and progress callbacks can still arrive then.
                if (mProgressBar != null){
                    // At 100 the bar is hidden; any lower value shows it again and sets its
                    // progress, so a second page load brings the bar back.
                    if (newProgress == 100){
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if(mProgressBar.getVisibility() == View.GONE){
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        // A null or empty extra leaves url as that value and it is loaded as is.
        patientWeb.loadUrl(url);

    }

    public static void start(Context context, String param, String title) {
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra(URL, param);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void goExamResult(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            // Expects an int "id" and a string "followUpId"; for example
            // {"id":12,"followUpId":"f7"} opens the result screen with "12" and "f7".
            int id = jsonObject.getInt("id");
            String followUpId = jsonObject.getString("followUpId");
            QuestionResultActivity.start(WebCommonActivity.this, String.valueOf(id), followUpId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void setTitle(String param) {
        // Page-script calls arrive off the UI thread, so the title bar change is posted to the UI
        // thread.
        runOnUiThread(() -> patientTitle.setTitle(param));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient;
    }
}
