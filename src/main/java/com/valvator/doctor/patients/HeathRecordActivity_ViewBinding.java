/*
 * Binds HeathRecordActivity's title bar, tab layout, pager and call button, and routes call-button
 * clicks to onViewClicked with the clicked view. Each lookup fails if the id is missing or the
 * view has another type. unbind nulls the four fields, detaches the click listener through the
 * saved patientDetailsCallView reference and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Provide views to subclasses of HeathRecordActivity
 */

public class HeathRecordActivity_ViewBinding<T extends HeathRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.callTxt because unbind nulls that field before it removes the listener.
   */
  private View patientDetailsCallView;

  @UiThread
  public HeathRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.healthTitle = Utils.findRequiredViewAsType(source, R.id.health_title, "field 'healthTitle'", TitleBarLayout.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.patient_details_call, "field 'callTxt' and method 'onViewClicked'");
    target.callTxt = Utils.castView(view, R.id.patient_details_call, "field 'callTxt'", TextView.class);
    patientDetailsCallView = view;
    // The debouncing listener filters out repeated taps in quick succession, each of which would
    // otherwise call presenter.phoneCall again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.healthTitle = null;
    target.tab_layout = null;
    target.viewpager = null;
    target.callTxt = null;

    patientDetailsCallView.setOnClickListener(null);
    patientDetailsCallView = null;

    this.target = null;
  }
}
