/*
 * Connects AllIncomeDetailsActivity to its inflated layout. The constructor looks up each
 * annotated view by id, assigns it to the activity's field and hooks the order button to
 * onViewClicked, and unbind undoes all of it. The constructor must run before init touches any
 * field. unbind may run only once, and after it the activity's view fields are null.
 */
package com.valvator.doctor.income;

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

/**
 * The type parameter lets a subclass of the activity use this binding; target is kept so unbind
 * clears the same object it filled.
 */
public class AllIncomeDetailsActivity_ViewBinding<T extends AllIncomeDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the exact view it was set on.
   */
  private View incomeOrderBtnView;

  @UiThread
  public AllIncomeDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // class; the quoted string names the field in that error.
    target.cashDetailsTitle = Utils.findRequiredViewAsType(source, R.id.cash_details_title, "field 'cashDetailsTitle'", TitleBarLayout.class);
    target.incomeType = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'incomeType'", TextView.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", TextView.class);
    target.incomeTax = Utils.findRequiredViewAsType(source, R.id.income_tax, "field 'incomeTax'", TextView.class);
    target.incomeMyMoney = Utils.findRequiredViewAsType(source, R.id.income_my_money, "field 'incomeMyMoney'", TextView.class);
    target.incomeStatus = Utils.findRequiredViewAsType(source, R.id.income_status, "field 'incomeStatus'", TextView.class);
    target.incomePaymentDate = Utils.findRequiredViewAsType(source, R.id.income_payment_date, "field 'incomePaymentDate'", TextView.class);
    target.incomeWithdrawTime = Utils.findRequiredViewAsType(source, R.id.income_withdraw_time, "field 'incomeWithdrawTime'", TextView.class);
    target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.income_withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", LinearLayout.class);
    target.incomeFailType = Utils.findRequiredViewAsType(source, R.id.income_fail_type, "field 'incomeFailType'", TextView.class);
    target.incomeFailMoney = Utils.findRequiredViewAsType(source, R.id.income_fail_money, "field 'incomeFailMoney'", TextView.class);
    target.incomeOrderLayout = Utils.findRequiredViewAsType(source, R.id.income_order_layout, "field 'incomeOrderLayout'", LinearLayout.class);
    target.incomeFailTax = Utils.findRequiredViewAsType(source, R.id.income_fail_tax, "field 'incomeFailTax'", TextView.class);
    target.incomeFailMyMoney = Utils.findRequiredViewAsType(source, R.id.income_fail_my_money, "field 'incomeFailMyMoney'", TextView.class);
    target.incomeFailStatus = Utils.findRequiredViewAsType(source, R.id.income_fail_status, "field 'incomeFailStatus'", TextView.class);
    target.incomeFailPaymentDate = Utils.findRequiredViewAsType(source, R.id.income_fail_payment_date, "field 'incomeFailPaymentDate'", TextView.class);
    target.incomeFailWithdrawTime = Utils.findRequiredViewAsType(source, R.id.income_fail_withdraw_time, "field 'incomeFailWithdrawTime'", TextView.class);
    target.incomeFailDesc = Utils.findRequiredViewAsType(source, R.id.income_fail_desc, "field 'incomeFailDesc'", TextView.class);
    target.incomeFail = Utils.findRequiredViewAsType(source, R.id.income_fail, "field 'incomeFail'", LinearLayout.class);
    // The button is looked up but not stored in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.income_order_btn, "method 'onViewClicked'");
    incomeOrderBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap calls onViewClicked once and opens the order screen once.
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
    // A second unbind call fails here because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashDetailsTitle = null;
    target.incomeType = null;
    target.incomeMoney = null;
    target.incomeTax = null;
    target.incomeMyMoney = null;
    target.incomeStatus = null;
    target.incomePaymentDate = null;
    target.incomeWithdrawTime = null;
    target.withdrawLayout = null;
    target.income = null;
    target.incomeFailType = null;
    target.incomeFailMoney = null;
    target.incomeOrderLayout = null;
    target.incomeFailTax = null;
    target.incomeFailMyMoney = null;
    target.incomeFailStatus = null;
    target.incomeFailPaymentDate = null;
    target.incomeFailWithdrawTime = null;
    target.incomeFailDesc = null;
    target.incomeFail = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the
    // button no longer keeps it reachable.
    incomeOrderBtnView.setOnClickListener(null);
    incomeOrderBtnView = null;

    // Clearing target last is what makes the check at the top fail on a repeated call.
    this.target = null;
  }
}
