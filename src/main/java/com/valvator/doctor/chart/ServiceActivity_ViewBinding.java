/*
 * Binds ServiceActivity's four view fields and sends clicks on service_send to onViewClicked. The
 * send view is kept in its own field so unbind can detach the listener. unbind nulls the target's
 * fields, removes that listener and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ServiceActivity_ViewBinding<T extends ServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View serviceSendView;

  @UiThread
  public ServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.serviceTitle = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'serviceTitle'", TitleBarLayout.class);
    target.serviceRecycle = Utils.findRequiredViewAsType(source, R.id.service_recycle, "field 'serviceRecycle'", RecyclerView.class);
    target.serviceEmptyTxt = Utils.findRequiredViewAsType(source, R.id.service_empty_txt, "field 'serviceEmptyTxt'", TextView.class);
    target.serviceEmptyLayout = Utils.findRequiredViewAsType(source, R.id.service_empty_layout, "field 'serviceEmptyLayout'", LinearLayout.class);
    View view;
    // Required: the layout must contain service_send, or binding fails here.
    view = Utils.findRequiredView(source, R.id.service_send, "method 'onViewClicked'");
    serviceSendView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceTitle = null;
    target.serviceRecycle = null;
    target.serviceEmptyTxt = null;
    target.serviceEmptyLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer points back
    // at the activity through it.
    serviceSendView.setOnClickListener(null);
    serviceSendView = null;

    this.target = null;
  }
}
