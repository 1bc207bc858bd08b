/*
 * Binds the live-order views into a PayLiveOrderActivity and sends submit taps to onViewClicked,
 * which opens the pay dialog. Each view is looked up by id and type under the root view. Absent or
 * mistyped views throw when the binding is created. unbind reverses this once.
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

public class PayLiveOrderActivity_ViewBinding<T extends PayLiveOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Stores the submit button only so its listener can be cleared in unbind.
   */
  private View orderSubmitView;

  @UiThread
  public PayLiveOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TitleBarLayout.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
    View view;
    // Only the click listener is needed, so no cast to a specific widget.
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'onViewClicked'");
    orderSubmitView = view;
    // Debouncing keeps a quick double tap from running onViewClicked twice.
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
    // target becomes null after the first unbind, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTitle = null;
    target.orderImg = null;
    target.orderName = null;
    target.orderPrice = null;
    target.orderTotalPrice = null;

    // Detaches the listener so the button stops holding the activity.
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;

    this.target = null;
  }
}
