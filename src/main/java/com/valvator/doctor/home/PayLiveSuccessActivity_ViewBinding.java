/*
 * Binds the result screen's title bar, icon, message and button into a PayLiveSuccessActivity and
 * routes button taps to onViewClicked. A missing or mistyped view throws at construction. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PayLiveSuccessActivity_ViewBinding<T extends PayLiveSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button so unbind can remove its listener after successBtn is cleared.
   */
  private View successBtnView;

  @UiThread
  public PayLiveSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TitleBarLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // One lookup serves both the successBtn field and the click handler, so it is fetched untyped
    // and then cast.
    view = Utils.findRequiredView(source, R.id.success_btn, "field 'successBtn' and method 'onViewClicked'");
    target.successBtn = Utils.castView(view, R.id.success_btn, "field 'successBtn'", TextView.class);
    successBtnView = view;
    // Debounced, so a double tap cannot post PaySuccessEvent twice.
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
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.successTitle = null;
    target.ivImage = null;
    target.tvMessage = null;
    target.successBtn = null;

    // Clears the listener so the button drops its reference to the activity.
    successBtnView.setOnClickListener(null);
    successBtnView = null;

    this.target = null;
  }
}
