/*
 * Binds PatientInfoFragment's views and clicks in ButterKnife's Unbinder pattern. The constructor
 * looks up each view by id in the source view and writes it into the target's fields. It also
 * routes clicks on three views to the target's onViewClicked through debouncing listeners. unbind
 * reverses all of this and may run only once.
 */
package com.valvator.doctor.patients.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class PatientInfoFragment_ViewBinding<T extends PatientInfoFragment> implements Unbinder {
  protected T target;

  /**
   * The three click sources are kept here so unbind can detach their listeners.
   */
  private View tvEditLabelView;

  private View rlAsthmaInfoView;

  private View rlBasicsInfoView;

  @UiThread
  public PatientInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // the error message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tvLabels'", TextView.class);
    // This view is both a field and a click source, so it is found once as a View, then cast, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_basics_info, "field 'rl_basicsInfo' and method 'onViewClicked'");
    target.rl_basicsInfo = Utils.castView(view, R.id.rl_basics_info, "field 'rl_basicsInfo'", RelativeLayout.class);
    rlBasicsInfoView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap starts one activity,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_asthma_info, "field 'rl_asthma_info' and method 'onViewClicked'");
    target.rl_asthma_info = Utils.castView(view, R.id.rl_asthma_info, "field 'rl_asthma_info'", RelativeLayout.class);
    rlAsthmaInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.patient_details_service_status = Utils.findRequiredViewAsType(source, R.id.patient_details_service_status, "field 'patient_details_service_status'", TextView.class);
    target.patient_details_service = Utils.findRequiredViewAsType(source, R.id.patient_details_service, "field 'patient_details_service'", LinearLayout.class);
    // This id has only a method binding and no field, so only the local View reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_edit_label, "method 'onViewClicked'");
    tvEditLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeader = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvLabels = null;
    target.rl_basicsInfo = null;
    target.rl_asthma_info = null;
    target.patient_details_service_status = null;
    target.patient_details_service = null;

    // Removing the listeners drops the anonymous classes that still reference the fragment.
    rlBasicsInfoView.setOnClickListener(null);
    rlBasicsInfoView = null;
    rlAsthmaInfoView.setOnClickListener(null);
    rlAsthmaInfoView = null;
    tvEditLabelView.setOnClickListener(null);
    tvEditLabelView = null;

    this.target = null;
  }
}
