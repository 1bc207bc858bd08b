/*
 * Butter Knife binder for HistoryDetailActivity. Its constructor looks up every bound view by id
 * and assigns it to the matching field, and it routes clicks on the submit view to onViewClicked.
 * unbind nulls those fields and detaches the click listener.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class HistoryDetailActivity_ViewBinding<T extends HistoryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was attached to.
   */
  private View medicalSubmitView;

  @UiThread
  public HistoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.prescription_title, "field 'title'", TitleBarLayout.class);
    target.prescriptionName = Utils.findRequiredViewAsType(source, R.id.prescription_name, "field 'prescriptionName'", TextView.class);
    target.prescriptionSex = Utils.findRequiredViewAsType(source, R.id.prescription_sex, "field 'prescriptionSex'", TextView.class);
    target.prescriptionAge = Utils.findRequiredViewAsType(source, R.id.prescription_age, "field 'prescriptionAge'", TextView.class);
    target.prescriptionWeight = Utils.findRequiredViewAsType(source, R.id.prescription_weight, "field 'prescriptionWeight'", TextView.class);
    target.prescriptionPast = Utils.findRequiredViewAsType(source, R.id.prescription_past, "field 'prescriptionPast'", TextView.class);
    target.prescriptionAllergy = Utils.findRequiredViewAsType(source, R.id.prescription_allergy, "field 'prescriptionAllergy'", TextView.class);
    target.prescriptionSecondaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.prescription_secondary_diagnosis, "field 'prescriptionSecondaryDiagnosis'", RecyclerView.class);
    target.prescriptionMedical = Utils.findRequiredViewAsType(source, R.id.prescription_medical, "field 'prescriptionMedical'", RecyclerView.class);
    // The submit view is looked up once and used both as the medicalSubmit field and as the click
    // source, so it is found plainly first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.prescription_submit, "field 'medicalSubmit' and method 'onViewClicked'");
    target.medicalSubmit = Utils.castView(view, R.id.prescription_submit, "field 'medicalSubmit'", TextView.class);
    medicalSubmitView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // re-enabled, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.prescriptionName = null;
    target.prescriptionSex = null;
    target.prescriptionAge = null;
    target.prescriptionWeight = null;
    target.prescriptionPast = null;
    target.prescriptionAllergy = null;
    target.prescriptionSecondaryDiagnosis = null;
    target.prescriptionMedical = null;
    target.medicalSubmit = null;

    // Detaching the listener stops a late click from calling onViewClicked on an activity that is
    // already unbound.
    medicalSubmitView.setOnClickListener(null);
    medicalSubmitView = null;
  }
}
