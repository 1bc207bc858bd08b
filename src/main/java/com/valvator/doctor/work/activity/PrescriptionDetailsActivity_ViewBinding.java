/*
 * Connects a PrescriptionDetailsActivity to its inflated layout. The constructor looks up each
 * view by id under source, casts it and stores it in the matching field of target. It also routes
 * taps on the details button to target.onViewClicked(). The binding's only state is target and the
 * button view. unbind() reverses the work by nulling every field, detaching the click listener and
 * clearing target; it must run after construction and succeeds only once, since a second call
 * throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Typed on T rather than on the activity itself, so a subclass of PrescriptionDetailsActivity can
 * be bound with its own type.
 */
public class PrescriptionDetailsActivity_ViewBinding<T extends PrescriptionDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(), and unbind() treats a null value here as a sign
   * that the bindings were already cleared.
   */
  protected T target;

  /**
   * A separate reference to the button, kept because unbind() nulls target.prescriptionDetailsBtn
   * before it detaches the listener from this view.
   */
  private View btnView;

  /**
   * Must run on the UI thread. source is the root the ids are searched under, and any lookup that
   * finds no view with the id, or a view of another class, throws with the quoted field text in
   * its message, so the layout must contain every id used below.
   */
  @UiThread
  public PrescriptionDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.prescriptionDetailsTitle = Utils.findRequiredViewAsType(source, R.id.prescription_details_title, "field 'prescriptionDetailsTitle'", TitleBarLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.prescription_details_scroll, "field 'scroll'", ScrollView.class);
    target.prescriptionDetailsId = Utils.findRequiredViewAsType(source, R.id.prescription_details_id, "field 'prescriptionDetailsId'", TextView.class);
    // Looked up as a plain View first because the same view serves both a field and a click
    // handler; the description names both uses, so a missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.prescription_details_btn, "field 'prescriptionDetailsBtn' and method 'onViewClicked'");
    target.prescriptionDetailsBtn = Utils.castView(view, R.id.prescription_details_btn, "field 'prescriptionDetailsBtn'", TextView.class);
    btnView = view;
    // ButterKnife's debouncing listener ignores taps that follow too quickly after a handled one,
    // so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor argument rather than this.target, so clearing
        // that field does not stop the listener; removing the listener in unbind() is what ends
        // these calls.
        target.onViewClicked();
      }
    });
    target.prescriptionDetailsName = Utils.findRequiredViewAsType(source, R.id.prescription_details_name, "field 'prescriptionDetailsName'", TextView.class);
    target.prescriptionDetailsSex = Utils.findRequiredViewAsType(source, R.id.prescription_details_sex, "field 'prescriptionDetailsSex'", TextView.class);
    target.prescriptionDetailsAge = Utils.findRequiredViewAsType(source, R.id.prescription_details_age, "field 'prescriptionDetailsAge'", TextView.class);
    target.prescriptionDetailsTime = Utils.findRequiredViewAsType(source, R.id.prescription_details_time, "field 'prescriptionDetailsTime'", TextView.class);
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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call target is null, so a second call fails
    // here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the layout's views, so they are no
    // longer reachable through the activity.
    target.prescriptionDetailsTitle = null;
    target.scroll = null;
    target.prescriptionDetailsId = null;
    target.prescriptionDetailsBtn = null;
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

    // The anonymous listener holds target, so detaching it means the button no longer keeps the
    // activity reachable.
    btnView.setOnClickListener(null);
    btnView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
