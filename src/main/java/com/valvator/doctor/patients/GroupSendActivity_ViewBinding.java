/*
 * Binds the four annotated views of GroupSendActivity by id under a root view, each required and
 * type-checked, and nulls the fields again on unbind. A missing or mistyped view throws at bind
 * time, with the field name in the message.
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

public class GroupSendActivity_ViewBinding<T extends GroupSendActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.groupSendTitle = Utils.findRequiredViewAsType(source, R.id.group_send_title, "field 'groupSendTitle'", TitleBarLayout.class);
    target.groupSendNum = Utils.findRequiredViewAsType(source, R.id.group_send_num, "field 'groupSendNum'", TextView.class);
    target.groupSendNames = Utils.findRequiredViewAsType(source, R.id.group_send_names, "field 'groupSendNames'", TextView.class);
    target.groupSendEdit = Utils.findRequiredViewAsType(source, R.id.group_send_edit, "field 'groupSendEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null; after unbind the activity's view
    // fields must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupSendTitle = null;
    target.groupSendNum = null;
    target.groupSendNames = null;
    target.groupSendEdit = null;

    this.target = null;
  }
}
