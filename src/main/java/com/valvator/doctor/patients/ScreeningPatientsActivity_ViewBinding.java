/*
 * Connects ScreeningPatientsActivity's fields to views in a layout and routes clicks on the reset
 * and submit buttons to its onViewClicked, which switches on the view id. The constructor finds
 * each view by id, and a missing or wrongly typed view makes the lookup fail. It keeps references
 * to the two button views so unbind() can remove their listeners, then clears every field and the
 * target.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ScreeningPatientsActivity_ViewBinding<T extends ScreeningPatientsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind() can detach the click listener from this view.
   */
  private View screeningPatientResetView;

  private View screeningPatientSubmitView;

  @UiThread
  public ScreeningPatientsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.screeningPatientTitle = Utils.findRequiredViewAsType(source, R.id.screening_patient_title, "field 'screeningPatientTitle'", TitleBarLayout.class);
    target.screeningPatientMin = Utils.findRequiredViewAsType(source, R.id.screening_patient_min, "field 'screeningPatientMin'", EditText.class);
    target.screeningPatientMax = Utils.findRequiredViewAsType(source, R.id.screening_patient_max, "field 'screeningPatientMax'", EditText.class);
    target.screeningPatientBoy = Utils.findRequiredViewAsType(source, R.id.screening_patient_boy, "field 'screeningPatientBoy'", RadioButton.class);
    target.screeningPatientGirl = Utils.findRequiredViewAsType(source, R.id.screening_patient_girl, "field 'screeningPatientGirl'", RadioButton.class);
    target.screeningPatientAll = Utils.findRequiredViewAsType(source, R.id.screening_patient_all, "field 'screeningPatientAll'", RadioButton.class);
    // Both buttons share one handler; the view passed in tells onViewClicked which one was
    // pressed.
    view = Utils.findRequiredView(source, R.id.screening_patient_reset, "method 'onViewClicked'");
    screeningPatientResetView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is let
    // through again, so a fast double tap does not post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screening_patient_submit, "method 'onViewClicked'");
    screeningPatientSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screeningPatientTitle = null;
    target.screeningPatientMin = null;
    target.screeningPatientMax = null;
    target.screeningPatientBoy = null;
    target.screeningPatientGirl = null;
    target.screeningPatientAll = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    screeningPatientResetView.setOnClickListener(null);
    screeningPatientResetView = null;
    screeningPatientSubmitView.setOnClickListener(null);
    screeningPatientSubmitView = null;

    this.target = null;
  }
}
