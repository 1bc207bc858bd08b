/*
 * Connects MyPrescriptionCheckActivity's title field to the message_title view in the layout, and
 * releases it again on unbind. A second unbind throws, because the target is cleared on the first
 * call.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyPrescriptionCheckActivity_ViewBinding<T extends MyPrescriptionCheckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPrescriptionCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'title'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check on target stops a second unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
