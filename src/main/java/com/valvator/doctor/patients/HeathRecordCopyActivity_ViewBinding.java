/*
 * Connects the views of a patient-details screen to fields of a HeathRecordCopyActivity and sends
 * clicks on ten of those views to its onViewClicked method. The constructor looks up each view by
 * id in the source view and stores it on the target. For each clickable view it also keeps a
 * private reference and attaches a DebouncingOnClickListener. unbind reverses this: it nulls the
 * target's fields, detaches every listener it attached, then drops the target, so it must run
 * after the constructor and only once per instance.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.TitleBarLayout;

public class HeathRecordCopyActivity_ViewBinding<T extends HeathRecordCopyActivity> implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind sets it back to null, and unbind uses
   * that null to detect a second call.
   */
  protected T target;

  /**
   * Private references to each view that got a click listener, kept only so unbind can detach
   * those listeners. The six bound after patient_follow have no matching field on the target.
   */
  private View viewPatientUser;

  private View viewPatientDetailsShow;

  private View viewPatientDetailsCall;

  private View viewPatientFollow;

  private View viewTvEdit;

  private View viewPatientDetailsTemp;

  private View viewPatientDetailsAsthma;

  private View viewPatientDetailsHealth;

  private View viewTvEditLabel;

  private View viewLinRecord;

  @UiThread
  public HeathRecordCopyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so one lookup serves both the field cast and the
    // listener.
    View view;
    // Each lookup is required: a missing id fails with an error that names the quoted field, and a
    // view of another class fails the type check. The layout must therefore contain every id used
    // here.
    target.healthTitle = Utils.findRequiredViewAsType(source, R.id.health_title, "field 'healthTitle'", TitleBarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.patient_details_scroll, "field 'scrollView'", MyScrollView.class);
    target.patientDetailsName = Utils.findRequiredViewAsType(source, R.id.patient_details_name, "field 'patientDetailsName'", TextView.class);
    target.patientDetailsAge = Utils.findRequiredViewAsType(source, R.id.patient_details_age, "field 'patientDetailsAge'", TextView.class);
    target.patientDetailsStatus = Utils.findRequiredViewAsType(source, R.id.patient_details_status, "field 'patientDetailsStatus'", TextView.class);
    // A clickable view is found once, cast into the target field, remembered in a private field,
    // and given a listener. The quoted text names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.patient_user, "field 'patientUser' and method 'onViewClicked'");
    target.patientUser = Utils.castView(view, R.id.patient_user, "field 'patientUser'", LinearLayout.class);
    viewPatientUser = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been dispatched, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.patientDetailsNote = Utils.findRequiredViewAsType(source, R.id.patient_details_note, "field 'patientDetailsNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.patient_details_show, "field 'patientDetailShow' and method 'onViewClicked'");
    target.patientDetailShow = Utils.castView(view, R.id.patient_details_show, "field 'patientDetailShow'", LinearLayout.class);
    viewPatientDetailsShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.patientDetailsServiceStatus = Utils.findRequiredViewAsType(source, R.id.patient_details_service_status, "field 'patientDetailsServiceStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.patient_details_call, "field 'callTxt' and method 'onViewClicked'");
    target.callTxt = Utils.castView(view, R.id.patient_details_call, "field 'callTxt'", TextView.class);
    viewPatientDetailsCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four section layouts are plain fields. The clickable temp, asthma and health rows use
    // separate ids and are bound further down without a target field.
    target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.patient_details_service, "field 'serviceLayout'", LinearLayout.class);
    target.asthmaLayout = Utils.findRequiredViewAsType(source, R.id.patient_details_asthma_layout, "field 'asthmaLayout'", LinearLayout.class);
    target.tempLayout = Utils.findRequiredViewAsType(source, R.id.patient_details_temp_layout, "field 'tempLayout'", LinearLayout.class);
    target.healthLayout = Utils.findRequiredViewAsType(source, R.id.patient_details_health_layout, "field 'healthLayout'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.iv_arr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'iv_arr'", ImageView.class);
    target.tv_labels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tv_labels'", TextView.class);
    target.lin_record_tips = Utils.findRequiredViewAsType(source, R.id.lin_record_tips, "field 'lin_record_tips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.patient_follow, "field 'patient_follow' and method 'onViewClicked'");
    target.patient_follow = Utils.castView(view, R.id.patient_follow, "field 'patient_follow'", TextView.class);
    viewPatientFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are only listened to. No target field holds them, so the private
    // reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_details_temp, "method 'onViewClicked'");
    viewPatientDetailsTemp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_details_asthma, "method 'onViewClicked'");
    viewPatientDetailsAsthma = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_details_health, "method 'onViewClicked'");
    viewPatientDetailsHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_label, "method 'onViewClicked'");
    viewTvEditLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_record, "method 'onViewClicked'");
    viewLinRecord = view;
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
    // Copies the target into a local so the null check and the clearing below use one read.
    T target = this.target;
    // A second unbind fails fast here instead of writing to fields of a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the view hierarchy be released while the activity
    // object lives on.
    target.healthTitle = null;
    target.scrollView = null;
    target.patientDetailsName = null;
    target.patientDetailsAge = null;
    target.patientDetailsStatus = null;
    target.patientUser = null;
    target.patientDetailsNote = null;
    target.patientDetailShow = null;
    target.patientDetailsServiceStatus = null;
    target.callTxt = null;
    target.serviceLayout = null;
    target.asthmaLayout = null;
    target.tempLayout = null;
    target.healthLayout = null;
    target.tv_tips = null;
    target.iv_arr = null;
    target.tv_labels = null;
    target.lin_record_tips = null;
    target.patient_follow = null;

    // Listeners are detached before their references are dropped. Each listener holds the target,
    // so one left attached would keep the activity reachable from its view.
    viewPatientUser.setOnClickListener(null);
    viewPatientUser = null;
    viewPatientDetailsShow.setOnClickListener(null);
    viewPatientDetailsShow = null;
    viewPatientDetailsCall.setOnClickListener(null);
    viewPatientDetailsCall = null;
    viewPatientFollow.setOnClickListener(null);
    viewPatientFollow = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewPatientDetailsTemp.setOnClickListener(null);
    viewPatientDetailsTemp = null;
    viewPatientDetailsAsthma.setOnClickListener(null);
    viewPatientDetailsAsthma = null;
    viewPatientDetailsHealth.setOnClickListener(null);
    viewPatientDetailsHealth = null;
    viewTvEditLabel.setOnClickListener(null);
    viewTvEditLabel = null;
    viewLinRecord.setOnClickListener(null);
    viewLinRecord = null;

    // Cleared last, so the check above rejects any later call.
    this.target = null;
  }
}
