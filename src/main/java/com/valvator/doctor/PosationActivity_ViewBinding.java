/*
 * Connects PosationActivity's title bar to the layout and sends clicks on the four role options to
 * its onViewClicked. The options are looked up only to attach listeners, so the activity keeps no
 * fields for them, and unbind removes those listeners once.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.widght.TitleBarLayout;

public class PosationActivity_ViewBinding<T extends PosationActivity> implements Unbinder {
  protected T target;

  private View viewPositionDoctor;

  private View viewPositionSchool;

  private View viewPositionPharmacist;

  private View viewPositionNurse;

  /**
   * Each lookup throws if its id is missing, and the quoted text names the field or method in the
   * error.
   */
  @UiThread
  public PosationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.posationTitle = Utils.findRequiredViewAsType(source, R.id.posation_title, "field 'posationTitle'", TitleBarLayout.class);
    // Role options are bound only by their listener; this field is the sole reference to each
    // view, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.position_doctor, "method 'onViewClicked'");
    viewPositionDoctor = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens only one form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_school, "method 'onViewClicked'");
    viewPositionSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_pharmacist, "method 'onViewClicked'");
    viewPositionPharmacist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.position_nurse, "method 'onViewClicked'");
    viewPositionNurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, since the first call clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The title bar is the only field set on the activity, so it is the only one cleared here.
    target.posationTitle = null;

    viewPositionDoctor.setOnClickListener(null);
    viewPositionDoctor = null;
    viewPositionSchool.setOnClickListener(null);
    viewPositionSchool = null;
    viewPositionPharmacist.setOnClickListener(null);
    viewPositionPharmacist = null;
    viewPositionNurse.setOnClickListener(null);
    viewPositionNurse = null;

    this.target = null;
  }
}
