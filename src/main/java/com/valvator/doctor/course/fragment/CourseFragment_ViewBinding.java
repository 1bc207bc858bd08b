/*
 * Binds CourseFragment's recycler field to the RecyclerView with id recycler in source, and unbind
 * clears it again. A missing or wrongly typed view throws in the constructor, and a second unbind
 * throws IllegalStateException.
 */
package com.valvator.doctor.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CourseFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
