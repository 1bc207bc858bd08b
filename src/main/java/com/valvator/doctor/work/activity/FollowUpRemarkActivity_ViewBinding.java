/*
 * Binds the title bar and note field of FollowUpRemarkActivity into its fields and clears them in
 * unbind. No click listeners are involved, since the back action is set by the activity. Calling
 * unbind a second time throws because target is already null.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FollowUpRemarkActivity_ViewBinding<T extends FollowUpRemarkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowUpRemarkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent from the layout or the view has another
    // type.
    view = Utils.findRequiredView(source, R.id.fill_call_title, "field 'fillCallTitle'");
    target.fillCallTitle = Utils.castView(view, R.id.fill_call_title, "field 'fillCallTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.fill_call_edit, "field 'fillCallEdit'");
    target.fillCallEdit = Utils.castView(view, R.id.fill_call_edit, "field 'fillCallEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fillCallTitle = null;
    target.fillCallEdit = null;

    // Clearing target last is what the guard above checks.
    this.target = null;
  }
}
