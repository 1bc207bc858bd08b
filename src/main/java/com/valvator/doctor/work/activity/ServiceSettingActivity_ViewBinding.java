/*
 * Binds the five views of the service settings layout onto ServiceSettingActivity's fields and
 * clears them again. The constructor finds each view by id in source, and unbind nulls those
 * fields and then drops target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ServiceSettingActivity_ViewBinding<T extends ServiceSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or the view
    // has another class, so the layout and the field types must agree.
    target.serviceSettingTitle = Utils.findRequiredViewAsType(source, R.id.service_setting_title, "field 'serviceSettingTitle'", TitleBarLayout.class);
    target.openingTxt = Utils.findRequiredViewAsType(source, R.id.opening_txt, "field 'openingTxt'", TextView.class);
    target.openingRecycle = Utils.findRequiredViewAsType(source, R.id.opening_recycle, "field 'openingRecycle'", RecyclerView.class);
    target.notOpenedTxt = Utils.findRequiredViewAsType(source, R.id.not_opened_txt, "field 'notOpenedTxt'", TextView.class);
    target.notOpenedRecycle = Utils.findRequiredViewAsType(source, R.id.not_opened_recycle, "field 'notOpenedRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.serviceSettingTitle = null;
    target.openingTxt = null;
    target.openingRecycle = null;
    target.notOpenedTxt = null;
    target.notOpenedRecycle = null;

    this.target = null;
  }
}
