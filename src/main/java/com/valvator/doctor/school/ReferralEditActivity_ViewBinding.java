/*
 * Attaches ReferralEditActivity's title bar and note EditText fields to the matching views of a
 * layout, and clears them on unbind.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralEditActivity_ViewBinding<T extends ReferralEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReferralEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // type.
    target.fillCallTitle = Utils.findRequiredViewAsType(source, R.id.fill_call_title, "field 'fillCallTitle'", TitleBarLayout.class);
    target.fillCallEdit = Utils.findRequiredViewAsType(source, R.id.fill_call_edit, "field 'fillCallEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fillCallTitle = null;
    target.fillCallEdit = null;
  }
}
