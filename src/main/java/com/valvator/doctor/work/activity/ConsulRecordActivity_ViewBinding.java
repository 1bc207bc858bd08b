/*
 * Looks up every view field that ConsulRecordActivity declares with @BindView under a source view
 * and assigns it, and unbind sets those fields back to null. The constructor must run before the
 * activity touches any of these fields. Each lookup is required, so a layout missing one of the
 * ids fails at construction with an exception naming the field.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ConsulRecordActivity_ViewBinding<T extends ConsulRecordActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public ConsulRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.consulRecordTitle = Utils.findRequiredViewAsType(source, R.id.consul_record_title, "field 'consulRecordTitle'", TitleBarLayout.class);
    target.consulRecordInfo = Utils.findRequiredViewAsType(source, R.id.consul_record_info, "field 'consulRecordInfo'", TextView.class);
    target.consulRecordTime = Utils.findRequiredViewAsType(source, R.id.consul_record_time, "field 'consulRecordTime'", TextView.class);
    target.consulRecordOption = Utils.findRequiredViewAsType(source, R.id.consul_record_option, "field 'consulRecordOption'", TextView.class);
    target.consulRecordHome = Utils.findRequiredViewAsType(source, R.id.consul_record_home, "field 'consulRecordHome'", RadioButton.class);
    target.consulRecordHosp = Utils.findRequiredViewAsType(source, R.id.consul_record_hosp, "field 'consulRecordHosp'", RadioButton.class);
    target.consulRecordEdit = Utils.findRequiredViewAsType(source, R.id.consul_record_edit, "field 'consulRecordEdit'", EditText.class);
    target.consulRecordIndicator = Utils.findRequiredViewAsType(source, R.id.consul_record_indicator, "field 'consulRecordIndicator'", TextView.class);
    target.consulRecordOther = Utils.findRequiredViewAsType(source, R.id.consul_record_other, "field 'consulRecordOther'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected rather than silently ignored, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field releases the views, so the activity no longer holds them after unbind.
    target.consulRecordTitle = null;
    target.consulRecordInfo = null;
    target.consulRecordTime = null;
    target.consulRecordOption = null;
    target.consulRecordHome = null;
    target.consulRecordHosp = null;
    target.consulRecordEdit = null;
    target.consulRecordIndicator = null;
    target.consulRecordOther = null;

    this.target = null;
  }
}
