/*
 * Attaches FllowUpRecordActivity to its layout. The constructor copies each detail view into the
 * matching activity field, and the one view that is also clickable gets a listener that calls
 * onViewClicked. unbind clears those fields, removes the listener and then drops the target, so
 * the activity and its views can be released. Construction must happen on the UI thread, and
 * unbind throws if called twice.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FllowUpRecordActivity_ViewBinding<T extends FllowUpRecordActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the activity field so the listener can still be removed in unbind.
   */
  private View evaluatingManageNoneView;

  @UiThread
  public FllowUpRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or the view has another type.
    // The quoted field name labels that error, so every id listed here must exist in the layout.
    target.followupDetailsTitle = Utils.findRequiredViewAsType(source, R.id.followup_details_title, "field 'followupDetailsTitle'", TitleBarLayout.class);
    target.followupDetailsTime = Utils.findRequiredViewAsType(source, R.id.followup_details_time, "field 'followupDetailsTime'", TextView.class);
    target.followupDetailsDoctor = Utils.findRequiredViewAsType(source, R.id.followup_details_doctor, "field 'followupDetailsDoctor'", TextView.class);
    target.followupDetailsHospital = Utils.findRequiredViewAsType(source, R.id.followup_details_hospital, "field 'followupDetailsHospital'", TextView.class);
    target.followupDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.followup_details_patient_name, "field 'followupDetailsPatientName'", TextView.class);
    target.followupDetailsPatientSex = Utils.findRequiredViewAsType(source, R.id.followup_details_patient_sex, "field 'followupDetailsPatientSex'", TextView.class);
    target.followupDetailsPatientAge = Utils.findRequiredViewAsType(source, R.id.followup_details_patient_age, "field 'followupDetailsPatientAge'", TextView.class);
    target.followupDetailsPatientStation = Utils.findRequiredViewAsType(source, R.id.followup_details_patient_station, "field 'followupDetailsPatientStation'", TextView.class);
    target.followupDetailsPatientPhone = Utils.findRequiredViewAsType(source, R.id.followup_details_patient_phone, "field 'followupDetailsPatientPhone'", TextView.class);
    target.followupDetailsAsthmaSymptoms = Utils.findRequiredViewAsType(source, R.id.followup_details_asthma_symptoms, "field 'followupDetailsAsthmaSymptoms'", TextView.class);
    target.followupDetailsOtherSymptoms = Utils.findRequiredViewAsType(source, R.id.followup_details_other_symptoms, "field 'followupDetailsOtherSymptoms'", TextView.class);
    target.followupDetailsHeight = Utils.findRequiredViewAsType(source, R.id.followup_details_height, "field 'followupDetailsHeight'", TextView.class);
    target.followupDetailsWeight = Utils.findRequiredViewAsType(source, R.id.followup_details_weight, "field 'followupDetailsWeight'", TextView.class);
    target.followupDetailsBlood = Utils.findRequiredViewAsType(source, R.id.followup_details_blood, "field 'followupDetailsBlood'", TextView.class);
    target.followupDetailsTriconcaveSign = Utils.findRequiredViewAsType(source, R.id.followup_details_triconcave_sign, "field 'followupDetailsTriconcaveSign'", TextView.class);
    target.followupDetailsInspectionDate = Utils.findRequiredViewAsType(source, R.id.followup_details_inspection_date, "field 'followupDetailsInspectionDate'", TextView.class);
    target.followupDetailsBloodTest = Utils.findRequiredViewAsType(source, R.id.followup_details_blood_test, "field 'followupDetailsBloodTest'", TextView.class);
    target.followupDetailsEvaluatingTime = Utils.findRequiredViewAsType(source, R.id.followup_details_evaluating_time, "field 'followupDetailsEvaluatingTime'", TextView.class);
    target.followupDetailsEvaluatingDoctors = Utils.findRequiredViewAsType(source, R.id.followup_details_evaluating_doctors, "field 'followupDetailsEvaluatingDoctors'", TextView.class);
    target.followupDetailsEvaluatingContent = Utils.findRequiredViewAsType(source, R.id.followup_details_evaluating_content, "field 'followupDetailsEvaluatingContent'", TextView.class);
    target.followupDetailsEvaluatingLayout = Utils.findRequiredViewAsType(source, R.id.followup_details_evaluating_layout, "field 'followupDetailsEvaluatingLayout'", LinearLayout.class);
    target.followupDetailsEvaluatingNone = Utils.findRequiredViewAsType(source, R.id.followup_details_evaluating_none, "field 'followupDetailsEvaluatingNone'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once as a plain View. It is
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.followup_details_evaluating_manage_none, "field 'followupDetailsEvaluatingManageNone' and method 'onViewClicked'");
    // castView only checks the type of the view already found; it does not search the layout
    // again.
    target.followupDetailsEvaluatingManageNone = Utils.castView(view, R.id.followup_details_evaluating_manage_none, "field 'followupDetailsEvaluatingManageNone'", TextView.class);
    evaluatingManageNoneView = view;
    // Taps that arrive in quick succession are dropped, so one burst of taps calls onViewClicked
    // once.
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
    // Reaching this line means unbind already ran, so nothing is cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references into the view tree.
    target.followupDetailsTitle = null;
    target.followupDetailsTime = null;
    target.followupDetailsDoctor = null;
    target.followupDetailsHospital = null;
    target.followupDetailsPatientName = null;
    target.followupDetailsPatientSex = null;
    target.followupDetailsPatientAge = null;
    target.followupDetailsPatientStation = null;
    target.followupDetailsPatientPhone = null;
    target.followupDetailsAsthmaSymptoms = null;
    target.followupDetailsOtherSymptoms = null;
    target.followupDetailsHeight = null;
    target.followupDetailsWeight = null;
    target.followupDetailsBlood = null;
    target.followupDetailsTriconcaveSign = null;
    target.followupDetailsInspectionDate = null;
    target.followupDetailsBloodTest = null;
    target.followupDetailsEvaluatingTime = null;
    target.followupDetailsEvaluatingDoctors = null;
    target.followupDetailsEvaluatingContent = null;
    target.followupDetailsEvaluatingLayout = null;
    target.followupDetailsEvaluatingNone = null;
    target.followupDetailsEvaluatingManageNone = null;

    // The listener captures target, so it is detached before the reference to the view is dropped.
    evaluatingManageNoneView.setOnClickListener(null);
    evaluatingManageNoneView = null;

    // Cleared last; from this point every further unbind call throws.
    this.target = null;
  }
}
