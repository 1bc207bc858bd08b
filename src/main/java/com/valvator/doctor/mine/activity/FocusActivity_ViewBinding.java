/*
 * Connects FocusActivity's messageTitle field to the R.id.message_title view in the given root,
 * and clears it again on unbind.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FocusActivity_ViewBinding<T extends FocusActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FocusActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or has another type, so the layout must
    // contain a TitleBarLayout with this id.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails with an IllegalStateException, because the first one sets target to
    // null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTitle = null;

    this.target = null;
  }
}
