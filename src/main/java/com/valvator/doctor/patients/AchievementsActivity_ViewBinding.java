/*
 * Assigns the title bar of AchievementsActivity from the given root view and releases it again;
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AchievementsActivity_ViewBinding<T extends AchievementsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AchievementsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no marks_title view or that view is not a TitleBarLayout.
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
