/*
 * Looks up the scheduling screen's title bar, list and tips text by id and stores them in the
 * activity's fields. There are no click bindings, so unbind only nulls these fields and releases
 * the target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SchedulingActivity_ViewBinding<T extends SchedulingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchedulingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.schedulingTitle = Utils.findRequiredViewAsType(source, R.id.scheduling_title, "field 'schedulingTitle'", TitleBarLayout.class);
    target.schedulingRecycle = Utils.findRequiredViewAsType(source, R.id.scheduling_recycle, "field 'schedulingRecycle'", RecyclerView.class);
    target.schedulingTips = Utils.findRequiredViewAsType(source, R.id.scheduling_tips, "field 'schedulingTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schedulingTitle = null;
    target.schedulingRecycle = null;
    target.schedulingTips = null;

    this.target = null;
  }
}
