/*
 * Wires the views of the appointment-detail screen into fields of the target activity, then clears
 * those same fields on unbind. The constructor looks up each id inside the given root view and
 * checks its class, so it must run on the UI thread after the layout is in place. unbind can
 * succeed only once: it nulls the stored target, and a second call throws.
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

public class AppointDetailActivity_ViewBinding<T extends AppointDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AppointDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.appointDetailTitle = Utils.findRequiredViewAsType(source, R.id.appoint_detail_title, "field 'appointDetailTitle'", TitleBarLayout.class);
    target.appointDetailType = Utils.findRequiredViewAsType(source, R.id.appoint_detail_type, "field 'appointDetailType'", TextView.class);
    target.appointDetailStatus = Utils.findRequiredViewAsType(source, R.id.appoint_detail_status, "field 'appointDetailStatus'", TextView.class);
    target.appointDetailName = Utils.findRequiredViewAsType(source, R.id.appoint_detail_name, "field 'appointDetailName'", TextView.class);
    target.appointDetailTime = Utils.findRequiredViewAsType(source, R.id.appoint_detail_time, "field 'appointDetailTime'", TextView.class);
    target.appointDetailHos = Utils.findRequiredViewAsType(source, R.id.appoint_detail_hos, "field 'appointDetailHos'", TextView.class);
    target.appointDetailEndStatus = Utils.findRequiredViewAsType(source, R.id.appoint_detail_end_status, "field 'appointDetailEndStatus'", TextView.class);
    target.appointDetailEndTime = Utils.findRequiredViewAsType(source, R.id.appoint_detail_end_time, "field 'appointDetailEndTime'", TextView.class);
    target.appointDetailEndLayout = Utils.findRequiredViewAsType(source, R.id.appoint_detail_end_layout, "field 'appointDetailEndLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second unbind fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointDetailTitle = null;
    target.appointDetailType = null;
    target.appointDetailStatus = null;
    target.appointDetailName = null;
    target.appointDetailTime = null;
    target.appointDetailHos = null;
    target.appointDetailEndStatus = null;
    target.appointDetailEndTime = null;
    target.appointDetailEndLayout = null;

    // Dropping the reference lets the activity be garbage-collected and marks this binding as used
    // up.
    this.target = null;
  }
}
