/*
 * Attaches CashActivity to its layout. The constructor fills the title, amount field and tax text
 * view, and routes clicks on cash_tax_desc and cash_submit to onViewClicked, which switches on the
 * view id. unbind, allowed once, clears the fields and both listeners.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CashActivity_ViewBinding<T extends CashActivity> implements Unbinder {
  protected T target;

  private View cashTaxDescView;

  private View cashSubmitView;

  @UiThread
  public CashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cashTitle = Utils.findRequiredViewAsType(source, R.id.cash_title, "field 'cashTitle'", TitleBarLayout.class);
    target.etCashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'etCashMoney'", EditText.class);
    target.cashTax = Utils.findRequiredViewAsType(source, R.id.cash_tax, "field 'cashTax'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_tax_desc, "method 'onViewClicked'");
    cashTaxDescView = view;
    // Each button gets its own debouncing listener that passes the clicked view, so onViewClicked
    // can tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_submit, "method 'onViewClicked'");
    cashSubmitView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashTitle = null;
    target.etCashMoney = null;
    target.cashTax = null;

    // Detaching both listeners keeps either button from holding the activity after unbind.
    cashTaxDescView.setOnClickListener(null);
    cashTaxDescView = null;
    cashSubmitView.setOnClickListener(null);
    cashSubmitView = null;

    this.target = null;
  }
}
