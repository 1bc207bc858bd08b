/*
 * Binds the three annotated view fields of GroupDetailActivity to views found by id under a root
 * view, and clears them again on unbind. findRequiredViewAsType throws, naming the field, when a
 * view is missing or of the wrong type.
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

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    target.patientRecycle = Utils.findRequiredViewAsType(source, R.id.patient_recycle, "field 'patientRecycle'", RecyclerView.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'etPatientName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;
    target.patientRecycle = null;
    target.etPatientName = null;

    this.target = null;
  }
}
