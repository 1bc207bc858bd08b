/*
 * Generated ButterKnife binder that finds the title bar by id in the given root view and stores it
 * in the activity's marksTitle field. unbind clears that field and the stored target, so a second
 * unbind throws IllegalStateException.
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
public class OutpatientFollowUpActivity_ViewBinding<T extends OutpatientFollowUpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OutpatientFollowUpActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.marksTitle = Utils.findRequiredViewAsType(source, R.id.marks_title, "field 'marksTitle'", TitleBarLayout.class);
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
