/*
 * Binds the confirm-order views into an OrderActivity and routes the submit button to
 * onViewClicked. Each view is found by id under the root view. A missing view or a wrong type
 * throws at construction. The submit button has no field of its own; only its click listener is
 * kept.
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

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  protected T target;

  /**
   * The submit button exists here only to carry a listener, so this field is the only reference
   * unbind can use to detach it.
   */
  private View orderSubmitView;

  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TitleBarLayout.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
    View view;
    // Fetched untyped because only setOnClickListener from View is needed.
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'onViewClicked'");
    orderSubmitView = view;
    // Debounced, so a quick double tap triggers only one order request.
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
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTitle = null;
    target.orderImg = null;
    target.orderName = null;
    target.orderPrice = null;
    target.orderTotalPrice = null;

    // Clears the listener so the button no longer references the activity.
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;

    this.target = null;
  }
}
