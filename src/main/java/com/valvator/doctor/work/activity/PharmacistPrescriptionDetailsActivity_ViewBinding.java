/*
 * Looks up each view of the prescription details screen under a given root view and stores it in
 * the matching field of a PharmacistPrescriptionDetailsActivity, then clears those fields again in
 * unbind. The constructor does every lookup at once and stops at the first id that is absent or of
 * the wrong type. unbind nulls the same thirty fields and then drops the target, so each binding
 * can be cleared only once.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * The type parameter lets this binding fill the fields of PharmacistPrescriptionDetailsActivity or
 * of any subclass of it, since the fields are set through T.
 */
public class PharmacistPrescriptionDetailsActivity_ViewBinding<T extends PharmacistPrescriptionDetailsActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null value marks a binding that has
   * already been cleared and is what unbind checks.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout holding all thirty ids is in place under source,
   * because each lookup searches that view tree and none of them is optional.
   */
  @UiThread
  public PharmacistPrescriptionDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
    // id is missing or the view is not of the given class. A failure partway leaves the fields
    // assigned before it already set.
    target.prescriptionDetailsBtn = Utils.findRequiredViewAsType(source, R.id.prescription_details_btn, "field 'prescriptionDetailsBtn'", TextView.class);
    target.prescriptionDetailsTitle = Utils.findRequiredViewAsType(source, R.id.prescription_details_title, "field 'prescriptionDetailsTitle'", TitleBarLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.prescription_details_scroll, "field 'scroll'", ScrollView.class);
    target.prescriptionDetailsId = Utils.findRequiredViewAsType(source, R.id.prescription_details_id, "field 'prescriptionDetailsId'", TextView.class);
    target.prescriptionDetailsName = Utils.findRequiredViewAsType(source, R.id.prescription_details_name, "field 'prescriptionDetailsName'", TextView.class);
    target.prescriptionDetailsSex = Utils.findRequiredViewAsType(source, R.id.prescription_details_sex, "field 'prescriptionDetailsSex'", TextView.class);
    target.prescriptionDetailsAge = Utils.findRequiredViewAsType(source, R.id.prescription_details_age, "field 'prescriptionDetailsAge'", TextView.class);
    target.prescriptionDetailsTime = Utils.findRequiredViewAsType(source, R.id.prescription_details_time, "field 'prescriptionDetailsTime'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager have to be set by
    // the activity before any rows show.
    target.prescriptionDetailsRpRecycle = Utils.findRequiredViewAsType(source, R.id.prescription_details_rp_recycle, "field 'prescriptionDetailsRpRecycle'", RecyclerView.class);
    target.prescriptionDetailsDoctorImg = Utils.findRequiredViewAsType(source, R.id.prescription_details_doctor_img, "field 'prescriptionDetailsDoctorImg'", ImageView.class);
    target.prescriptionDetailsPharmacistImg = Utils.findRequiredViewAsType(source, R.id.prescription_details_pharmacist_img, "field 'prescriptionDetailsPharmacistImg'", ImageView.class);
    target.pharmacistStatus = Utils.findRequiredViewAsType(source, R.id.pharmacist_status, "field 'pharmacistStatus'", ImageView.class);
    target.prescriptionNumberTips = Utils.findRequiredViewAsType(source, R.id.prescription_number_tips, "field 'prescriptionNumberTips'", TextView.class);
    target.prescriptionType = Utils.findRequiredViewAsType(source, R.id.prescription_type, "field 'prescriptionType'", TextView.class);
    target.prescriptionDetailsChargeTypeTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_charge_type_tips, "field 'prescriptionDetailsChargeTypeTips'", TextView.class);
    target.prescriptionDetailsChargeType = Utils.findRequiredViewAsType(source, R.id.prescription_details_charge_type, "field 'prescriptionDetailsChargeType'", TextView.class);
    target.prescriptionDetailsType = Utils.findRequiredViewAsType(source, R.id.prescription_details_type, "field 'prescriptionDetailsType'", TextView.class);
    target.prescriptionDetailsNameTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_name_tips, "field 'prescriptionDetailsNameTips'", TextView.class);
    target.prescriptionDetailsSexTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_sex_tips, "field 'prescriptionDetailsSexTips'", TextView.class);
    target.prescriptionDetailsBedNumberTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_bed_number_tips, "field 'prescriptionDetailsBedNumberTips'", TextView.class);
    target.prescriptionDetailsBedNumber = Utils.findRequiredViewAsType(source, R.id.prescription_details_bed_number, "field 'prescriptionDetailsBedNumber'", TextView.class);
    target.prescriptionDetailsTimeTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_time_tips, "field 'prescriptionDetailsTimeTips'", TextView.class);
    target.prescriptionDetailsDiagnosisTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_diagnosis_tips, "field 'prescriptionDetailsDiagnosisTips'", TextView.class);
    target.prescriptionDetailsDiagnosis = Utils.findRequiredViewAsType(source, R.id.prescription_details_diagnosis, "field 'prescriptionDetailsDiagnosis'", TextView.class);
    target.prescriptionDetailsDiagnosisRp = Utils.findRequiredViewAsType(source, R.id.prescription_details_diagnosis_rp, "field 'prescriptionDetailsDiagnosisRp'", TextView.class);
    target.tipsDoctor = Utils.findRequiredViewAsType(source, R.id.tips_doctor, "field 'tipsDoctor'", TextView.class);
    target.tipsPharmacist = Utils.findRequiredViewAsType(source, R.id.tips_pharmacist, "field 'tipsPharmacist'", TextView.class);
    target.tipsRemarks = Utils.findRequiredViewAsType(source, R.id.tips_remarks, "field 'tipsRemarks'", TextView.class);
    target.prescriptionDetailsRemark = Utils.findRequiredViewAsType(source, R.id.prescription_details_remark, "field 'prescriptionDetailsRemark'", TextView.class);
    target.prescriptionDetailsRemarks = Utils.findRequiredViewAsType(source, R.id.prescription_details_remarks, "field 'prescriptionDetailsRemarks'", TextView.class);
  }

  /**
   * Subclass overrides must call this method, because it alone clears the fields and the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call after the target was cleared, fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to the view tree, so no view is
    // used after unbinding. The order of these assignments does not matter.
    target.prescriptionDetailsBtn = null;
    target.prescriptionDetailsTitle = null;
    target.scroll = null;
    target.prescriptionDetailsId = null;
    target.prescriptionDetailsName = null;
    target.prescriptionDetailsSex = null;
    target.prescriptionDetailsAge = null;
    target.prescriptionDetailsTime = null;
    target.prescriptionDetailsRpRecycle = null;
    target.prescriptionDetailsDoctorImg = null;
    target.prescriptionDetailsPharmacistImg = null;
    target.pharmacistStatus = null;
    target.prescriptionNumberTips = null;
    target.prescriptionType = null;
    target.prescriptionDetailsChargeTypeTips = null;
    target.prescriptionDetailsChargeType = null;
    target.prescriptionDetailsType = null;
    target.prescriptionDetailsNameTips = null;
    target.prescriptionDetailsSexTips = null;
    target.prescriptionDetailsBedNumberTips = null;
    target.prescriptionDetailsBedNumber = null;
    target.prescriptionDetailsTimeTips = null;
    target.prescriptionDetailsDiagnosisTips = null;
    target.prescriptionDetailsDiagnosis = null;
    target.prescriptionDetailsDiagnosisRp = null;
    target.tipsDoctor = null;
    target.tipsPharmacist = null;
    target.tipsRemarks = null;
    target.prescriptionDetailsRemark = null;
    target.prescriptionDetailsRemarks = null;

    // Clearing target last is what makes the guard above trip on any later call.
    this.target = null;
  }
}
