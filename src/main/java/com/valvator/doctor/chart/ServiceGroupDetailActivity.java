/*
 * start packs the title and the id as a string into the intent. init reads them back, sets up the
 * WebView and asks ServiceGroupPresenter for the info. The presenter then calls back into
 * getServiceGroupInfo or error. Those two are the only callbacks with a body: the list callback
 * and the loading hooks do nothing.
 */
package com.valvator.doctor.chart;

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

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.ChatServiceGroupResp;
import com.valvator.doctor.presenter.ServiceGroupPresenter;
import com.valvator.doctor.presenter.ServiceGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Detail of a signing service package (/cloud/backend/goods/info): HTML description, name,
 * promotion price and the struck-through original price. Opened from the package list (type 1)
 * and from a package card in chat (type 0); both show the same.
 */
public class ServiceGroupDetailActivity extends CommonActivity implements ServiceGroupView {

    /**
     * Intent extra keys shared by start and init.
     */
    private static final String TITLE = "TITLE";
    private static final String ID = "ID";

    private ProgressBar progressBar;
    private WebView webview;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvOldPrice;

    /**
     * id goes in as a String and init parses it with Integer.parseInt, so it must be a decimal
     * integer such as "42"; any other value, or a missing extra, throws there.
     */
    public static void start(Context context, String title, String id, int type) {
        Intent intent = new Intent(context, ServiceGroupDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        TitleBarLayout title = findViewById(R.id.title_layout);
        progressBar = findViewById(R.id.web_progress);
        webview = findViewById(R.id.webview);
        tvName = findViewById(R.id.tv_name);
        tvPrice = findViewById(R.id.tv_price);
        tvOldPrice = findViewById(R.id.tv_old_price);
        title.setTitle(getIntent().getStringExtra(TITLE));
        title.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are on for the HTML description; the wide viewport with
        // overview mode fits wide content to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress reaches 100 and shows again at any lower value; at
                // 40, for example, it is visible and set to 40.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        ServiceGroupPresenter presenter = new ServiceGroupPresenter(this);
        // Ties the presenter to this activity's lifecycle before the request goes out.
        getLifecycle().addObserver(presenter);
        presenter.getServiceGroupInfo(Integer.parseInt(getIntent().getStringExtra(ID)));
    }

    @Override
    public void getServiceGroupInfo(ChatServiceGroupInfoResp resp) {
        // On a null response nothing is filled, so only the title shows.
        if (resp == null) return;
        if (!StringUtil.isEmpty(resp.getDesc())) {
            // A null base URL loads the HTML as data after StringUtil.htmlImageWidth is applied.
            // An empty description skips this, and the WebView stays blank.
            webview.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(resp.getDesc()), "text/html;charset=UTF-8", "utf-8", null);
        }
        tvName.setText(resp.getName());
        // Prices are inserted as given; String.format prints a null price as "null" after the
        // sign.
        tvPrice.setText(String.format("￥%s", resp.getPromotionPrice()));
        tvOldPrice.setText(String.format("（原价￥%s）", resp.getPrice()));
        // setFlags replaces all paint flags, so anti-alias has to be listed next to strike-through
        // or it would be lost.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void serviceList(BBDPageListEntity<ChatServiceGroupResp> result) {

    }

    @Override
    public void error(String message) {
        // Shows the presenter's message as a toast.
        SystemToast.makeTextShow(message);
    }

    @Override
    public void setPresenter(ServiceGroupView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
