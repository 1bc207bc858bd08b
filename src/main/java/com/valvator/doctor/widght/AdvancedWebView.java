/*
 * Wraps WebView so one listener hears page events while an optional client from the caller still
 * receives them afterwards. The constructor installs an internal client that forwards to both, and
 * setWebViewClient only stores the caller's client. Extra headers build up in a map sent with each
 * loadUrl. File uploads need setListener with an activity first. openFileChooser then starts a
 * picker and keeps the page's callback until the activity passes the result to onActivityResult.
 */
package com.valvator.doctor.widght;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView that tells a listener of page starts, finishes, errors and downloads, sends extra HTTP
 * headers with loadUrl, goes back in its history on back press and picks files for upload forms.
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        /**
         * A page outside the permitted hosts was asked for; no host list is set, so all pages load here.
         */
        void onExternalPageRequest(String url);
    }

    /**
     * This request code marks picker results in onActivityResult; results with any other code are
     * ignored there.
     */
    private static final int REQUEST_CODE_FILE_PICKER = 51426;

    private final Map<String, String> httpHeaders = new HashMap<>();
    private Activity activity;
    private Listener listener;
    private WebViewClient customWebViewClient;
    /**
     * Holds the page's pending upload request; each one is answered once, with a result or with
     * null.
     */
    private ValueCallback<Uri[]> fileUploadCallback;

    public AdvancedWebView(Context context) {
        this(context, null);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called because the override below only stores a client and would never install
        // this one.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) {
                    listener.onPageStarted(url, favicon);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onPageFinished(url);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onPageFinished(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (listener != null) {
                    listener.onPageError(errorCode, description, failingUrl);
                }
                if (customWebViewClient != null) {
                    customWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no client from the caller, false lets the WebView load every URL itself.
                return customWebViewClient != null && customWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (customWebViewClient != null) {
                    // The caller's client decides on SSL errors; otherwise the base client cancels
                    // the load.
                    customWebViewClient.onReceivedSslError(view, handler, error);
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (listener != null) {
                // The suggested name is the last path segment, so a URL ending /files/report.pdf
                // gives report.pdf; the content disposition is not used for it.
                String name = Uri.parse(url).getLastPathSegment();
                listener.onDownloadRequested(url, name, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * The activity starts the file picker; the listener hears of page events.
     */
    public void setListener(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The client is called after the listener; page events keep reaching the listener.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        customWebViewClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed content settings exist only from API 21, and older versions keep the default.
            getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public void setCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Per-WebView control of third-party cookies exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
        }
    }

    /**
     * The header is sent with every later loadUrl(String).
     */
    public void addHttpHeader(String name, String value) {
        // Headers cannot be removed once added, and a repeated name replaces the earlier value.
        httpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // Only this overload adds the headers; loadUrl with its own map, and links followed inside
        // the page, go without them.
        if (httpHeaders.isEmpty()) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, httpHeaders);
        }
    }

    /**
     * Opens the system file picker for a page's file input; the pick comes back through onActivityResult.
     */
    boolean openFileChooser(ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        // Without an activity no picker can start, so false is returned.
        if (activity == null) {
            return false;
        }
        if (fileUploadCallback != null) {
            // A request still waiting gets null first, so its page is not left waiting.
            fileUploadCallback.onReceiveValue(null);
        }
        fileUploadCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = params == null ? null : params.getAcceptTypes();
        intent.setType(types != null && types.length > 0 && !types[0].isEmpty() ? types[0] : "*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
        return true;
    }

    /**
     * Hands a picked file to the page that asked for it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_FILE_PICKER || fileUploadCallback == null) {
            return;
        }
        // Cancel or missing data answers null, which the page sees as no file chosen.
        Uri uri = resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        fileUploadCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Cleared so that a later result with the same request code is ignored.
        fileUploadCallback = null;
    }

    /**
     * Goes one page back when it can; true when there is no page to go back to.
     */
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            // false means the back press was handled here; true lets the caller close the screen.
            return false;
        }
        return true;
    }
}
