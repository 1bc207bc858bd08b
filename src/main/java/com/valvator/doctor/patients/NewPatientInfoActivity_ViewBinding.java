/*
 * Looks up the eight views of NewPatientInfoActivity's layout by id and assigns them to its
 * fields, and unbind clears them again. No click listeners are attached, so unbinding only nulls
 * fields and drops the target.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class NewPatientInfoActivity_ViewBinding<T extends NewPatientInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewPatientInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. A missing id or a view of a different class fails
    // construction, with the quoted field name in the error.
    target.recycleTitle = Utils.findRequiredViewAsType(source, R.id.recycle_title, "field 'recycleTitle'", TitleBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvMedicalHistory = Utils.findRequiredViewAsType(source, R.id.tv_medical_history, "field 'tvMedicalHistory'", TextView.class);
    target.tvAllergyFood = Utils.findRequiredViewAsType(source, R.id.tv_allergy_food, "field 'tvAllergyFood'", TextView.class);
    target.tvAllergyMedicine = Utils.findRequiredViewAsType(source, R.id.tv_allergy_medicine, "field 'tvAllergyMedicine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvWeight = null;
    target.tvMedicalHistory = null;
    target.tvAllergyFood = null;
    target.tvAllergyMedicine = null;

    // Dropping the target releases the activity and makes the check above reject any later call.
    this.target = null;
  }
}
