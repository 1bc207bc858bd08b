/*
 * Shows a class's description in a WebView, along with an action button whose label, background
 * and click depend on the class status. init configures the WebView and its progress bar, puts a
 * default label on the button and requests class info by the "id" extra. classInfo() stores the
 * response, sets the title, loads the description HTML and restyles the button. onViewClicked
 * reads that stored response, so taps before it arrives do nothing.
 */
package com.valvator.doctor.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ClassCourseResp;
import com.valvator.doctor.bean.ClassInfoResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.presenter.ClassInfoPresenter;
import com.valvator.doctor.presenter.ClassInfoView;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.TitleBarLayout;

public class ClassInfoActivity extends CommonActivity implements ClassInfoView {
    @BindView(R.id.title_layout)
    TitleBarLayout title_layout;
    @BindView(R.id.tv_kefu)
    TextView tvStatus;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.web_progress)
    ProgressBar mProgressBar;
    private ClassInfoPresenter presenter;
    private int id;
    private CommonDialog phoneDialog;
    /**
     * Null until classInfo runs; onViewClicked ignores taps until then.
     */
    private ClassInfoResp resp;
    @Override
    protected int getContentView() {
        return R.layout.activity_showdesc;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Bundle saveInstanceState) {
        title_layout.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        // Text is drawn at 250 percent of its normal size.
        settings.setTextZoom(250);
        settings.setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        // The bar is hidden at 100 and shown again for any partial progress, so a later load
        // brings it back.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressBar != null) {
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mProgressBar.getVisibility() == View.GONE)
                            mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        presenter = new ClassInfoPresenter(this);
        getLifecycle().addObserver(presenter);
        // Defaults to 0 when the extra is absent.
        id = getIntent().getIntExtra("id", 0);
        // A placeholder label and background until classInfo replaces them.
        tvStatus.setText("申请加入");
        tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_blue));
        presenter.getClassInfo(id);
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ClassInfoActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_kefu)
    public void onViewClicked() {
        if (resp != null) {
            // Statuses 5 and 6 open the call dialog and 1 opens the course list, while 2, 3, 4 and
            // any other value do nothing.
            switch (resp.getStatus()) {
                case 6:
                case 5:
                    phoneDialog();
                    break;
                case 1:
                    // Uses the id from the response rather than the one this screen was started
                    // with.
                    ClassCourseActivity.start(this, resp.getId());
                    break;
                case 2:
                case 3:
                case 4:
                    break;
            }
        }
    }

    private void phoneDialog() {
        // Created once and reused; the positive button places a call through CallUtils and
        // dismisses, and the negative button does nothing.
        if (phoneDialog == null) {
            phoneDialog = new CommonDialog(this).setTitle("提示").setMessage("联系王老师，申请加入班级").setSingle(true)
                    .setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    CallUtils.call(ClassInfoActivity.this, "13800000000");
                    phoneDialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {

                }
            });
        }
        phoneDialog.show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void classInfo(ClassInfoResp resp) {
        this.resp = resp;
        title_layout.setTitle(resp.getGradeName());
        // The description HTML passes through htmlImageWidth first and is loaded with no base URL.
        String newHtmlMsg = StringUtil.htmlImageWidth(resp.getGradeInfo());
        webview.loadDataWithBaseURL(null, newHtmlMsg, "text/html", "utf-8", null);
        // Status 2 shows the training start date followed by a suffix, 3 and 4 use the _enable
        // background, the rest use the blue one, and an unlisted status keeps the previous label.
        switch (resp.getStatus()) {
            case 1:
                tvStatus.setText("去上课");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_blue));
                break;
            case 2:
                tvStatus.setText(String.format("%s开课", resp.getTrainingStartDate()));
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_blue));
                break;
            case 3:
                tvStatus.setText("报名结束");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_enable));
                break;
            case 4:
                tvStatus.setText("已报满");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_enable));
                break;
            case 5:
                tvStatus.setText("申请加入");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_blue));
                break;
            case 6:
                tvStatus.setText("加入联盟，获取报名资格");
                tvStatus.setBackground(getResources().getDrawable(R.drawable.bg_btn_round_50_h_blue));
                break;
        }
    }

    @Override
    public void setPresenter(ClassInfoView presenter) {

    }

    @Override
    public void classCourse(ClassCourseResp resp) {

    }

    @Override
    public void getExamStatus(ExamStatusResp resp) {

    }

    @Override
    public void error(String msg) {

    }
}
