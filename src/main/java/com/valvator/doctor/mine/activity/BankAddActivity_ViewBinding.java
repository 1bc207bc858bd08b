/*
 * Assigns BankAddActivity's fields from views found by id in the source. It also routes taps on
 * the bank field and the submit button to onViewClicked. Every lookup is required, so the
 * constructor needs the full layout in place. unbind reverses all of it and may run only once.
 */
package com.valvator.doctor.mine.activity;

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

public class BankAddActivity_ViewBinding<T extends BankAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View bankClickView;

  private View submitClickView;

  @UiThread
  public BankAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.bankTitle = Utils.findRequiredViewAsType(source, R.id.bank_title, "field 'bankTitle'", TitleBarLayout.class);
    // findRequiredView fails with this description if the id is absent from source, and castView
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.bank_bank, "field 'bank' and method 'onViewClicked'");
    target.bank = Utils.castView(view, R.id.bank_bank, "field 'bank'", TextView.class);
    bankClickView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated taps before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bankOpening = Utils.findRequiredViewAsType(source, R.id.bank_opening, "field 'bankOpening'", EditText.class);
    target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankTitle = null;
    target.bank = null;
    target.bankOpening = null;
    target.bankNumber = null;
    target.bankName = null;

    // Removing the listeners stops the views from keeping references back to the activity.
    bankClickView.setOnClickListener(null);
    bankClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
