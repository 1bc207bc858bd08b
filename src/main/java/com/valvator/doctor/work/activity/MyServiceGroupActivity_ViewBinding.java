/*
 * Connects MyServiceGroupActivity's serviceTitle field to the service_title view, and clears it on
 * unbind. The target is nulled first, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyServiceGroupActivity_ViewBinding<T extends MyServiceGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyServiceGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field is released is what makes a repeated unbind fail at the
    // check above.
    this.target = null;

    target.serviceTitle = null;
  }
}
