/*
 * Binds ShowSpecialActivity's title bar, text view, progress bar and WebView from the root view,
 * and routes debounced clicks on tv_kefu to onViewClicked(). Every lookup is required, so the
 * layout must supply all these ids even though the activity hides the web views. unbind() reverses
 * the binding once; a second call throws IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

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

public class ShowSpecialActivity_ViewBinding<T extends ShowSpecialActivity> implements Unbinder {
  protected T target;

  private View viewKefu;

  @UiThread
  public ShowSpecialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleBarLayout.class);
    // Throws, with the quoted field name in its message, if tv_context is absent or is not a
    // TextView.
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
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
    target.tvContext = null;
    target.mProgressBar = null;
    target.webview = null;

    // The listener is detached before the reference is dropped so the view stops holding the
    // activity through it.
    viewKefu.setOnClickListener(null);
    viewKefu = null;

    this.target = null;
  }
}
