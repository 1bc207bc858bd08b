/*
 * Connects ReferralActivity's title bar field and the referral button's click to the activity. The
 * constructor finds both views as required views, which fail with the member name if missing, and
 * routes button clicks to onViewClicked through a debouncing listener. unbind removes the
 * listener, nulls the field and the stored button and drops the target; a second unbind throws.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralActivity_ViewBinding<T extends ReferralActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View referralListBtnView;

  @UiThread
  public ReferralActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.referralListTitle = Utils.findRequiredViewAsType(source, R.id.referral_list_title, "field 'referralListTitle'", TitleBarLayout.class);
    referralListBtnView = Utils.findRequiredView(source, R.id.referral_list_btn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks arriving too soon after a previous one, so the
    // check screen is not opened twice from one double tap.
    referralListBtnView.setOnClickListener(new DebouncingOnClickListener() {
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
    // Throws when bindings were already cleared, since the button reference below would be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referralListTitle = null;

    // Removing the listener stops it from calling onViewClicked on a target that is being
    // released.
    referralListBtnView.setOnClickListener(null);
    referralListBtnView = null;

    this.target = null;
  }
}
