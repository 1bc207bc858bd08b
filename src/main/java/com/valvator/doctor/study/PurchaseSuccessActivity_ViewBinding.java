/*
 * Binds successTitle and attaches a debounced click listener on success_btn that calls
 * PurchaseSuccessActivity.onViewClicked(). The button view is kept only so unbind() can remove
 * that listener. A second unbind() throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PurchaseSuccessActivity_ViewBinding<T extends PurchaseSuccessActivity> implements Unbinder {
  protected T target;

  private View successBtnView;

  @UiThread
  public PurchaseSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TitleBarLayout.class);
    // The button has no activity field; the lookup fails if success_btn is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.success_btn, "method 'onViewClicked'");
    successBtnView = view;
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
    // Reached on a repeated unbind, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.successTitle = null;

    successBtnView.setOnClickListener(null);
    successBtnView = null;

    this.target = null;
  }
}
