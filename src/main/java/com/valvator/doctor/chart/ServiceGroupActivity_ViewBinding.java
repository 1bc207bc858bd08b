/*
 * Binds ServiceGroupActivity's title bar from the given root view and nulls it on unbind. The
 * lookup is required, so a layout without service_title fails at bind time, and a second unbind
 * throws IllegalStateException.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ServiceGroupActivity_ViewBinding<T extends ServiceGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceTitle = null;

    this.target = null;
  }
}
