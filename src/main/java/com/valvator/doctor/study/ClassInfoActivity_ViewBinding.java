/*
 * Binds the views of a ClassInfoActivity layout into the activity's fields and sends clicks on
 * tv_kefu to onViewClicked. unbind() undoes both. The constructor needs the layout to be in place
 * already. unbind() may run only once, because it clears target and a second call throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ClassInfoActivity_ViewBinding<T extends ClassInfoActivity> implements Unbinder {
  /**
   * Kept until unbind() so that it knows which activity's fields to clear. It is null after that.
   */
  protected T target;

  private View tvKefuView;

  @UiThread
  public ClassInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    // One lookup serves both the tvStatus field and the click handler. The view is kept in
    // tvKefuView so unbind() can detach the listener.
    View view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = Utils.castView(view, R.id.tv_kefu, "field 'tvStatus'", TextView.class);
    tvKefuView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran. Throwing here keeps the code from calling
    // setOnClickListener on the already-null tvKefuView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.webview = null;
    target.mProgressBar = null;
    target.tvStatus = null;

    tvKefuView.setOnClickListener(null);
    tvKefuView = null;

    this.target = null;
  }
}
