/*
 * Copies the title bar and RecyclerView of the order layout into the activity's fields by resource
 * id. Binding fails if either view is missing or has another type. unbind nulls both and clears
 * target; a second call throws.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class IncomeOrderActivity_ViewBinding<T extends IncomeOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.incomeOrderTitle = Utils.findRequiredViewAsType(source, R.id.income_order_title, "field 'incomeOrderTitle'", TitleBarLayout.class);
    // init gives this RecyclerView its layout manager and adapter.
    target.incomeOrderRecycle = Utils.findRequiredViewAsType(source, R.id.income_order_recycle, "field 'incomeOrderRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incomeOrderTitle = null;
    target.incomeOrderRecycle = null;

    this.target = null;
  }
}
