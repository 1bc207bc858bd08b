/*
 * Binds the six views of SignIncomeDetailsActivity's layout into its fields in the ButterKnife
 * Unbinder pattern. The constructor looks up each id under source and casts it to the field type,
 * failing with the quoted field name if one is missing or has another type. unbind nulls the same
 * fields and then the target, and a second call throws IllegalStateException.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SignIncomeDetailsActivity_ViewBinding<T extends SignIncomeDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignIncomeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cashDetailsTitle = Utils.findRequiredViewAsType(source, R.id.cash_details_title, "field 'cashDetailsTitle'", TitleBarLayout.class);
    target.incomeType = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'incomeType'", TextView.class);
    target.incomeSerial = Utils.findRequiredViewAsType(source, R.id.income_serial, "field 'incomeSerial'", TextView.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", TextView.class);
    target.incomeWithdrawName = Utils.findRequiredViewAsType(source, R.id.income_withdraw_name, "field 'incomeWithdrawName'", TextView.class);
    target.incomePaymentDate = Utils.findRequiredViewAsType(source, R.id.income_payment_date, "field 'incomePaymentDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashDetailsTitle = null;
    target.incomeType = null;
    target.incomeSerial = null;
    target.incomeMoney = null;
    target.incomeWithdrawName = null;
    target.incomePaymentDate = null;

    // Clearing the target releases the activity and makes any later unbind fail the check above.
    this.target = null;
  }
}
