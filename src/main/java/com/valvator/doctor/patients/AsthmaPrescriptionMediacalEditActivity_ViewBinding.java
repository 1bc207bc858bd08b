/*
 * Connects each annotated field of the edit screen to its view in the layout, and sends clicks on
 * the frequency, usage and add views to onViewClicked. The constructor looks up every view by id
 * and fails if one is missing or of the wrong type. It keeps the three clickable views so unbind
 * can detach their listeners. unbind must run only once; it clears the screen's view fields, the
 * listeners and its own target.
 */
package com.valvator.doctor.patients;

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

public class AsthmaPrescriptionMediacalEditActivity_ViewBinding<T extends AsthmaPrescriptionMediacalEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View addView;

  private View frequencyView;

  private View usingView;

  @UiThread
  public AsthmaPrescriptionMediacalEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.prescriptionMedicalTitle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_title, "field 'prescriptionMedicalTitle'", TitleBarLayout.class);
    target.prescriptionMedicalName = Utils.findRequiredViewAsType(source, R.id.prescription_medical_name, "field 'prescriptionMedicalName'", TextView.class);
    target.prescriptionMedicalSingle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single, "field 'prescriptionMedicalSingle'", EditText.class);
    target.prescriptionMedicalSingleUnit = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single_unit, "field 'prescriptionMedicalSingleUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency' and method 'onViewClicked'");
    target.prescriptionMedicalFrequency = Utils.castView(view, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency'", TextView.class);
    frequencyView = view;
    // A debouncing listener drops clicks that come in quick succession, so a double tap opens one
    // selector or submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing' and method 'onViewClicked'");
    target.prescriptionMedicalUsing = Utils.castView(view, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing'", TextView.class);
    usingView = view;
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
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prescription_medical_add, "method 'onViewClicked'");
    addView = view;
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
    // A second call finds target already null and throws instead of clearing again.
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
    target.tvTips = null;

    // Removing the listeners lets the views stop holding the screen through these click handlers.
    frequencyView.setOnClickListener(null);
    frequencyView = null;
    usingView.setOnClickListener(null);
    usingView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
