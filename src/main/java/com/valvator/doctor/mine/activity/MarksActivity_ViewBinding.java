/*
 * Connects a MarksActivity to its views. The constructor finds the required R.id.message_title
 * view in source, casts it to TitleBarLayout and stores it in messageTitle. unbind clears that
 * field and the target.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MarksActivity_ViewBinding<T extends MarksActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarksActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second unbind call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTitle = null;

    this.target = null;
  }
}
