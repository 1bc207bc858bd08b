/*
 * Binds the two views of a MedicalRecordActivity layout into its fields when constructed. unbind
 * sets those fields back to null so the activity no longer holds the views.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MedicalRecordActivity_ViewBinding<T extends MedicalRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedicalRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonRecycleTitle = Utils.findRequiredViewAsType(source, R.id.common_recycle_title, "field 'commonRecycleTitle'", TitleBarLayout.class);
    target.commonRecycle = Utils.findRequiredViewAsType(source, R.id.common_recycle, "field 'commonRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind, so a second call throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonRecycleTitle = null;
    target.commonRecycle = null;

    this.target = null;
  }
}
