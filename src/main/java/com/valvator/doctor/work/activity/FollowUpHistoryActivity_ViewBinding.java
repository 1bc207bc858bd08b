/*
 * Binds the title bar view of FollowUpHistoryActivity into its marksTitle field and clears it
 * again in unbind. No click listeners are set, so unbind only nulls the field and the target, and
 * a second call throws.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FollowUpHistoryActivity_ViewBinding<T extends FollowUpHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowUpHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.marks_title, "field 'marksTitle'");
    target.marksTitle = Utils.castView(view, R.id.marks_title, "field 'marksTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.marksTitle = null;

    this.target = null;
  }
}
