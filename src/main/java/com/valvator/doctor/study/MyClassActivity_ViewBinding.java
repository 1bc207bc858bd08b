/*
 * Puts the title bar of MyClassActivity's layout into its marksTitle field and clears the field
 * again in unbind, which throws if the binding was already cleared. The lookup fails when
 * marks_title is absent or is not a TitleBarLayout.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyClassActivity_ViewBinding<T extends MyClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyClassActivity_ViewBinding(T target, View source) {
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
