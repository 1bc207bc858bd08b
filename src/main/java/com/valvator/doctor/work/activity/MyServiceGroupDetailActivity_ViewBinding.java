/*
 * Connects six fields of MyServiceGroupDetailActivity to their views: the title bar, the web view,
 * the progress bar and the three text views. Each lookup uses findRequiredViewAsType, which throws
 * if the view is missing from the layout or has another type. So a layout without any one of these
 * ids fails during binding rather than later. unbind nulls all six fields and throws on a second
 * call.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyServiceGroupDetailActivity_ViewBinding<T extends MyServiceGroupDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyServiceGroupDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If the title lookup throws, the fields below it are left unset.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fields are released after target is nulled, so a second unbind fails fast at the null
    // check.
    this.target = null;

    target.title_layout = null;
    target.webview = null;
    target.mProgressBar = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_old_price = null;
  }
}
