/*
 * Sets ClassCourseActivity's title_layout and recycler fields to the TitleBarLayout and
 * RecyclerView with those ids in source, and sets both to null on unbind. findRequiredViewAsType
 * throws when a view is missing or of another type.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ClassCourseActivity_ViewBinding<T extends ClassCourseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassCourseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", TitleBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so each later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout = null;
    target.recycler = null;
  }
}
