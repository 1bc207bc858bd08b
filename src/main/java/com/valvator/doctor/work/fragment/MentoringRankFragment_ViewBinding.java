/*
 * Wires MentoringRankFragment's fragmentCommonRecycle field to its RecyclerView under source,
 * failing if the view is missing or has another type; unbind clears the field again.
 */
package com.valvator.doctor.work.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class MentoringRankFragment_ViewBinding<T extends MentoringRankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MentoringRankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.fragmentCommonRecycle = Utils.findRequiredViewAsType(source, R.id.fragment_common_recycle, "field 'fragmentCommonRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; target is cleared first, and the field is then reached through the
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentCommonRecycle = null;
  }
}
