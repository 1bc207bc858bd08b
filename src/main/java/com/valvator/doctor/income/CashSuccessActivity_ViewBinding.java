/*
 * Binds a cash-success screen's title bar, two text views and button to the activity's fields, and
 * routes button clicks to its onViewClicked. unbind undoes all of this and clears target, so a
 * second call throws.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CashSuccessActivity_ViewBinding<T extends CashSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the same view that received it.
   */
  private View viewCashSuccessBtn;

  @UiThread
  public CashSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cashSuccessTitle = Utils.findRequiredViewAsType(source, R.id.cash_success_title, "field 'cashSuccessTitle'", TitleBarLayout.class);
    target.cashSuccessTxt1 = Utils.findRequiredViewAsType(source, R.id.cash_success_txt1, "field 'cashSuccessTxt1'", TextView.class);
    target.cashSuccessTxt2 = Utils.findRequiredViewAsType(source, R.id.cash_success_txt2, "field 'cashSuccessTxt2'", TextView.class);
    // One lookup serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.cash_success_btn, "field 'cashSuccessBtn' and method 'onViewClicked'");
    target.cashSuccessBtn = Utils.castView(view, R.id.cash_success_btn, "field 'cashSuccessBtn'", TextView.class);
    viewCashSuccessBtn = view;
    // The debouncing listener drops rapid repeat taps, so one double tap calls onViewClicked only
    // once.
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

    target.cashSuccessTitle = null;
    target.cashSuccessTxt1 = null;
    target.cashSuccessTxt2 = null;
    target.cashSuccessBtn = null;

    // Clearing the listener drops its reference to the activity.
    viewCashSuccessBtn.setOnClickListener(null);
    viewCashSuccessBtn = null;

    this.target = null;
  }
}
