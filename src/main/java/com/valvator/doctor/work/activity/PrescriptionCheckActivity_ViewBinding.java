/*
 * Connects PrescriptionCheckActivity to its layout. The constructor finds each annotated view in
 * source by ID, checks its type and assigns it to the matching activity field, then attaches click
 * listeners to the refuse and pass buttons that both call onViewClicked. The two button views are
 * kept in fields so unbind can detach their listeners. unbind undoes the constructor by clearing
 * every field it set and both listeners, and works only once per binding.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * T is bounded to the activity so the constructor can write its package-visible fields directly.
 */
public class PrescriptionCheckActivity_ViewBinding<T extends PrescriptionCheckActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for either button.
   */
  private View viewDiagnosisRefuse;

  private View viewDiagnosisSure;

  @UiThread
  public PrescriptionCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.prescriptionCheckDiagnosisNote = Utils.findRequiredViewAsType(source, R.id.prescription_check_diagnosis_note, "field 'prescriptionCheckDiagnosisNote'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.prescription_scroll, "field 'scroll'", ScrollView.class);
    target.prescriptionCheckTitle = Utils.findRequiredViewAsType(source, R.id.prescription_check_title, "field 'prescriptionCheckTitle'", TitleBarLayout.class);
    target.prescriptionType = Utils.findRequiredViewAsType(source, R.id.prescription_type, "field 'prescriptionType'", TextView.class);
    target.prescriptionNumberTips = Utils.findRequiredViewAsType(source, R.id.prescription_number_tips, "field 'prescriptionNumberTips'", TextView.class);
    target.prescriptionDetailsId = Utils.findRequiredViewAsType(source, R.id.prescription_details_id, "field 'prescriptionDetailsId'", TextView.class);
    target.prescriptionDetailsChargeTypeTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_charge_type_tips, "field 'prescriptionDetailsChargeTypeTips'", TextView.class);
    target.prescriptionDetailsChargeType = Utils.findRequiredViewAsType(source, R.id.prescription_details_charge_type, "field 'prescriptionDetailsChargeType'", TextView.class);
    target.prescriptionDetailsType = Utils.findRequiredViewAsType(source, R.id.prescription_details_type, "field 'prescriptionDetailsType'", TextView.class);
    target.prescriptionDetailsNameTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_name_tips, "field 'prescriptionDetailsNameTips'", TextView.class);
    target.prescriptionDetailsName = Utils.findRequiredViewAsType(source, R.id.prescription_details_name, "field 'prescriptionDetailsName'", TextView.class);
    target.prescriptionDetailsSexTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_sex_tips, "field 'prescriptionDetailsSexTips'", TextView.class);
    target.prescriptionDetailsSex = Utils.findRequiredViewAsType(source, R.id.prescription_details_sex, "field 'prescriptionDetailsSex'", TextView.class);
    target.prescriptionDetailsAge = Utils.findRequiredViewAsType(source, R.id.prescription_details_age, "field 'prescriptionDetailsAge'", TextView.class);
    target.prescriptionDetailsBedNumberTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_bed_number_tips, "field 'prescriptionDetailsBedNumberTips'", TextView.class);
    target.prescriptionDetailsBedNumber = Utils.findRequiredViewAsType(source, R.id.prescription_details_bed_number, "field 'prescriptionDetailsBedNumber'", TextView.class);
    target.prescriptionDetailsTimeTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_time_tips, "field 'prescriptionDetailsTimeTips'", TextView.class);
    target.prescriptionDetailsTime = Utils.findRequiredViewAsType(source, R.id.prescription_details_time, "field 'prescriptionDetailsTime'", TextView.class);
    target.prescriptionDetailsDiagnosisTips = Utils.findRequiredViewAsType(source, R.id.prescription_details_diagnosis_tips, "field 'prescriptionDetailsDiagnosisTips'", TextView.class);
    target.prescriptionDetailsDiagnosis = Utils.findRequiredViewAsType(source, R.id.prescription_details_diagnosis, "field 'prescriptionDetailsDiagnosis'", TextView.class);
    target.prescriptionDetailsDiagnosisRp = Utils.findRequiredViewAsType(source, R.id.prescription_details_diagnosis_rp, "field 'prescriptionDetailsDiagnosisRp'", TextView.class);
    // Bound as a plain RecyclerView; init sets its layout manager and adapter after binding.
    target.prescriptionDetailsRpRecycle = Utils.findRequiredViewAsType(source, R.id.prescription_details_rp_recycle, "field 'prescriptionDetailsRpRecycle'", RecyclerView.class);
    target.tipsDoctor = Utils.findRequiredViewAsType(source, R.id.tips_doctor, "field 'tipsDoctor'", TextView.class);
    target.prescriptionDetailsDoctorImg = Utils.findRequiredViewAsType(source, R.id.prescription_details_doctor_img, "field 'prescriptionDetailsDoctorImg'", ImageView.class);
    target.prescriptionDetailsRemarks = Utils.findRequiredViewAsType(source, R.id.prescription_details_remarks, "field 'prescriptionDetailsRemarks'", TextView.class);
    // Both buttons are required views as well, but reach the activity only through onViewClicked,
    // not through a field.
    view = Utils.findRequiredView(source, R.id.prescription_check_diagnosis_refuse, "method 'onViewClicked'");
    viewDiagnosisRefuse = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, before clicks
    // are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through so onViewClicked can switch on its ID.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.prescription_check_diagnosis_sure, "method 'onViewClicked'");
    viewDiagnosisSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing each field drops the activity's references to the view tree; code that runs later
    // finds these fields null.
    target.prescriptionCheckDiagnosisNote = null;
    target.scroll = null;
    target.prescriptionCheckTitle = null;
    target.prescriptionType = null;
    target.prescriptionNumberTips = null;
    target.prescriptionDetailsId = null;
    target.prescriptionDetailsChargeTypeTips = null;
    target.prescriptionDetailsChargeType = null;
    target.prescriptionDetailsType = null;
    target.prescriptionDetailsNameTips = null;
    target.prescriptionDetailsName = null;
    target.prescriptionDetailsSexTips = null;
    target.prescriptionDetailsSex = null;
    target.prescriptionDetailsAge = null;
    target.prescriptionDetailsBedNumberTips = null;
    target.prescriptionDetailsBedNumber = null;
    target.prescriptionDetailsTimeTips = null;
    target.prescriptionDetailsTime = null;
    target.prescriptionDetailsDiagnosisTips = null;
    target.prescriptionDetailsDiagnosis = null;
    target.prescriptionDetailsDiagnosisRp = null;
    target.prescriptionDetailsRpRecycle = null;
    target.tipsDoctor = null;
    target.prescriptionDetailsDoctorImg = null;
    target.prescriptionDetailsRemarks = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    viewDiagnosisRefuse.setOnClickListener(null);
    viewDiagnosisRefuse = null;
    viewDiagnosisSure.setOnClickListener(null);
    viewDiagnosisSure = null;

    // Cleared last so the guard at the top rejects any later unbind.
    this.target = null;
  }
}
