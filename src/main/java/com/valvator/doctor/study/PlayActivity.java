/*
 * Displays a web page in a WebView that can switch into full-screen video, under a title bar.
 * start() puts the URL and an optional title into the intent, and init() reads them back. init()
 * then configures playWeb: a link-routing client, a chrome client that moves video between two
 * layouts, and a JavaScript bridge named control. Only after that does it load the URL. The page
 * can call back through the bridge methods, and the lifecycle overrides pause, resume and finally
 * destroy the WebView, after which playWeb is null.
 */
package com.valvator.doctor.study;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.valvator.doctor.R;
import com.valvator.doctor.utils.AndroidBug5497Workaround;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.widght.AdvancedWebView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.VideoEnabledWebChromeClient;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class PlayActivity extends BaseActivity implements AdvancedWebView.Listener {
    private static final String TAG = "WebViewActivity";
    /**
     * 网址
     */
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";

    /**
     * 链接地址
     */
    private String url = null;
    private String title=null;
    @BindView(R.id.play_title)
    TitleBarLayout playTitle;
    @BindView(R.id.play_web)
    AdvancedWebView playWeb;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;

    /**
     * Kept as a field because the full-screen toggle listener is attached after construction and
     * the same instance is then installed on playWeb.
     */
    private VideoEnabledWebChromeClient mWebChromeClient;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        playTitle.setLeftImage(R.mipmap.ic_back_w, v -> {
                finish();
        });
        // Inflated with no parent and handed to the chrome client as its loading view.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        url = getIntent().getStringExtra(URL);
        title=getIntent().getStringExtra(TITLE);
        // start() callers may pass a null or empty title; in that case the title bar keeps
        // whatever its layout defines.
        if (!TextUtils.isEmpty(title)){
            playTitle.setTitle(title);
        }
        // Registers this activity for the page-started, finished, error, download and
        // external-page callbacks implemented below.
        playWeb.setListener(this, this);
        playWeb.setGeolocationEnabled(false);
        // Allows an HTTPS page to pull in HTTP resources, such as video sources served over plain
        // HTTP.
        playWeb.setMixedContentAllowed(true);
        playWeb.setCookiesEnabled(true);
        playWeb.setThirdPartyCookiesEnabled(true);

        // Installed before loadUrl so that the very first navigation already goes through
        // InsideWebViewClient's scheme routing.
        playWeb.setWebViewClient(new InsideWebViewClient());
        // Both layouts, the loading view and the WebView are passed in so the client can move
        // video between them; the empty onProgressChanged means load progress is not shown
        // anywhere.
        mWebChromeClient=new VideoEnabledWebChromeClient(nonVideoLayout,videoLayout,loadingView,playWeb) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        };
        // Entering full screen hides the status bar, keeps the screen on and removes the
        // status-bar top padding; leaving clears both flags, restores the padding and light status
        // bar, then runs activePage().
        mWebChromeClient.setOnToggledFullscreen(fullscreen -> {
            // The first child of android.R.id.content is this activity's inflated layout, the same
            // view that setStateBarColor pads.
            ViewGroup allContainer = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                //noinspection all
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                allContainer.getChildAt(0).setPadding(0, 0, 0, 0);

            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                //noinspection all
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                StatusBarUtil2.setStatusBarLightMode(true,this);
                allContainer.getChildAt(0).setPadding(0, StatusBarUtil.getStatusBarOffsetPx(PlayActivity.this), 0, 0);
                activePage();
            }
        });
        playWeb.setWebChromeClient(mWebChromeClient);

        // Exposes every @JavascriptInterface method below to page script under the name control,
        // for example control.goExamResult('42') opens the exam result screen.
        playWeb.addJavascriptInterface(this, "control");
        // setMediaPlaybackRequiresUserGesture exists from API 17; without it the page could not
        // start video without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            playWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        WebSettings webSetting = playWeb.getSettings();
        webSetting.setJavaScriptEnabled(true);
        playWeb.addHttpHeader("X-Requested-With", "");
        playWeb.loadUrl(url);
    }

    /**
     * Briefly shows the loading message, then hides it after a 20 ms timer; the subscription is
     * added to compositeDisposable so it is tracked with the activity's other subscriptions.
     */
    private void activePage() {
        showLoadingMsg("");
        compositeDisposable.add(Observable.timer(20L,TimeUnit.MILLISECONDS).subscribe((Consumer<Long>) aLong -> {
            hideLoadingMsg();
        }));
    }

    @Override
    public void setStateBarColor(Activity mActivity) {
        ViewGroup allContainer = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        allContainer.getChildAt(0).setPadding(0, StatusBarUtil.getStatusBarOffsetPx(mActivity), 0, 0);
        StatusBarUtil.from(this).setLightStatusBar(true).process();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        // resumeTimers and pauseTimers act on every WebView in the process, so each onResume must
        // be paired with the pause in onPause.
        playWeb.onResume();
        playWeb.resumeTimers();
        super.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        playWeb.onPause();
        playWeb.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (playWeb != null) {
            // Loading an empty document first stops any playing media or running script before the
            // view is torn down.
            playWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            playWeb.clearHistory();

            // The WebView is detached from its parent before destroy(); playWeb is then nulled,
            // which is why the page callbacks check for null.
            ViewGroup parent = (ViewGroup) playWeb.getParent();
            parent.removeView(playWeb);
            playWeb.destroy();
            playWeb = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to playWeb after the base handling.
        playWeb.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity's default back handling, which finishes it, runs only when
        // playWeb.onBackPressed() returns true.
        if (!playWeb.onBackPressed()) { return; }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        // The WebView stays invisible while a page loads and becomes visible again in
        // onPageFinished.
        if (playWeb != null) playWeb.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        if (playWeb != null) playWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Page errors are only logged; nothing is shown to the user.
        Log.e(TAG, "onPageError(errorCode = "+errorCode+",  description = "+description+",  failingUrl = "+failingUrl+")");
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Download requests are only logged; no file is fetched.
        Log.i(TAG, "onDownloadRequested(url = "+url+",  suggestedFilename = "+suggestedFilename+",  mimeType = "+mimeType+",  contentLength = "+contentLength+",  contentDisposition = "+contentDisposition+",  userAgent = "+userAgent+")");
    }

    @Override
    public void onExternalPageRequest(String url) {
        // The URL is both shown as a toast and logged.
        String m = "onExternalPageRequest(url = "+url+")";
        SystemToast.makeTextShow(m);
        Log.i(TAG, m);
    }

    /**
     * title may be null; init() then leaves the title bar unchanged.
     */
    public static final void start(Context context,String url,String title){
        Intent intent=new Intent(context,PlayActivity.class);
        intent.putExtra(URL,url);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    /**
     * Keeps http and https navigation inside playWeb, hands every other scheme to an outside app,
     * and refuses pages with certificate errors.
     */
    private class InsideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL returns false, leaving the load to the WebView's default handling.
            if (url == null) return false;
            // startActivity throws when no app handles the scheme; the catch still returns true,
            // so the link is dropped instead of being loaded in the WebView.
            try {
                // Non-web schemes are handed to other apps
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // The URL is loaded in the same view, and returning true marks the navigation as
            // handled here.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load; nothing is logged or shown.
            handler.cancel();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
        }
    }

    /**
     * Bridge methods are called by page script on a thread other than the UI thread.
     */
    @JavascriptInterface
    public void goBack(){
        finish();
    }
    @JavascriptInterface
    public void goExamResult(String recordId){
        // recordId is passed through from the page unchanged.
        ExamResultActivity.start(this,recordId);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // View changes must happen on the UI thread, so the title update is posted there instead
        // of running on the bridge thread.
        runOnUiThread(() -> playTitle.setTitle(title));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_play;
    }
}
