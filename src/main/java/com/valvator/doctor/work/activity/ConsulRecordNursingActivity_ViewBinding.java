/*
 * Assigns the five view fields of ConsulRecordNursingActivity from a source view and clears them
 * again in unbind. Each lookup is required, so a layout lacking any of these ids throws at
 * construction with an exception naming the missing field.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ConsulRecordNursingActivity_ViewBinding<T extends ConsulRecordNursingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ConsulRecordNursingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.consulRecordTitle = Utils.findRequiredViewAsType(source, R.id.consul_record_title, "field 'consulRecordTitle'", TitleBarLayout.class);
    target.consulRecordInfo = Utils.findRequiredViewAsType(source, R.id.consul_record_info, "field 'consulRecordInfo'", TextView.class);
    target.consulRecordTime = Utils.findRequiredViewAsType(source, R.id.consul_record_time, "field 'consulRecordTime'", TextView.class);
    target.consulRecordEdit = Utils.findRequiredViewAsType(source, R.id.consul_record_edit, "field 'consulRecordEdit'", EditText.class);
    target.consulRecordIndicator = Utils.findRequiredViewAsType(source, R.id.consul_record_indicator, "field 'consulRecordIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views after unbind.
    target.consulRecordTitle = null;
    target.consulRecordInfo = null;
    target.consulRecordTime = null;
    target.consulRecordEdit = null;
    target.consulRecordIndicator = null;

    this.target = null;
  }
}
