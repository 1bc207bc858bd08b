/*
 * Binds the seventeen views of OderIncomeDetailsActivity's layout into its fields, in the
 * ButterKnife Unbinder pattern, and clears them on unbind. The constructor runs on the UI thread,
 * finds each id under source and casts it to the declared type. unbind nulls every field it set
 * and then the target reference. The two groups of fields line up with the activity's normal
 * income layout and its failure layout, and both must be present in the layout at once.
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

public class OderIncomeDetailsActivity_ViewBinding<T extends OderIncomeDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OderIncomeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception thrown when an id is missing or the view
    // has another type, so a layout lacking any one of these ids fails the whole bind.
    target.cashDetailsTitle = Utils.findRequiredViewAsType(source, R.id.cash_details_title, "field 'cashDetailsTitle'", TitleBarLayout.class);
    target.incomeType = Utils.findRequiredViewAsType(source, R.id.income_type, "field 'incomeType'", TextView.class);
    target.incomeOrder = Utils.findRequiredViewAsType(source, R.id.income_order, "field 'incomeOrder'", TextView.class);
    target.incomeOrderLayout = Utils.findRequiredViewAsType(source, R.id.income_order_layout, "field 'incomeOrderLayout'", LinearLayout.class);
    target.incomeSerial = Utils.findRequiredViewAsType(source, R.id.income_serial, "field 'incomeSerial'", TextView.class);
    target.incomeMoney = Utils.findRequiredViewAsType(source, R.id.income_money, "field 'incomeMoney'", TextView.class);
    target.incomePaymentDate = Utils.findRequiredViewAsType(source, R.id.income_payment_date, "field 'incomePaymentDate'", TextView.class);
    target.incomeWithdrawTime = Utils.findRequiredViewAsType(source, R.id.income_withdraw_time, "field 'incomeWithdrawTime'", TextView.class);
    // Both containers are bound here, and the activity later shows one of them depending on the
    // payment type.
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", LinearLayout.class);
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
    // A null target means unbind already ran, so a second call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashDetailsTitle = null;
    target.incomeType = null;
    target.incomeOrder = null;
    target.incomeOrderLayout = null;
    target.incomeSerial = null;
    target.incomeMoney = null;
    target.incomePaymentDate = null;
    target.incomeWithdrawTime = null;
    target.income = null;
    target.incomeFailType = null;
    target.incomeFailSerial = null;
    target.incomeFailMoney = null;
    target.incomeFailStatus = null;
    target.incomeFailReason = null;
    target.incomeFailPaymentDate = null;
    target.incomeFailRefundTime = null;
    target.incomeFail = null;

    // Dropping the target last releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
