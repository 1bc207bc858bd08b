/*
 * Binds DescFragment's webview field to the WebView with id webview in source, and unbind clears
 * it. A missing view or a wrong type throws at construction, and a repeated unbind throws
 * IllegalStateException.
 */
package com.valvator.doctor.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class DescFragment_ViewBinding<T extends DescFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DescFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
