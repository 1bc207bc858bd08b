/*
 * Connects a MyOrderDetailsActivity to its title bar and item list. The constructor finds both
 * required views in source, casts them to TitleBarLayout and RecyclerView, and stores them in the
 * activity's fields. unbind clears both fields and the target.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyOrderDetailsActivity_ViewBinding<T extends MyOrderDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.incomeOrderTitle = Utils.findRequiredViewAsType(source, R.id.income_order_title, "field 'incomeOrderTitle'", TitleBarLayout.class);
    // The RecyclerView must be bound here before init runs, because init sets its layout manager
    // and adapter.
    target.incomeOrderRecycle = Utils.findRequiredViewAsType(source, R.id.income_order_recycle, "field 'incomeOrderRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a second unbind call fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incomeOrderTitle = null;
    target.incomeOrderRecycle = null;

    this.target = null;
  }
}
