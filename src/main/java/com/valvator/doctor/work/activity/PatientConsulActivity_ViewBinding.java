/*
 * Generated ButterKnife binder that finds the title bar in the given root and stores it in the
 * activity's messageTitle field, then clears it on unbind. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

@SuppressWarnings("all")
public class PatientConsulActivity_ViewBinding<T extends PatientConsulActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PatientConsulActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTitle = null;

    this.target = null;
  }
}
