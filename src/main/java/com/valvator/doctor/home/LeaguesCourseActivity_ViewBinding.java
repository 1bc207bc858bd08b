/*
 * Connects LeaguesCourseActivity's title bar field to the marks_title view under the given root.
 * It throws if that view is missing or is not a TitleBarLayout. unbind clears the field.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class LeaguesCourseActivity_ViewBinding<T extends LeaguesCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LeaguesCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.marksTitle = Utils.findRequiredViewAsType(source, R.id.marks_title, "field 'marksTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marksTitle = null;
  }
}
