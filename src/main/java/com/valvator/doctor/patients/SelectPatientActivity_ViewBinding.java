/*
 * Connects SelectPatientActivity's title bar, search box and list fields to their views by id.
 * Each lookup fails when a view is missing or of the wrong type, and unbind() sets all three
 * fields back to null.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SelectPatientActivity_ViewBinding<T extends SelectPatientActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectPatientActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'etPatientName'", EditText.class);
    target.patientRecycle = Utils.findRequiredViewAsType(source, R.id.patient_recycle, "field 'patientRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works once; after it target is null and another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;
    target.etPatientName = null;
    target.patientRecycle = null;

    this.target = null;
  }
}
