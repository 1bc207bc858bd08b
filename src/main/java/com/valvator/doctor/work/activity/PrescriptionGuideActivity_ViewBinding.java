/*
 * Wires taps on the guide view of a PrescriptionGuideActivity to its onViewClicked() through a
 * debouncing listener. It keeps that view in guideView so that unbind() can remove the listener.
 * unbind() succeeds once after construction; a second call throws because target is already null.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class PrescriptionGuideActivity_ViewBinding<T extends PrescriptionGuideActivity> implements Unbinder {
  protected T target;

  private View guideView;

  @UiThread
  public PrescriptionGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws, naming the method in the message, if the layout under source has no guide_view.
    View view = Utils.findRequiredView(source, R.id.guide_view, "method 'onViewClicked'");
    guideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listener ends its hold on the activity, since the listener captured target.
    guideView.setOnClickListener(null);
    guideView = null;

    this.target = null;
  }
}
