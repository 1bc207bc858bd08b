/*
 * Looks up the title bar by R.id.message_title and stores it in the activity's title field when
 * constructed, then clears that field on unbind.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PrescriptionCheckHistoryActivity_ViewBinding<T extends PrescriptionCheckHistoryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrescriptionCheckHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'title'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target below makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
