/*
 * Connects IncomeSettlementActivity to its layout. It looks up the title bar, the two amount
 * labels and the withdrawal button by id and stores them in the activity's fields. Clicks on the
 * withdrawal button, the rule link and the monthly statistics link are all routed to
 * onViewClicked. unbind reverses this by clearing the fields and listeners, and it throws if
 * called a second time.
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

public class IncomeSettlementActivity_ViewBinding<T extends IncomeSettlementActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View settlementCashView;

  private View settlementCashRuleView;

  private View settlementMonthStatisticsView;

  @UiThread
  public IncomeSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.settlementTitle = Utils.findRequiredViewAsType(source, R.id.settlement_title, "field 'settlementTitle'", TitleBarLayout.class);
    target.settlementTotalMoney = Utils.findRequiredViewAsType(source, R.id.settlement_total_money, "field 'settlementTotalMoney'", TextView.class);
    target.settlementCashMoney = Utils.findRequiredViewAsType(source, R.id.settlement_cash_money, "field 'settlementCashMoney'", TextView.class);
    // settlement_cash is both a bound field and a click source, so it is looked up once, cast for
    // the field, then given its listener.
    view = Utils.findRequiredView(source, R.id.settlement_cash, "field 'settlementCash' and method 'onViewClicked'");
    target.settlementCash = Utils.castView(view, R.id.settlement_cash, "field 'settlementCash'", TextView.class);
    settlementCashView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until its reset runs on the
    // main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_cash_rule, "method 'onViewClicked'");
    settlementCashRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_month_statistics, "method 'onViewClicked'");
    settlementMonthStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null after the first unbind, so calling it again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settlementTitle = null;
    target.settlementTotalMoney = null;
    target.settlementCashMoney = null;
    target.settlementCash = null;

    // Removing each listener drops the reference it holds to the target activity.
    settlementCashView.setOnClickListener(null);
    settlementCashView = null;
    settlementCashRuleView.setOnClickListener(null);
    settlementCashRuleView = null;
    settlementMonthStatisticsView.setOnClickListener(null);
    settlementMonthStatisticsView = null;

    this.target = null;
  }
}
