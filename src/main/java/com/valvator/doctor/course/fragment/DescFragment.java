/*
 * Renders a course introduction, or a content item's summary, as HTML in a WebView. init
 * configures the WebView for wide-viewport, overview-mode display with enlarged text and
 * JavaScript on. It then loads the introduction taken from the "courseInfo" JSON argument. setData
 * can later replace the page with a content item's summary. Both paths pass the HTML through
 * StringUtil.htmlImageWidth before loading.
 */
package com.valvator.doctor.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CourseContentInfo;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.utils.StringUtil;

public class DescFragment extends BaseFragment {
    @BindView(R.id.webview)
    WebView webview;
    @Override
    public int getFragmentView() {
        return R.layout.fragment_course_desc;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init(View view) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()，默认为false
        webSettings.setUseWideViewPort(true);//可任意比例缩放，大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        // Text is drawn at 250 percent of its normal size.
        webSettings.setTextZoom(250);
        webSettings.setDomStorageEnabled(false);//DOM Storage
        webview.getSettings().setJavaScriptEnabled(true); //是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
        webview.getSettings().setDefaultTextEncodingName("utf-8");

        Bundle bundle = getArguments();
        if (bundle != null) {
            CourseInfo courseInfo = new Gson().fromJson(bundle.getString("courseInfo"), CourseInfo.class);
            String postData = StringUtil.htmlImageWidth(courseInfo.getIntroduce());
            // A null base URL loads the HTML straight from the string, with no base for resolving
            // relative links.
            webview.loadDataWithBaseURL(null, postData, "text/html", "utf-8", null);
        }
    }

    public void setData(CourseContentInfo contentData) {
        // Does nothing when the summary is empty or the view is not bound yet, so the page already
        // shown stays.
        if(contentData!=null && !TextUtils.isEmpty(contentData.getSummary())){
            if (webview != null) {
                String postData = StringUtil.htmlImageWidth(contentData.getSummary());
                webview.loadDataWithBaseURL(null, postData, "text/html", "utf-8", null);
            }
        }

    }
}
