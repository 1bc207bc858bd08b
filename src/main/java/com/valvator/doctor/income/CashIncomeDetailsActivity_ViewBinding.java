/*
 * Connects the sixteen view fields of CashIncomeDetailsActivity to the views of a given layout and
 * clears them again. The constructor finds each view by id and casts it to the field's type, so a
 * layout lacking one of these ids, or holding another view type under it, makes binding fail at
 * once. unbind nulls the same sixteen fields and refuses a second call.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CashIncomeDetailsActivity_ViewBinding<T extends CashIncomeDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are written; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public CashIncomeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup or cast fails.
    target.cashDetailsTitle = Utils.findRequiredViewAsType(source, R.id.cash_details_title, "field 'cashDetailsTitle'", TitleBarLayout.class);
    target.incomeType = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'incomeType'", TextView.class);
    target.incomeOrder = Utils.findRequiredViewAsType(source, R.id.income_order, "field 'incomeOrder'", TextView.class);
    target.incomeOrderLayout = Utils.findRequiredViewAsType(source, R.id.income_order_layout, "field 'incomeOrderLayout'", LinearLayout.class);
    target.incomeSerial = Utils.findRequiredViewAsType(source, R.id.income_serial, "field 'incomeSerial'", TextView.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", TextView.class);
    target.incomePaymentDate = Utils.findRequiredViewAsType(source, R.id.income_payment_date, "field 'incomePaymentDate'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", LinearLayout.class);
    // The failure panel's views are bound alongside the normal ones, because the activity picks
    // which panel to fill only after the server reply arrives.
    target.incomeFailType = Utils.findRequiredViewAsType(source, R.id.income_fail_type, "field 'incomeFailType'", TextView.class);
    target.incomeFailSerial = Utils.findRequiredViewAsType(source, R.id.income_fail_serial, "field 'incomeFailSerial'", TextView.class);
    target.incomeFailMoney = Utils.findRequiredViewAsType(source, R.id.income_fail_money, "field 'incomeFailMoney'", TextView.class);
    target.incomeFailStatus = Utils.findRequiredViewAsType(source, R.id.income_fail_status, "field 'incomeFailStatus'", TextView.class);
    target.incomeFailReason = Utils.findRequiredViewAsType(source, R.id.income_fail_reason, "field 'incomeFailReason'", TextView.class);
    target.incomeFailPaymentDate = Utils.findRequiredViewAsType(source, R.id.income_fail_payment_date, "field 'incomeFailPaymentDate'", TextView.class);
    target.incomeFailRefundTime = Utils.findRequiredViewAsType(source, R.id.income_fail_refund_time, "field 'incomeFailRefundTime'", TextView.class);
    target.incomeFail = Utils.findRequiredViewAsType(source, R.id.income_fail, "field 'incomeFail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to the view tree, so a later dereference
    // of these fields in the activity throws NullPointerException instead of touching stale views.
    target.cashDetailsTitle = null;
    target.incomeType = null;
    target.incomeOrder = null;
    target.incomeOrderLayout = null;
    target.incomeSerial = null;
    target.incomeMoney = null;
    target.incomePaymentDate = null;
    target.income = null;
    target.incomeFailType = null;
    target.incomeFailSerial = null;
    target.incomeFailMoney = null;
    target.incomeFailStatus = null;
    target.incomeFailReason = null;
    target.incomeFailPaymentDate = null;
    target.incomeFailRefundTime = null;
    target.incomeFail = null;

    this.target = null;
  }
}
