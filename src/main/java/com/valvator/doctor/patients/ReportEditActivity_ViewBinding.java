/*
 * Connects ReportEditActivity's title bar and text box fields to their views in a given layout and
 * disconnects them later. The constructor finds each view by id, and findRequiredViewAsType fails
 * when a view is missing or of another type.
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

public class ReportEditActivity_ViewBinding<T extends ReportEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReportEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fillCallTitle = Utils.findRequiredViewAsType(source, R.id.fill_call_title, "field 'fillCallTitle'", TitleBarLayout.class);
    target.fillCallEdit = Utils.findRequiredViewAsType(source, R.id.fill_call_edit, "field 'fillCallEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fillCallTitle = null;
    target.fillCallEdit = null;

    this.target = null;
  }
}
