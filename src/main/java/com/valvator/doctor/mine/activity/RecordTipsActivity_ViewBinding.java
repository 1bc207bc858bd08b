/*
 * Binds RecordTipsActivity's title bar and submit button, and forwards submit clicks to the
 * activity's no-argument onViewClicked(). unbind() must follow the constructor exactly once: it
 * nulls both fields, detaches the button's listener and drops the target, and a repeat call throws
 * IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class RecordTipsActivity_ViewBinding<T extends RecordTipsActivity> implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind() can detach the listener after the target's recordTipsSubmit field
   * has been nulled.
   */
  private View recordTipsSubmitView;

  @UiThread
  public RecordTipsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recordTipsTitle = Utils.findRequiredViewAsType(source, R.id.record_tips_title, "field 'recordTipsTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.record_tips_submit, "field 'recordTipsSubmit' and method 'onViewClicked'");
    target.recordTipsSubmit = Utils.castView(view, R.id.record_tips_submit, "field 'recordTipsSubmit'", TextView.class);
    recordTipsSubmitView = view;
    // Calls the no-argument onViewClicked(), since the activity has only one click target and
    // needs no view to tell targets apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordTipsTitle = null;
    target.recordTipsSubmit = null;

    // Detaching the listener before dropping the reference stops a live button from reaching a
    // finished activity.
    recordTipsSubmitView.setOnClickListener(null);
    recordTipsSubmitView = null;

    this.target = null;
  }
}
