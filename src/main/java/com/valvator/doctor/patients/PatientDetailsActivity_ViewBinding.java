/*
 * Binds PatientDetailsActivity to its layout. The constructor finds the title bar, the avatar and
 * three text views by id, stores them in the activity's fields, and wires the edit button to
 * onViewClicked. unbind reverses this by clearing the fields and the button's listener; it must
 * follow the constructor and may run only once.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientDetailsActivity_ViewBinding<T extends PatientDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it set on the edit button.
   */
  private View patientDetailsEdit;

  @UiThread
  public PatientDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.patientDetailsTitle = Utils.findRequiredViewAsType(source, R.id.patient_details_title, "field 'patientDetailsTitle'", TitleBarLayout.class);
    target.patientDetailsHead = Utils.findRequiredViewAsType(source, R.id.patient_details_head, "field 'patientDetailsHead'", CircleImageView.class);
    target.patientDetailsName = Utils.findRequiredViewAsType(source, R.id.patient_details_name, "field 'patientDetailsName'", TextView.class);
    target.patientDetailsPhone = Utils.findRequiredViewAsType(source, R.id.patient_details_phone, "field 'patientDetailsPhone'", TextView.class);
    target.patientDetailsNote = Utils.findRequiredViewAsType(source, R.id.patient_details_note, "field 'patientDetailsNote'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.patient_details_edit, "method 'onViewClicked'");
    patientDetailsEdit = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one has been handled,
    // so a double tap opens the edit screen only once.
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
    // Calling unbind twice throws here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientDetailsTitle = null;
    target.patientDetailsHead = null;
    target.patientDetailsName = null;
    target.patientDetailsPhone = null;
    target.patientDetailsNote = null;

    patientDetailsEdit.setOnClickListener(null);
    patientDetailsEdit = null;

    this.target = null;
  }
}
