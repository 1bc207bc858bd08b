/*
 * Sets AbserveFragment's recycle field to the RecyclerView with id recycle found in source, and
 * sets it to null on unbind. findRequiredViewAsType throws when that view is missing or of another
 * type.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class AbserveFragment_ViewBinding<T extends AbserveFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AbserveFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so each later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
