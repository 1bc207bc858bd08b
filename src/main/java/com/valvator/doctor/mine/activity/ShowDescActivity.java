/*
 * Shows a titled HTML text passed in through the launching Intent. start() packs the title and
 * content into extras, and init() reads them back, sets the title and configures the WebView.
 * init() then loads the content after StringUtil.htmlImageWidth has processed it. A
 * WebChromeClient drives the progress bar while the page renders, and the tv_kefu view opens the
 * call dialog from CallUtils.
 */
package com.valvator.doctor.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.TitleBarLayout;

public class ShowDescActivity extends CommonActivity{

    @BindView(R.id.title_layout)
    TitleBarLayout title_layout;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init(Bundle bundle) {

        title_layout.setTitle(getIntent().getStringExtra("title"));
        title_layout.setLeftImage(R.mipmap.ic_back_w, view -> {
            finish();
        });


        // setTextZoom(250) scales page text to 250 percent of normal size; wide view port with
        // overview mode fits wide content to the screen width.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setTextZoom(250);
        webSettings.setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");


        // Progress 100 hides the bar. Any lower value shows the bar again if it was hidden and
        // sets its level; for example, 40 makes it visible at 40.
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress==100){
                    mProgressBar.setVisibility(View.GONE);
                }else{
                    if(mProgressBar.getVisibility()==View.GONE){
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        String bodyHTML = StringUtil.htmlImageWidth(getIntent().getStringExtra("content"));
        // A null base URL makes the page load as about:blank, so relative URLs in the content have
        // nothing to resolve against.
        webview.loadDataWithBaseURL(null,
                bodyHTML, "text/html;charset=UTF-8", "utf-8", null);

    }

    /**
     * Both strings go into extras as given; a null title or content is read back as null in
     * init().
     */
    public static void start(Activity from,String title,String content){
        Intent intent = new Intent(from,ShowDescActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        from.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_showdesc;
    }

    @OnClick(R.id.tv_kefu)
    public void onViewClicked() {
        CallUtils.showCallDialog(this);
    }
}
