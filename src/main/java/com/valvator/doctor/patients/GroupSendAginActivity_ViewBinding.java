/*
 * Fills the activity's four bound view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each view by id and type and fails if any is missing or of the
 * wrong type. unbind nulls the fields and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Provide views to subclasses of GroupSendAginActivity
 */

public class GroupSendAginActivity_ViewBinding<T extends GroupSendAginActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSendAginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which binding is missing.
    target.groupSendTitle = Utils.findRequiredViewAsType(source, R.id.group_send_title, "field 'groupSendTitle'", TitleBarLayout.class);
    target.groupSendNum = Utils.findRequiredViewAsType(source, R.id.group_send_num, "field 'groupSendNum'", TextView.class);
    target.groupSendNames = Utils.findRequiredViewAsType(source, R.id.group_send_names, "field 'groupSendNames'", TextView.class);
    target.groupSendEdit = Utils.findRequiredViewAsType(source, R.id.group_send_edit, "field 'groupSendEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupSendTitle = null;
    target.groupSendNum = null;
    target.groupSendNames = null;
    target.groupSendEdit = null;

    this.target = null;
  }
}
