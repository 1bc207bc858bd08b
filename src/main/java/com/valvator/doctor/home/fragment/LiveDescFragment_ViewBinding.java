/*
 * Looks up the time text view and the two WebViews in LiveDescFragment's layout and assigns them
 * to its fields; unbind sets them back to null. A missing id makes the constructor throw, and a
 * second unbind throws because target was already cleared.
 */
package com.valvator.doctor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class LiveDescFragment_ViewBinding<T extends LiveDescFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveDescFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.webviewPerson = Utils.findRequiredViewAsType(source, R.id.webview_person, "field 'webviewPerson'", WebView.class);
    target.webviewLive = Utils.findRequiredViewAsType(source, R.id.webview_live, "field 'webviewLive'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once cleared, setData's null checks skip these views.
    target.tv_time = null;
    target.webviewPerson = null;
    target.webviewLive = null;

    this.target = null;
  }
}
