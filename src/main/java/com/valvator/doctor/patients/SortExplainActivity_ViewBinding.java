/*
 * Connects SortExplainActivity's title bar field to its view by id and clears it again in
 * unbind(); the lookup fails if the view is missing or is not a TitleBarLayout.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SortExplainActivity_ViewBinding<T extends SortExplainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SortExplainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.explainSortTitle = Utils.findRequiredViewAsType(source, R.id.explain_sort_title, "field 'explainSortTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.explainSortTitle = null;

    this.target = null;
  }
}
