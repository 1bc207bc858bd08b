/*
 * Binds PayOrderActivity's views and its submit click. The constructor finds each required view in
 * the source layout, assigns it to the matching activity field, and routes clicks on order_submit
 * to onViewClicked() through a debouncing listener. unbind() undoes all of this and may run only
 * once per binding; a second call throws.
 */
package com.valvator.doctor.course;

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

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can detach the click listener.
   */
  private View orderSubmitView;

  @UiThread
  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.orderTitle = Utils.findRequiredViewAsType(source, R.id.order_title, "field 'orderTitle'", TitleBarLayout.class);
    target.orderImg = Utils.findRequiredViewAsType(source, R.id.order_img, "field 'orderImg'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
    View view;
    // The submit button has no field in the activity, only a click handler, so it is found without
    // a cast.
    view = Utils.findRequiredView(source, R.id.order_submit, "method 'onViewClicked'");
    orderSubmitView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open the pay
    // dialog twice.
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
    // A null target means unbind() already ran, so a second call fails fast with
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderTitle = null;
    target.orderImg = null;
    target.orderName = null;
    target.orderPrice = null;
    target.orderTotalPrice = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    orderSubmitView.setOnClickListener(null);
    orderSubmitView = null;

    this.target = null;
  }
}
