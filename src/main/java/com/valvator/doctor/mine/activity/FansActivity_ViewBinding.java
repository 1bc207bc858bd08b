/*
 * Assigns FansActivity's messageTitle from the message_title view, and fails at bind time if that
 * view is missing or has another type. unbind clears the field and throws if it is called a second
 * time.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FansActivity_ViewBinding<T extends FansActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FansActivity_ViewBinding(T target, View source) {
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
