/*
 * Looks up the title bar of IncomeOrderDetailsActivity by id in the given root view and stores it
 * in the activity's field. unbind clears that field and the held target, and a second unbind
 * throws IllegalStateException.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class IncomeOrderDetailsActivity_ViewBinding<T extends IncomeOrderDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeOrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no message_title view or that view is not a
    // TitleBarLayout.
    target.marksTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'marksTitle'", TitleBarLayout.class);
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
