/*
 * Copies FillCallActivity's title bar and editor from its layout into the activity's fields and
 * clears them in unbind. Each lookup fails if its view is missing or has another type.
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

public class FillCallActivity_ViewBinding<T extends FillCallActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FillCallActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fillCallTitle = Utils.findRequiredViewAsType(source, R.id.fill_call_title, "field 'fillCallTitle'", TitleBarLayout.class);
    target.fillCallEdit = Utils.findRequiredViewAsType(source, R.id.fill_call_edit, "field 'fillCallEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fillCallTitle = null;
    target.fillCallEdit = null;

    // Cleared last; any later unbind call throws.
    this.target = null;
  }
}
