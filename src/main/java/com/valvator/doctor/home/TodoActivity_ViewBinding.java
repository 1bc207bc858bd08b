package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class TodoActivity_ViewBinding<T extends TodoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TodoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.todoTitle = Utils.findRequiredViewAsType(source, R.id.todo_title, "field 'todoTitle'", TitleBarLayout.class);
    target.preRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'preRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.todoTitle = null;
    target.preRecyclerView = null;

    this.target = null;
  }
}
