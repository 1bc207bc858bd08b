/*
 * Wires StudyExamActivity's title bar field to the view with the message_title id under source.
 * unbind clears that field and the stored target, and a second unbind throws because the target is
 * already null.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class StudyExamActivity_ViewBinding<T extends StudyExamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public StudyExamActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
  }
}
