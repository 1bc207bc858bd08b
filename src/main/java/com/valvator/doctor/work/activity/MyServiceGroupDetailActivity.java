/*
 * Shows one service package. The activity reads the "id" extra, asks the presenter for that
 * package, and fills the name, the two prices and an HTML description into the views. The WebView
 * has JavaScript and DOM storage enabled, and its WebChromeClient drives a progress bar that hides
 * at 100. Of the DoctorServiceGroupView callbacks, only error and getServiceGroupInfo do anything.
 */
package com.valvator.doctor.work.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.DoctorServiceGroupResp;
import com.valvator.doctor.bean.WechatGoodsInfoResp;
import com.valvator.doctor.bean.WechatGoodsResp;
import com.valvator.doctor.presenter.DoctorServiceGroupPresenter;
import com.valvator.doctor.presenter.DoctorServiceGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyServiceGroupDetailActivity extends CommonActivity implements DoctorServiceGroupView {
    @BindView(R.id.title_layout)
    TitleBarLayout title_layout;

    @BindView(R.id.web_progress)
    ProgressBar   mProgressBar;
    @BindView(R.id.webview)
    WebView       webview;
    @BindView(R.id.tv_name)
    TextView      tv_name;
    @BindView(R.id.tv_price)
    TextView      tv_price;
    @BindView(R.id.tv_old_price)
    TextView      tv_old_price;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void init(Bundle savedInstanceState) {
        title_layout.setTitle("服务包详情");
        title_layout.setLeftImage(R.mipmap.ic_back_w, view -> {
            finish();
        });
        // The presenter is held only in this local variable and through the lifecycle observer.
        DoctorServiceGroupPresenter presenter = new DoctorServiceGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setAppCacheEnabled(true);//开启缓存
        // WebSettings treats this as a percentage, so text is drawn at 250% of normal size.
        settings.setTextZoom(250);//设置字体大小
        settings.setDomStorageEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 brings the bar back if it was hidden, so a new load shows
                // the bar again.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A missing extra gives an id of 0, which is still sent to the presenter.
        presenter.getServiceGroupInfo(getIntent().getIntExtra("id", 0));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_detail;
    }


    /**
     * The id is stored under "id", the same key init reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MyServiceGroupDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void wechatGoodsResp(BBDPageListEntity<WechatGoodsResp> resp) {

    }

    @Override
    public void error(String message) {
        SystemToast.makeTextShow(message);
    }

    @Override
    public void setPresenter(DoctorServiceGroupView presenter) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void doctorGetCode(WechatGoodsInfoResp resp) {

    }

    @Override
    public void getCodeError(String message) {

    }

    @Override
    public void serviceList(DoctorServiceGroupResp resp) {

    }

    @Override
    public void getServiceGroupInfo(ChatServiceGroupInfoResp resp) {
        if (resp != null) {
            // The description is loaded only when it is non-empty, after StringUtil.htmlImageWidth
            // has processed it; it is loaded with a null base URL.
            if (!StringUtil.isEmpty(resp.getDesc()))
                webview.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(resp.getDesc()), "text/html;charset=UTF-8", "utf-8", null);
            tv_name.setText(resp.getName());
            tv_price.setText(String.format("￥%s", resp.getPromotionPrice()));
            // Both prices are shown as given, after the ￥ prefix, with no number formatting.
            tv_old_price.setText(String.format("（原价￥%s）", resp.getPrice()));
            // setFlags replaces all paint flags with just strike-through and anti-aliasing, so the
            // old price is drawn crossed out.
            tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
    }
}
