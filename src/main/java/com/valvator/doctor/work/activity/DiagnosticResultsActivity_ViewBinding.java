/*
 * Connects DiagnosticResultsActivity's annotated fields to views in its layout and routes clicks
 * on the clear button to onViewClicked. unbind reverses this and may run only once.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class DiagnosticResultsActivity_ViewBinding<T extends DiagnosticResultsActivity> implements Unbinder {
  protected T target;

  private View clearView;

  @UiThread
  public DiagnosticResultsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has the wrong type.
    target.diagnosticResultsTitle = Utils.findRequiredViewAsType(source, R.id.diagnostic_results_title, "field 'diagnosticResultsTitle'", TitleBarLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.diagnostic_results_edit, "field 'edit'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.diagnostic_results_clear, "field 'clear' and method 'onViewClicked'");
    target.clear = Utils.castView(view, R.id.diagnostic_results_clear, "field 'clear'", ImageView.class);
    clearView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in the same frame, so one tap
    // clears the text once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.diagnostic_results_recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diagnosticResultsTitle = null;
    target.edit = null;
    target.clear = null;
    target.recycle = null;

    // The click listener is removed so the clear view no longer holds a reference to the activity.
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
