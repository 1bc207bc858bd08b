/*
 * Connects DoctorStartActivity's title, layout and submit fields to their views. Clicks on both
 * the submit and identify views go to onViewClicked, which tells them apart by view id.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class DoctorStartActivity_ViewBinding<T extends DoctorStartActivity> implements Unbinder {
  protected T target;

  private View subView;
  private View identifyView;

  @UiThread
  public DoctorStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imStartTitle = Utils.findRequiredViewAsType(source, R.id.im_start_title, "field 'imStartTitle'", TitleBarLayout.class);
    target.imStartLayout = Utils.findRequiredViewAsType(source, R.id.im_start_layout, "field 'imStartLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_start_sub, "field 'imStartSub' and method 'onViewClicked'");
    target.imStartSub = Utils.castView(view, R.id.im_start_sub, "field 'imStartSub'", TextView.class);
    subView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The identify view gets only a click listener and no field, so this binding keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.im_start_identify, "method 'onViewClicked'");
    identifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind is called again after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imStartTitle = null;
    target.imStartLayout = null;
    target.imStartSub = null;

    // Both click listeners are removed before the references are dropped, so neither view keeps
    // the activity reachable.
    subView.setOnClickListener(null);
    subView = null;
    identifyView.setOnClickListener(null);
    identifyView = null;

    this.target = null;
  }
}
