/*
 * Connects TaskActivity's bound view fields and its onViewClicked handler to the views under a
 * given root view, and undoes that on unbind. The constructor looks up each id once. Any required
 * view that is missing or of the wrong type makes the lookup fail at once. Each of the two
 * clickable views gets a listener that forwards to onViewClicked. Those two views are kept in
 * fields only so that unbind can remove their listeners. unbind nulls every bound field and works
 * only once for each binding.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class TaskActivity_ViewBinding<T extends TaskActivity> implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as cleared.
   */
  protected T target;

  private View taskDetailedView;

  private View taskExchangeView;

  @UiThread
  public TaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The text
    // names the field in that error.
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TitleBarLayout.class);
    target.taskNum = Utils.findRequiredViewAsType(source, R.id.task_num, "field 'taskNum'", TextView.class);
    target.taskSignDay = Utils.findRequiredViewAsType(source, R.id.task_sign_day, "field 'taskSignDay'", TextView.class);
    target.taskSign = Utils.findRequiredViewAsType(source, R.id.task_sign, "field 'taskSign'", RecyclerView.class);
    target.taskContent = Utils.findRequiredViewAsType(source, R.id.task_content, "field 'taskContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_detailed, "method 'onViewClicked'");
    taskDetailedView = view;
    // The debouncing listener filters quick repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views route to the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_exchange, "method 'onViewClicked'");
    taskExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.taskTitle = null;
    target.taskNum = null;
    target.taskSignDay = null;
    target.taskSign = null;
    target.taskContent = null;

    // Removing the listeners stops these views from holding a path back to the activity after
    // unbind.
    taskDetailedView.setOnClickListener(null);
    taskDetailedView = null;
    taskExchangeView.setOnClickListener(null);
    taskExchangeView = null;

    this.target = null;
  }
}
