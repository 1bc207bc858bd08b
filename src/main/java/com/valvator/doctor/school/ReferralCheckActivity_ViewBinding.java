/*
 * Connects ReferralCheckActivity to its layout with ButterKnife: the constructor finds the title
 * bar, the class RecyclerView and the LabelsView inside source and stores them in the activity's
 * fields. unbind clears those fields and drops the target, and can run only once per binding.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralCheckActivity_ViewBinding<T extends ReferralCheckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReferralCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is missing or has another type, so a layout mismatch
    // shows up when the screen opens.
    target.referralTitle = Utils.findRequiredViewAsType(source, R.id.referral_title, "field 'referralTitle'", TitleBarLayout.class);
    target.referralClassRecycle = Utils.findRequiredViewAsType(source, R.id.referral_class_recycle, "field 'referralClassRecycle'", RecyclerView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.referral_student_recycle, "field 'labelsView'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referralTitle = null;
    target.referralClassRecycle = null;
    target.labelsView = null;

    this.target = null;
  }
}
