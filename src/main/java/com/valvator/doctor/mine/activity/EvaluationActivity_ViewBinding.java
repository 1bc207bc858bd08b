/*
 * Connects EvaluationActivity's title bar and date label to their views in the layout, and routes
 * taps on the lin_date view to selectDate. unbind clears these references and the listener, and it
 * can run only once per binding.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View linDateView;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.evelutionTitle = Utils.findRequiredViewAsType(source, R.id.evelution_title, "field 'evelutionTitle'", TitleBarLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_date, "method 'selectDate'");
    linDateView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one burst of
    // taps opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.evelutionTitle = null;
    target.tv_date = null;

    linDateView.setOnClickListener(null);
    linDateView = null;

    this.target = null;
  }
}
