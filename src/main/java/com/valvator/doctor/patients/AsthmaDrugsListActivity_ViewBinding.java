/*
 * Assigns AsthmaDrugsListActivity's title bar from the layout by id and clears it on unbind. A
 * second unbind throws because target is already null.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AsthmaDrugsListActivity_ViewBinding<T extends AsthmaDrugsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AsthmaDrugsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails at once if the layout has no title_layout view of the title bar type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
