/*
 * Binds the title bar field of GroupMessageActivity and routes clicks on the next button to
 * onViewClicked; unbind reverses both. The button view is kept in a field so that its listener can
 * be removed later.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class GroupMessageActivity_ViewBinding<T extends GroupMessageActivity> implements Unbinder {
  protected T target;

  private View groupMessageNextView;

  @UiThread
  public GroupMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupMessageTitle = Utils.findRequiredViewAsType(source, R.id.group_message_title, "field 'groupMessageTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.group_message_next, "method 'onViewClicked'");
    groupMessageNextView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; removing the listener also drops its reference to the activity
    // before the button reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupMessageTitle = null;

    groupMessageNextView.setOnClickListener(null);
    groupMessageNextView = null;

    this.target = null;
  }
}
