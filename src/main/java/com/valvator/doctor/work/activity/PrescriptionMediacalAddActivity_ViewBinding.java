/*
 * Binds PrescriptionMediacalAddActivity's views: the constructor assigns each bound field from the
 * source view by id and attaches click listeners that forward to onViewClicked for the frequency,
 * usage and add views. The three clickable views are kept in fields so unbind can detach their
 * listeners after nulling the activity's view fields. unbind may run once per binding; a second
 * call throws because target is already null.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PrescriptionMediacalAddActivity_ViewBinding<T extends PrescriptionMediacalAddActivity> implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener from this view.
   */
  private View frequencyClickView;

  private View usingClickView;

  private View addClickView;

  @UiThread
  public PrescriptionMediacalAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has the wrong type.
    target.prescriptionMedicalTitle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_title, "field 'prescriptionMedicalTitle'", TitleBarLayout.class);
    target.prescriptionMedicalName = Utils.findRequiredViewAsType(source, R.id.prescription_medical_name, "field 'prescriptionMedicalName'", TextView.class);
    target.prescriptionMedicalSingle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single, "field 'prescriptionMedicalSingle'", EditText.class);
    target.prescriptionMedicalSingleUnit = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single_unit, "field 'prescriptionMedicalSingleUnit'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency' and method 'onViewClicked'");
    target.prescriptionMedicalFrequency = Utils.castView(view, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency'", TextView.class);
    frequencyClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not open the
    // selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing' and method 'onViewClicked'");
    target.prescriptionMedicalUsing = Utils.castView(view, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing'", TextView.class);
    usingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.prescriptionMedicalDay = Utils.findRequiredViewAsType(source, R.id.prescription_medical_day, "field 'prescriptionMedicalDay'", EditText.class);
    target.prescriptionMedicalTotal = Utils.findRequiredViewAsType(source, R.id.prescription_medical_total, "field 'prescriptionMedicalTotal'", TextView.class);
    target.prescriptionMedicalTotalUnit = Utils.findRequiredViewAsType(source, R.id.prescription_medical_total_unit, "field 'prescriptionMedicalTotalUnit'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.prescriptionMedicalScroll = Utils.findRequiredViewAsType(source, R.id.prescription_medical_scroll, "field 'prescriptionMedicalScroll'", ScrollView.class);
    target.prescriptionMedicalNote = Utils.findRequiredViewAsType(source, R.id.prescription_medical_note, "field 'prescriptionMedicalNote'", EditText.class);
    // The add button has no field on the activity, only a click binding.
    view = Utils.findRequiredView(source, R.id.prescription_medical_add, "method 'onViewClicked'");
    addClickView = view;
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
    // Guards against a second unbind after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prescriptionMedicalTitle = null;
    target.prescriptionMedicalName = null;
    target.prescriptionMedicalSingle = null;
    target.prescriptionMedicalSingleUnit = null;
    target.prescriptionMedicalFrequency = null;
    target.prescriptionMedicalUsing = null;
    target.prescriptionMedicalDay = null;
    target.prescriptionMedicalTotal = null;
    target.prescriptionMedicalTotalUnit = null;
    target.recycler = null;
    target.prescriptionMedicalScroll = null;
    target.prescriptionMedicalNote = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    frequencyClickView.setOnClickListener(null);
    frequencyClickView = null;
    usingClickView.setOnClickListener(null);
    usingClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    this.target = null;
  }
}
