/*
 * Binds the label editor's view fields to views in the inflated layout and later clears them. The
 * constructor looks up each id in source; findRequiredViewAsType throws when a view is missing or
 * has the wrong type. unbind nulls every field and then drops the target, so a second unbind call
 * throws.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class EditPatientLabelsActivity_ViewBinding<T extends EditPatientLabelsActivity> implements Unbinder {
  /**
   * Activity whose fields are assigned. It becomes null after unbind, which is how repeat calls
   * are detected.
   */
  protected T target;

  @UiThread
  public EditPatientLabelsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    target.recyclerViewHasLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_has_label, "field 'recyclerViewHasLabel'", RecyclerView.class);
    target.recyclerViewAllLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_all_label, "field 'recyclerViewAllLabel'", RecyclerView.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    // viewLine is declared as a plain View, so no type check is done for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.linPopWindow = Utils.findRequiredViewAsType(source, R.id.lin_popwindow, "field 'linPopWindow'", LinearLayout.class);
    target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;
    target.recyclerViewHasLabel = null;
    target.recyclerViewAllLabel = null;
    target.etLabel = null;
    target.viewLine = null;
    target.nestedScrollView = null;
    target.linPopWindow = null;
    target.recyclerViewLabel = null;

    this.target = null;
  }
}
