/*
 * Connects a MyOrderActivity to its date label, date row and title bar found in source, and sends
 * taps on the date row to selectData. unbind clears the three fields, removes the row's click
 * listener and drops the target.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  /**
   * The date row is kept here so unbind can remove the click listener it set.
   */
  private View linDateView;

  @UiThread
  public MyOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_date, "field 'lin_date' and method 'selectData'");
    target.lin_date = Utils.castView(view, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    linDateView = view;
    // DebouncingOnClickListener turns quick repeat taps into a single selectData call, so the
    // picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectData();
      }
    });
    target.evelutionTitle = Utils.findRequiredViewAsType(source, R.id.evelution_title, "field 'evelutionTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second unbind call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_date = null;
    target.lin_date = null;
    target.evelutionTitle = null;

    // Removing the listener stops the row from calling selectData on a released activity.
    linDateView.setOnClickListener(null);
    linDateView = null;

    this.target = null;
  }
}
