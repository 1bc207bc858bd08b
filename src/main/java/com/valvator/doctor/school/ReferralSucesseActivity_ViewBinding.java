/*
 * Binds ReferralSucesseActivity's title, two text views and button from its layout, and routes the
 * button's debounced clicks to onViewClicked with no arguments. unbind clears those fields,
 * detaches the button's listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralSucesseActivity_ViewBinding<T extends ReferralSucesseActivity> implements Unbinder {
  protected T target;

  private View cashSuccessBtnView;

  @UiThread
  public ReferralSucesseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if its id is missing or the view type differs.
    target.cashSuccessTitle = Utils.findRequiredViewAsType(source, R.id.cash_success_title, "field 'cashSuccessTitle'", TitleBarLayout.class);
    target.cashSuccessTxt1 = Utils.findRequiredViewAsType(source, R.id.cash_success_txt1, "field 'cashSuccessTxt1'", TextView.class);
    target.cashSuccessTxt2 = Utils.findRequiredViewAsType(source, R.id.cash_success_txt2, "field 'cashSuccessTxt2'", TextView.class);
    View view;
    // The button is found once, stored in its field and kept in cashSuccessBtnView so that unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.cash_success_btn, "field 'cashSuccessBtn' and method 'onViewClicked'");
    target.cashSuccessBtn = Utils.castView(view, R.id.cash_success_btn, "field 'cashSuccessBtn'", TextView.class);
    cashSuccessBtnView = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cashSuccessTitle = null;
    target.cashSuccessTxt1 = null;
    target.cashSuccessTxt2 = null;
    target.cashSuccessBtn = null;

    cashSuccessBtnView.setOnClickListener(null);
    cashSuccessBtnView = null;

    this.target = null;
  }
}
