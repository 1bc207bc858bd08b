/*
 * Binds and unbinds the title bar of BoutiqueCourseActivity: the constructor looks up marks_title
 * in the given view and stores it in the activity's field, and unbind clears that field and its
 * own target reference.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class BoutiqueCourseActivity_ViewBinding<T extends BoutiqueCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BoutiqueCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.marksTitle = Utils.findRequiredViewAsType(source, R.id.marks_title, "field 'marksTitle'", TitleBarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marksTitle = null;

    this.target = null;
  }
}
