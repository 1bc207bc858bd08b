/*
 * Binds ShowDescActivity's title bar, WebView and progress bar from the root view into the
 * activity's fields. It makes the tv_kefu view call onViewClicked() through a debouncing listener.
 * unbind() nulls those fields, removes the listener and forgets the target, and throws
 * IllegalStateException if called again.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ShowDescActivity_ViewBinding<T extends ShowDescActivity> implements Unbinder {
  protected T target;

  private View viewKefu;

  @UiThread
  public ShowDescActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.webview = null;
    target.mProgressBar = null;

    // Removing the listener first keeps the view from retaining the activity through the anonymous
    // listener.
    viewKefu.setOnClickListener(null);
    viewKefu = null;

    this.target = null;
  }
}
