/*
 * Plays a live-stream page inside an AdvancedWebView and reports viewing time while the screen is
 * visible. init reads the id, URL and title extras, configures the web view, attaches a chrome
 * client that moves video into videoLayout for fullscreen, and loads the URL. While resumed, a
 * 30-second RxJava interval sends the stored id map to LiveTimePresenter; onStop clears that
 * subscription and the next onResume starts a fresh one. The inner WebViewClient keeps http and
 * https links in the web view, hands other schemes to the system and cancels loads with SSL
 * errors.
 */
package com.valvator.doctor.home;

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
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quamevik.baselibrary.util.StatusBarUtil2;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.presenter.live.LiveTimePresenter;
import com.valvator.doctor.presenter.live.LiveView;
import com.valvator.doctor.utils.AndroidBug5497Workaround;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.widght.AdvancedWebView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.VideoEnabledWebChromeClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LiveActivity extends BaseActivity implements LiveView, AdvancedWebView.Listener {

    @BindView(R.id.play_title)
    TitleBarLayout playTitle;
    @BindView(R.id.play_web)
    AdvancedWebView playWeb;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    /**
     * Created in init from nonVideoLayout, videoLayout, the inflated loading view and playWeb; its
     * fullscreen callback drives the window changes below.
     */
    private VideoEnabledWebChromeClient mWebChromeClient;
    private LiveTimePresenter presenter;
    private static final String TAG = "WebViewActivity";
    private static final String URL = "URL";
    private static final String TITLE = "TITLE";
    private String url = null;
    private String title = null;
    private static final String ID = "ID";
    /**
     * Body of the watch-time report: filled once in init with key "id" and reused by every
     * interval tick.
     */
    private final HashMap<String,Object> param = new HashMap<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_play;
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    protected void init(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        presenter = new LiveTimePresenter(this);
        getLifecycle().addObserver(presenter);
        // A missing ID extra yields 0, which is still put in param and reported.
        int id = getIntent().getIntExtra(ID,0);
        param.put("id",id);
        playTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        // Inflated with no parent; it is handed to the chrome client rather than added to this
        // layout.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        url = getIntent().getStringExtra(URL);
        title = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(title)) {
            playTitle.setTitle(title);
        }
        playWeb.setListener(this, this);
        playWeb.setGeolocationEnabled(false);
        playWeb.setMixedContentAllowed(true);
        playWeb.setCookiesEnabled(true);
        playWeb.setThirdPartyCookiesEnabled(true);
        // InsideWebViewClient decides link routing and SSL failure handling for this page.
        playWeb.setWebViewClient(new InsideWebViewClient());
        mWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, playWeb)
        {
            // Progress updates are ignored on this screen.
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        // Runs when the chrome client enters or leaves fullscreen video;
        // windowContent.getChildAt(0) is the activity's root layout, whose top padding leaves room
        // for the status bar outside fullscreen.
        mWebChromeClient.setOnToggledFullscreen(fullscreen -> {
            ViewGroup windowContent = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);

            if (fullscreen) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Fullscreen hides the status bar and keeps the display on for the whole video;
                // padding drops to 0 so the video reaches the top edge.
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

                windowContent.getChildAt(0).setPadding(0, 0, 0, 0);

            } else {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clearing with &= ~flag removes only these two bits and keeps any other window
                // flags.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                getWindow().setAttributes(attrs);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                StatusBarUtil2.setStatusBarLightMode(true, this);
                // Restores the same top offset that setStateBarColor applies, so the layout sits
                // below the status bar again.
                windowContent.getChildAt(0).setPadding(0, StatusBarUtil.getStatusBarOffsetPx(this), 0, 0);
                activePage();
            }

        });
        playWeb.setWebChromeClient(mWebChromeClient);
        // setMediaPlaybackRequiresUserGesture exists from API 17, hence the guard; with false,
        // media in the page may start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            playWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        playWeb.getSettings().setJavaScriptEnabled(true);
        // Registers an empty X-Requested-With header with AdvancedWebView for its page loads.
        playWeb.addHttpHeader("X-Requested-With", "");
        playWeb.loadUrl(url);
    }

    /**
     *  Shows a short loading overlay after leaving fullscreen.
     */
    private void activePage() {
        // The hiding timer is added to compositeDisposable, which onResume and onStop clear, so it
        // shares that lifetime.
        showLoadingMsg("");
        compositeDisposable.add(Observable
                .timer(20, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> hideLoadingMsg()));
    }

    @Override
    public void setStateBarColor(Activity mActivity) {
        // Offsets the root layout by the status bar height, then requests dark status bar icons
        // through setLightStatusBar(true).
        ViewGroup windowContent = (ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        windowContent.getChildAt(0).setPadding(0, StatusBarUtil.getStatusBarOffsetPx(mActivity), 0, 0);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .process();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        // resumeTimers is process-wide and undoes the pauseTimers call made in onPause.
        playWeb.onResume();
        playWeb.resumeTimers();
        super.onResume();
        // Clearing first drops any earlier interval, so only one report stream runs per resume;
        // the first report comes 30 s after resuming, not immediately.
        compositeDisposable.clear();
        // Reports the watch time every 30 seconds while visible
        compositeDisposable.add(
                Observable
                .interval(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong1 -> saveLiveRecord())
        );
    }

    private void saveLiveRecord() {
        presenter.statisticsLiveTime(param);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the watch-time reports once the screen is no longer visible; the next onResume
        // restarts them.
        compositeDisposable.clear();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        playWeb.onPause();
        // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
        // one.
        playWeb.pauseTimers();

        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if (playWeb != null) {

            // Blanks the page and history, then detaches the view from its parent before
            // destroy(); playWeb is nulled so the page callbacks below skip it.
            playWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            playWeb.clearHistory();

            ((ViewGroup) playWeb.getParent()).removeView(playWeb);
            playWeb.destroy();
            playWeb = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // AdvancedWebView receives activity results as well, after super.
        playWeb.onActivityResult(requestCode, resultCode, intent);
    }
    @Override
    public void onBackPressed() {
        // super runs only when playWeb.onBackPressed() returns true; on false the press is
        // consumed and the activity stays open.
        if (!playWeb.onBackPressed()) { return; }
        super.onBackPressed();
    }
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if(playWeb != null) {
            // The page stays invisible from each load start until onPageFinished shows it again.
            playWeb.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if(playWeb != null){
            playWeb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Log.e(TAG, "onPageError(errorCode = " + errorCode + ",  description = " + description + ",  failingUrl = " + failingUrl + ")");
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        Log.i(TAG, "onDownloadRequested(url = " + url + ",  suggestedFilename = " + suggestedFilename + ",  mimeType = " + mimeType + ",  contentLength = " + contentLength + ",  contentDisposition = " + contentDisposition + ",  userAgent = " + userAgent + ")");

    }

    @Override
    public void onExternalPageRequest(String url) {
        String msg = "onExternalPageRequest(url = "+url+")";
        // Shows the external URL in a toast and logs it; no navigation happens here.
        SystemToast.makeTextShow(msg);
        Log.i(TAG, msg);

    }

    private class InsideWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL returns false, leaving the load to the web view.
            if (url == null) {
                return false;
            }
            try {
                // Any scheme other than http or https, such as tel: or mailto:, is opened through
                // an ACTION_VIEW intent; if startActivity throws, the catch still returns true and
                // the link is dropped.
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                // Otherwise allow the OS to handle things like tel, mailto, etc.
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception ignored) {
                return true;
            }
            // http and https links load in this same web view; returning true tells WebView the
            // client has handled the URL.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error aborts the load instead of proceeding.
            handler.cancel();
        }
    }

    /**
     * The id goes into param for the reports, url is loaded, and title is shown in the title bar
     * when non-empty.
     */
    public static final void start(Context context, int id, String url, String title) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    /**
     * These LiveView callbacks are left empty; the presenter is used here only for time reporting.
     */
    @Override
    public void setPresenter(LiveView presenter) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {

    }

    @Override
    public void liveList(BBDPageListEntity<LiveListResp> data) {

    }

}
