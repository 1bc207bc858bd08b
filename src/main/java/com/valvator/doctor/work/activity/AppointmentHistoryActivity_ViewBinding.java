/*
 * Connects an AppointmentHistoryActivity to views found under a source view. The constructor fills
 * its title and time fields and routes clicks on the lin_time view to onViewClicked, and unbind
 * undoes all of this. unbind may run only once per binding, because it nulls target and a second
 * call throws.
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

public class AppointmentHistoryActivity_ViewBinding<T extends AppointmentHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it set here.
   */
  private View linTimeView;

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.appointTitle = Utils.findRequiredViewAsType(source, R.id.appoint_title, "field 'appointTitle'", TitleBarLayout.class);
    target.appointTime = Utils.findRequiredViewAsType(source, R.id.appoint_time, "field 'appointTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'onViewClicked'");
    linTimeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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

    linTimeView.setOnClickListener(null);
    linTimeView = null;

    this.target = null;
  }
}
