/*
 * Connects DiagnosisRecordActivity's six view fields to the views in its layout. The constructor
 * looks up each id in source with findRequiredViewAsType, which fails with the field name in its
 * message if a view is missing or has another type. unbind nulls the same six fields and drops the
 * target, so the views can no longer be reached through the activity.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class DiagnosisRecordActivity_ViewBinding<T extends DiagnosisRecordActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public DiagnosisRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.diagnosisRecordTitle = Utils.findRequiredViewAsType(source, R.id.diagnosis_record_title, "field 'diagnosisRecordTitle'", TitleBarLayout.class);
    target.diagnosisRecordEast = Utils.findRequiredViewAsType(source, R.id.diagnosis_record_east, "field 'diagnosisRecordEast'", TextView.class);
    target.diagnosisRecordWest = Utils.findRequiredViewAsType(source, R.id.diagnosis_record_west, "field 'diagnosisRecordWest'", TextView.class);
    target.diagnosisRecordSecondary = Utils.findRequiredViewAsType(source, R.id.diagnosis_record_secondary, "field 'diagnosisRecordSecondary'", TextView.class);
    target.diagnosisRecordContent = Utils.findRequiredViewAsType(source, R.id.diagnosis_record_content, "field 'diagnosisRecordContent'", LinearLayout.class);
    target.diagnosisRecordAdvice = Utils.findRequiredViewAsType(source, R.id.diagnosis_record_advice, "field 'diagnosisRecordAdvice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diagnosisRecordTitle = null;
    target.diagnosisRecordEast = null;
    target.diagnosisRecordWest = null;
    target.diagnosisRecordSecondary = null;
    target.diagnosisRecordContent = null;
    target.diagnosisRecordAdvice = null;

    // Clearing the reference last makes any later unbind call hit the check above.
    this.target = null;
  }
}
