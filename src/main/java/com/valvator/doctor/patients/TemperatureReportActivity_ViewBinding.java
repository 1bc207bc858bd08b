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
import com.valvator.doctor.widght.ChartView;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.VerticalView;

/**
 * Connects the report activity's fields to their views by id and wires the phone view's click to
 * onViewClicked. Every lookup is required, so a missing id or a wrong view type fails in the
 * constructor and names the field. unbind nulls each field, detaches the click listener from the
 * stored phone view and clears the target. Calling unbind a second time throws
 * IllegalStateException.
 */
public class TemperatureReportActivity_ViewBinding<T extends TemperatureReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after
   * tempDetailsPhone has been nulled.
   */
  private View phoneView;

  @UiThread
  public TemperatureReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.tempDetailsTitle = Utils.findRequiredViewAsType(source, R.id.temp_details_title, "field 'tempDetailsTitle'", TitleBarLayout.class);
    target.tempDetailsTemp = Utils.findRequiredViewAsType(source, R.id.temp_details_temp, "field 'tempDetailsTemp'", TextView.class);
    target.verticalView = Utils.findRequiredViewAsType(source, R.id.temp_details_vertical, "field 'verticalView'", VerticalView.class);
    target.studyHomeChart = Utils.findRequiredViewAsType(source, R.id.temp_details_chart, "field 'studyHomeChart'", ChartView.class);
    target.tempDetailsStatus = Utils.findRequiredViewAsType(source, R.id.temp_details_status, "field 'tempDetailsStatus'", TextView.class);
    target.tempDetailsName = Utils.findRequiredViewAsType(source, R.id.temp_details_name, "field 'tempDetailsName'", TextView.class);
    target.tempDetailsWeight = Utils.findRequiredViewAsType(source, R.id.temp_details_weight, "field 'tempDetailsWeight'", TextView.class);
    target.tempDetailsSex = Utils.findRequiredViewAsType(source, R.id.temp_details_sex, "field 'tempDetailsSex'", TextView.class);
    target.tempDetailsHeight = Utils.findRequiredViewAsType(source, R.id.temp_details_height, "field 'tempDetailsHeight'", TextView.class);
    target.tempDetailsSite = Utils.findRequiredViewAsType(source, R.id.temp_details_site, "field 'tempDetailsSite'", TextView.class);
    target.tempDetailsTimeLen = Utils.findRequiredViewAsType(source, R.id.temp_details_time_len, "field 'tempDetailsTimeLen'", TextView.class);
    target.tempDetailsTime = Utils.findRequiredViewAsType(source, R.id.temp_details_time, "field 'tempDetailsTime'", TextView.class);
    target.tempDetailsMedicalLayout = Utils.findRequiredViewAsType(source, R.id.temp_details_medical_layout, "field 'tempDetailsMedicalLayout'", LinearLayout.class);
    target.tempDetailsCooling = Utils.findRequiredViewAsType(source, R.id.temp_details_cooling, "field 'tempDetailsCooling'", LabelsView.class);
    target.tempDetailsPhysicalCondition = Utils.findRequiredViewAsType(source, R.id.temp_details_physical_condition, "field 'tempDetailsPhysicalCondition'", LabelsView.class);
    target.tempDetailsNote = Utils.findRequiredViewAsType(source, R.id.temp_details_note, "field 'tempDetailsNote'", TextView.class);
    target.tempDetailsDrugsName = Utils.findRequiredViewAsType(source, R.id.temp_details_drugs_name, "field 'tempDetailsDrugsName'", TextView.class);
    target.tempDetailsDrugsTime = Utils.findRequiredViewAsType(source, R.id.temp_details_drugs_time, "field 'tempDetailsDrugsTime'", TextView.class);
    // One lookup serves both the field and the click handler; the description names both uses so
    // that a failure message says which one needed the view.
    view = Utils.findRequiredView(source, R.id.temp_details_phone, "field 'tempDetailsPhone' and method 'onViewClicked'");
    // Checks that the found view is a TextView before it is stored.
    target.tempDetailsPhone = Utils.castView(view, R.id.temp_details_phone, "field 'tempDetailsPhone'", TextView.class);
    phoneView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send a
    // second call request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the target captured at construction rather than the field, which unbind nulls;
        // removing the listener in unbind is what stops these calls.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tempDetailsTitle = null;
    target.tempDetailsTemp = null;
    target.verticalView = null;
    target.studyHomeChart = null;
    target.tempDetailsStatus = null;
    target.tempDetailsName = null;
    target.tempDetailsWeight = null;
    target.tempDetailsSex = null;
    target.tempDetailsHeight = null;
    target.tempDetailsSite = null;
    target.tempDetailsTimeLen = null;
    target.tempDetailsTime = null;
    target.tempDetailsMedicalLayout = null;
    target.tempDetailsCooling = null;
    target.tempDetailsPhysicalCondition = null;
    target.tempDetailsNote = null;
    target.tempDetailsDrugsName = null;
    target.tempDetailsDrugsTime = null;
    target.tempDetailsPhone = null;

    // Detaches the listener so the phone view no longer holds the activity through it once the
    // binding is released.
    phoneView.setOnClickListener(null);
    phoneView = null;

    // Cleared last, which marks the bindings as released for the guard above.
    this.target = null;
  }
}
