/*
 * Binds the views of the ServiceQRcodeActivity layout onto the activity's fields and clears them
 * again. The constructor finds each view in source by its resource id and assigns it to target.
 * unbind nulls the same seven fields and then drops target, so unbind may run only once after
 * construction.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ServiceQRcodeActivity_ViewBinding<T extends ServiceQRcodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceQRcodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given class, so a layout mismatch fails here rather than as a later
    // null.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.service_title, "field 'barLayout'", TitleBarLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.ivcode_ewm = Utils.findRequiredViewAsType(source, R.id.code_ewm, "field 'ivcode_ewm'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.barLayout = null;
    target.tv_name = null;
    target.tv_class_name = null;
    target.tv_change = null;
    target.ivcode_ewm = null;
    target.tv_time = null;
    target.tv_tips = null;

    this.target = null;
  }
}
