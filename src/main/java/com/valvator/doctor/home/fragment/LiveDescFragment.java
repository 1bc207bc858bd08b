/*
 * Shows a live session's start time and two HTML descriptions, one for the guest and one for the
 * session, each in its own WebView. init configures both WebViews the same way. setData then fills
 * in only the parts whose text is non-empty and leaves earlier content in place for the rest.
 */
package com.valvator.doctor.home.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LiveInfoResp;
import com.valvator.doctor.utils.StringUtil;

public class LiveDescFragment extends BaseFragment{

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.webview_person)
    WebView webviewPerson;
    @BindView(R.id.webview_live)
    WebView webviewLive;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init(View view) {

        // Both WebViews get the same settings: scripts on, a wide viewport fitted to the screen,
        // text zoomed to 250 percent, DOM storage off and UTF-8 as the default encoding.
        WebSettings webSettings = webviewPerson.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setTextZoom(250);
        webSettings.setDomStorageEnabled(false);
        webviewPerson.getSettings().setJavaScriptEnabled(true);
        webviewPerson.getSettings().setDefaultTextEncodingName("utf-8");

        WebSettings webSettingsLive = webviewLive.getSettings();
        webSettingsLive.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettingsLive.setUseWideViewPort(true);
        webSettingsLive.setLoadWithOverviewMode(true);
        webSettingsLive.setAppCacheEnabled(true);
        webSettingsLive.setTextZoom(250);
        webSettingsLive.setDomStorageEnabled(false);
        webviewLive.getSettings().setJavaScriptEnabled(true);
        webviewLive.getSettings().setDefaultTextEncodingName("utf-8");

    }

    public void setData(LiveInfoResp data){
        // Null data leaves every view unchanged.
        if(data == null){
            return;
        }
        // Each part is also skipped when its view field is null, as it is after the bindings are
        // cleared.
        if(!StringUtil.isEmpty(data.getStartDatetimeStr()) && tv_time != null){
            tv_time.setText(data.getStartDatetimeStr());
        }
        if(!StringUtil.isEmpty(data.getGuestDesc()) && webviewPerson != null){
            // The HTML passes through StringUtil.htmlImageWidth and is loaded as UTF-8 data with
            // no base URL and no history URL.
            webviewPerson.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(data.getGuestDesc()), "text/html;charset=UTF-8", "utf-8", null);
        }
        if(!StringUtil.isEmpty(data.getIntroduce()) && webviewLive != null){
            webviewLive.loadDataWithBaseURL(null, StringUtil.htmlImageWidth(data.getIntroduce()), "text/html;charset=UTF-8", "utf-8", null);
        }

    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_live_desc;
    }


}
