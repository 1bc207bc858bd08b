/*
 * Copies the title bar, segment tab bar and fragment frame of the layout into the activity's
 * fields by resource id. Binding fails if any view is missing or has another type. unbind nulls
 * the fields and clears target, so it can run only once.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class IncomeDetailsActivity_ViewBinding<T extends IncomeDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.asthmaTitle = Utils.findRequiredViewAsType(source, R.id.asthma_title, "field 'asthmaTitle'", TitleBarLayout.class);
    target.asthmaTable = Utils.findRequiredViewAsType(source, R.id.asthma_table, "field 'asthmaTable'", SegmentTabLayout.class);
    // This frame's id is the container that IncomeDetailsActivity adds fragments to and checks
    // restored fragments against.
    target.asthmaFrame = Utils.findRequiredViewAsType(source, R.id.asthma_frame, "field 'asthmaFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.asthmaTitle = null;
    target.asthmaTable = null;
    target.asthmaFrame = null;

    this.target = null;
  }
}
