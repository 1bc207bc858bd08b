/*
 * Binds QuestionResultActivity's title bar and RecyclerView by ID from the inflated layout.
 * unbind() clears both fields and throws on a repeated call.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class QuestionResultActivity_ViewBinding<T extends QuestionResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both IDs must exist in activity_recycle with these types, or the lookup throws naming the
    // field.
    target.recycleTitle = Utils.findRequiredViewAsType(source, R.id.recycle_title, "field 'recycleTitle'", TitleBarLayout.class);
    target.recycleList = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycleList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so only the first call gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleTitle = null;
    target.recycleList = null;

    this.target = null;
  }
}
