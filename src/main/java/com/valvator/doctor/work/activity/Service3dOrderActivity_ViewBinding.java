/*
 * Binds the ten views that Service3dOrderActivity declares with @BindView. The constructor looks
 * each one up in source by id, checks its type and stores it in the activity's package-private
 * field. unbind clears the target reference and sets all ten fields back to null, after which the
 * activity must not use them.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class Service3dOrderActivity_ViewBinding<T extends Service3dOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public Service3dOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here, and the message names
    // the quoted field.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvFinalTime = Utils.findRequiredViewAsType(source, R.id.tv_final_time, "field 'tvFinalTime'", TextView.class);
    target.linRefund = Utils.findRequiredViewAsType(source, R.id.lin_refund, "field 'linRefund'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.tvServiceName = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvOrderNumber = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvPayTime = null;
    target.tvFinalTime = null;
    target.linRefund = null;
  }
}
