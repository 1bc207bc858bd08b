/*
 * Looks up the TitleBarLayout with id message_title into the activity's marksTitle, failing at
 * construction if it is missing or of another type. unbind clears that field and the target, and a
 * second unbind throws IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class TemperatureRecordActivity_ViewBinding<T extends TemperatureRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TemperatureRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.marksTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'marksTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marksTitle = null;

    this.target = null;
  }
}
