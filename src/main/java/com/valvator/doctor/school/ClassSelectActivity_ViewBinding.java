/*
 * Binds the title bar and recycler view of ClassSelectActivity to its fields by view id when
 * constructed, and nulls them again in unbind. findRequiredViewAsType fails with an exception
 * naming the field if a view is absent or of the wrong type.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ClassSelectActivity_ViewBinding<T extends ClassSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonRecycleTitle = Utils.findRequiredViewAsType(source, R.id.common_recycle_title, "field 'commonRecycleTitle'", TitleBarLayout.class);
    target.commonRecycle = Utils.findRequiredViewAsType(source, R.id.common_recycle, "field 'commonRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonRecycleTitle = null;
    target.commonRecycle = null;

    this.target = null;
  }
}
