/*
 * Binds TaskScoreActivity's title bar field to its view under a given root, failing at once if
 * that view is missing or of another type, and nulls the field again on unbind.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class TaskScoreActivity_ViewBinding<T extends TaskScoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaskScoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTitle = null;

    this.target = null;
  }
}
