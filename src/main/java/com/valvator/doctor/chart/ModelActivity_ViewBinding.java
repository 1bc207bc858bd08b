/*
 * Butter Knife binding for ModelActivity. It stores the layout in modelLayout and attaches click
 * listeners to the cancel and add views that both forward to onViewClicked, which tells them apart
 * by view id. The two views are kept in fields so unbind can detach their listeners. unbind clears
 * the layout field and the target, and a second call throws IllegalStateException.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class ModelActivity_ViewBinding<T extends ModelActivity> implements Unbinder {
  protected T target;

  private View modelCancelView;

  private View modelAddView;

  @UiThread
  public ModelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.modelLayout = Utils.findRequiredViewAsType(source, R.id.model_layout, "field 'modelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.model_cancel, "method 'onViewClicked'");
    modelCancelView = view;
    // The debouncing listener ignores a second click that arrives before it resets, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_add, "method 'onViewClicked'");
    modelAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.modelLayout = null;

    // Detaching the listeners releases the anonymous classes that hold the activity.
    modelCancelView.setOnClickListener(null);
    modelCancelView = null;
    modelAddView.setOnClickListener(null);
    modelAddView = null;

    this.target = null;
  }
}
