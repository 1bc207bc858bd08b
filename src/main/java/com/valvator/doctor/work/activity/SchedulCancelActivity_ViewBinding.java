/*
 * Connects the schedule-cancel screen's layout to its fields. Clicks on the select-all checkbox,
 * the cancel text and the submit view all go to one onViewClicked handler, which switches on the
 * view id. unbind undoes this once, clearing the fields and the listeners.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class SchedulCancelActivity_ViewBinding<T extends SchedulCancelActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is held so that unbind can detach its listener; cancel_submit has no field
   * on the target, so this is its only reference.
   */
  private View cancelAllView;

  private View cancelCancelView;

  private View cancelSubmitView;

  @UiThread
  public SchedulCancelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cancelTime = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancelTime'", TextView.class);
    target.cancelTips = Utils.findRequiredViewAsType(source, R.id.cancel_tips, "field 'cancelTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.cancel_all, "field 'all'", CheckBox.class);
    cancelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_cancel, "field 'cancelCancel' and method 'onViewClicked'");
    target.cancelCancel = Utils.castView(view, R.id.cancel_cancel, "field 'cancelCancel'", TextView.class);
    cancelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancelRecycle = Utils.findRequiredViewAsType(source, R.id.cancel_recycle, "field 'cancelRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_submit, "method 'onViewClicked'");
    cancelSubmitView = view;
    // The debouncing listener drops a click that arrives right after another, which helps keep a
    // fast double tap from starting submit twice.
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
    // Calling unbind a second time throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cancelTime = null;
    target.cancelTips = null;
    target.all = null;
    target.cancelCancel = null;
    target.cancelRecycle = null;

    cancelAllView.setOnClickListener(null);
    cancelAllView = null;
    cancelCancelView.setOnClickListener(null);
    cancelCancelView = null;
    cancelSubmitView.setOnClickListener(null);
    cancelSubmitView = null;

    // The target is dropped last so that the null check above can detect a repeat call.
    this.target = null;
  }
}
