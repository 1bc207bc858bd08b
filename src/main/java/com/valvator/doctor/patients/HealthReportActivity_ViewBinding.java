/*
 * Binds HealthReportActivity's title bar, WebView and submit button, and routes submit clicks to
 * onViewClicked. The submit view is looked up once, cast to TextView for the field, and kept in
 * healthReportSubmitView so unbind can detach its listener. unbind then nulls every field and the
 * target, after which a second call throws IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Provide views to subclasses of HealthReportActivity
 */

public class HealthReportActivity_ViewBinding<T extends HealthReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field because unbind clears that field before it removes the
   * listener.
   */
  private View healthReportSubmitView;

  @UiThread
  public HealthReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.healthReportTitle = Utils.findRequiredViewAsType(source, R.id.health_report_title, "field 'healthReportTitle'", TitleBarLayout.class);
    target.healthReportWeb = Utils.findRequiredViewAsType(source, R.id.health_report_web, "field 'healthReportWeb'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.health_report_submit, "field 'healthReportSubmit' and method 'onViewClicked'");
    target.healthReportSubmit = Utils.castView(view, R.id.health_report_submit, "field 'healthReportSubmit'", TextView.class);
    healthReportSubmitView = view;
    // DebouncingOnClickListener filters out repeated clicks in quick succession, so rapid taps
    // open the edit screen once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthReportTitle = null;
    target.healthReportWeb = null;
    target.healthReportSubmit = null;

    healthReportSubmitView.setOnClickListener(null);
    healthReportSubmitView = null;

    this.target = null;
  }
}
