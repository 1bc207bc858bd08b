/*
 * Binds the title bar and the date text of the pending-appointments screen into the activity's
 * fields, and routes clicks on the date row to onViewClicked. unbind clears all of this, and a
 * second unbind throws because the first call nulls the target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AppointmentActivity_ViewBinding<T extends AppointmentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View linTimeView;

  @UiThread
  public AppointmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.appointTitle = Utils.findRequiredViewAsType(source, R.id.appoint_title, "field 'appointTitle'", TitleBarLayout.class);
    target.appointTime = Utils.findRequiredViewAsType(source, R.id.appoint_time, "field 'appointTime'", TextView.class);
    linTimeView = Utils.findRequiredView(source, R.id.lin_time, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled.
    linTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointTitle = null;
    target.appointTime = null;

    // Removing the listener releases the anonymous listener's hold on target.
    linTimeView.setOnClickListener(null);
    linTimeView = null;

    this.target = null;
  }
}
