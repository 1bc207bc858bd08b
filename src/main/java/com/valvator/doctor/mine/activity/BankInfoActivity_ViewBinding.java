/*
 * Looks up BankInfoActivity's title bar and four TextViews by id in the source view and assigns
 * them to its fields. unbind sets all of them back to null. Every lookup is required, so a missing
 * id fails in the constructor. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class BankInfoActivity_ViewBinding<T extends BankInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view is also cast to the expected type here, so a view of another type under that id
    // fails as well.
    target.bankTitle = Utils.findRequiredViewAsType(source, R.id.bank_title, "field 'bankTitle'", TitleBarLayout.class);
    target.bankBank = Utils.findRequiredViewAsType(source, R.id.bank_bank, "field 'bankBank'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankOpening = Utils.findRequiredViewAsType(source, R.id.bank_opening, "field 'bankOpening'", TextView.class);
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankTitle = null;
    target.bankBank = null;
    target.bankName = null;
    target.bankOpening = null;
    target.bankNumber = null;

    this.target = null;
  }
}
