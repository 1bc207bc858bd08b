/*
 * Connects PatientSortListActivity's fields and click handlers to its layout, then detaches them
 * in unbind. patient_type and patient_ask fill fields and send clicks to onViewClicked(View).
 * search_layout sends clicks to the no-argument onViewClicked. patient_title and patient_sift are
 * only assigned. Each click source is kept in a private field so unbind can remove its listener.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientSortListActivity_ViewBinding<T extends PatientSortListActivity> implements Unbinder {
  protected T target;

  private View patientTypeView;

  private View patientAskView;

  private View searchLayoutView;

  @UiThread
  public PatientSortListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    // Found once, cast for the field, and reused as the click source.
    view = Utils.findRequiredView(source, R.id.patient_type, "field 'patientType' and method 'onViewClicked'");
    target.patientType = Utils.castView(view, R.id.patient_type, "field 'patientType'", TextView.class);
    patientTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_ask, "field 'patientAsk' and method 'onViewClicked'");
    // patientAsk is declared as a plain View, so no cast is needed.
    target.patientAsk = view;
    patientAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.patientSift = Utils.findRequiredViewAsType(source, R.id.patient_sift, "field 'patientSift'", RelativeLayout.class);
    // search_layout has no field, and its clicks go to the overload that opens the search screen.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;
    target.patientType = null;
    target.patientAsk = null;
    target.patientSift = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    patientTypeView.setOnClickListener(null);
    patientTypeView = null;
    patientAskView.setOnClickListener(null);
    patientAskView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
