/*
 * Binds the message_title view of a MyPrescriptionActivity into its title field. unbind clears
 * that field and throws if it is called again.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyPrescriptionActivity_ViewBinding<T extends MyPrescriptionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPrescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if message_title is missing or is not a TitleBarLayout.
    target.title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'title'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
