/*
 * Connects ReferralDoctorActivity's title bar and recycler fields to the views with those ids in a
 * given layout, and clears them again on unbind.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralDoctorActivity_ViewBinding<T extends ReferralDoctorActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReferralDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonRecycleTitle = Utils.findRequiredViewAsType(source, R.id.common_recycle_title, "field 'commonRecycleTitle'", TitleBarLayout.class);
    target.commonRecycle = Utils.findRequiredViewAsType(source, R.id.common_recycle, "field 'commonRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped so the activity no longer holds these views.
    target.commonRecycleTitle = null;
    target.commonRecycle = null;
  }
}
