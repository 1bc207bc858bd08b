/*
 * Binds PatientManageActivity's title bar, recycler and name field by id and type into its fields.
 * It attaches debouncing click listeners to the service and custom group rows, and both call
 * onViewClicked with the clicked view. The row views are kept only for unbind, which clears the
 * fields, detaches both listeners and nulls the target, and throws if run twice.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientManageActivity_ViewBinding<T extends PatientManageActivity> implements Unbinder {
  protected T target;

  private View relServiceView;

  private View relCustomView;

  @UiThread
  public PatientManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both rows; each listener is attached before the next lookup
    // overwrites the local.
    View view;
    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    target.patientRecycle = Utils.findRequiredViewAsType(source, R.id.patient_recycle, "field 'patientRecycle'", RecyclerView.class);
    target.etPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'etPatientName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rel_service, "method 'onViewClicked'");
    relServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so that the target's switch can tell the two rows apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_custom, "method 'onViewClicked'");
    relCustomView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;
    target.patientRecycle = null;
    target.etPatientName = null;

    relServiceView.setOnClickListener(null);
    relServiceView = null;
    relCustomView.setOnClickListener(null);
    relCustomView = null;

    this.target = null;
  }
}
