/*
 * Wires SchedulingSettingActivity's settingTitle and recyclerView fields to views found under
 * source, and unbind clears them again. findRequiredViewAsType fails when a view is missing or has
 * another type.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Binds the title bar and the list; no click handlers.
 */
public class SchedulingSettingActivity_ViewBinding<T extends SchedulingSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchedulingSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.settingTitle = Utils.findRequiredViewAsType(source, R.id.setting_title, "field 'settingTitle'", TitleBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; clearing the fields lets the activity drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settingTitle = null;
    target.recyclerView = null;

    this.target = null;
  }
}
