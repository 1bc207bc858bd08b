/*
 * Assigns the title bar, name field and clear button of AddGroupActivity from a root view, and on
 * unbind clears all three fields and its own target. Each lookup throws if the id is missing or
 * the view has another type, and a second unbind throws IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AddGroupActivity_ViewBinding<T extends AddGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.lin_clear = Utils.findRequiredViewAsType(source, R.id.lin_clear, "field 'lin_clear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines run, any later callback in the activity that reads these fields sees null.
    target.patientTitle = null;
    target.et_name = null;
    target.lin_clear = null;

    this.target = null;
  }
}
