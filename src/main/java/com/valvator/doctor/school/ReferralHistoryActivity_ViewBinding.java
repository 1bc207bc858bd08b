/*
 * Attaches ReferralHistoryActivity's title bar and button fields to a layout's views and routes
 * clicks on the button to onViewClicked, undoing both on unbind.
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

public class ReferralHistoryActivity_ViewBinding<T extends ReferralHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been nulled.
   */
  private View referralListBtnView;

  @UiThread
  public ReferralHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.referralListTitle = Utils.findRequiredViewAsType(source, R.id.referral_list_title, "field 'referralListTitle'", TitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.referral_list_btn, "field 'referralListBtn' and method 'onViewClicked'");
    target.referralListBtn = Utils.castView(view, R.id.referral_list_btn, "field 'referralListBtn'", TextView.class);
    referralListBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.referralListTitle = null;
    target.referralListBtn = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // captured as target.
    referralListBtnView.setOnClickListener(null);
    referralListBtnView = null;
  }
}
