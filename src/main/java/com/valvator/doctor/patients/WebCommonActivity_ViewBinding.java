/*
 * Connects WebCommonActivity to its layout. The constructor looks up the title bar, the WebView
 * and the progress bar by id and stores them typed in the activity's fields. unbind nulls all
 * three fields once, and a second call throws.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class WebCommonActivity_ViewBinding<T extends WebCommonActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebCommonActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    target.patientWeb = Utils.findRequiredViewAsType(source, R.id.patient_web, "field 'patientWeb'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    T target2 = this.target;
    target2.patientTitle = null;
    target2.patientWeb = null;
    target2.mProgressBar = null;

    this.target = null;
  }
}
