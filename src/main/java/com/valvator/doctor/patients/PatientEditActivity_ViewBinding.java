/*
 * Assigns the remark editor's title bar and text box from the layout to PatientEditActivity, and
 * clears them again in unbind.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientEditActivity_ViewBinding<T extends PatientEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PatientEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.fillCallTitle = Utils.findRequiredViewAsType(source, R.id.fill_call_title, "field 'fillCallTitle'", TitleBarLayout.class);
    target.fillCallEdit = Utils.findRequiredViewAsType(source, R.id.fill_call_edit, "field 'fillCallEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fillCallTitle = null;
    target.fillCallEdit = null;

    this.target = null;
  }
}
