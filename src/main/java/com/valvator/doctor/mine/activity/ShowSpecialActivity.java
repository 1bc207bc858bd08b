/*
 * Shows a plain-text title and content passed through the launching Intent. It reuses
 * ShowDescActivity's layout, hides the WebView and progress bar, and places the text in tvContext
 * instead. start() packs the two extras, init() reads them back, and the tv_kefu view opens the
 * call dialog.
 */
package com.valvator.doctor.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.widght.TitleBarLayout;

public class ShowSpecialActivity extends CommonActivity{

    @BindView(R.id.title_layout)
    TitleBarLayout title_layout;

    @BindView(R.id.tv_context)
    TextView tvContext;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init(Bundle bundle) {

        title_layout.setTitle(getIntent().getStringExtra("title"));
        // The shared layout holds both display modes, so visibility is set here explicitly and the
        // text view is the only content shown whatever the layout's defaults are.
        webview.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        tvContext.setVisibility(View.VISIBLE);
        title_layout.setLeftImage(R.mipmap.ic_back_w, view -> {
            finish();
        });

        // Content is set as plain text, so any HTML markup in it appears literally rather than
        // being rendered.
        tvContext.setText(getIntent().getStringExtra("content"));
    }

    public static void start(Activity from, String title, String content){
        Intent intent = new Intent(from,ShowSpecialActivity.class);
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
