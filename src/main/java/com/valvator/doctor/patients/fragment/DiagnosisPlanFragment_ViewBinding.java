/*
 * Connects a DiagnosisPlanFragment to its layout. The constructor looks up the diagnosis_add view,
 * stores it as the fragment's diagnosisAdd TextView and routes its clicks to onViewClicked, and
 * unbind undoes each of these steps.
 */
package com.valvator.doctor.patients.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class DiagnosisPlanFragment_ViewBinding<T extends DiagnosisPlanFragment> implements Unbinder {
  protected T target;

  private View diagnosisAddView;

  @UiThread
  public DiagnosisPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.diagnosis_add, "field 'diagnosisAdd' and method 'onViewClicked'");
    target.diagnosisAdd = Utils.castView(view, R.id.diagnosis_add, "field 'diagnosisAdd'", TextView.class);
    diagnosisAddView = view;
    // A debouncing listener drops clicks that arrive in quick succession, so one tap starts the
    // activity once.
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.diagnosisAdd = null;

    diagnosisAddView.setOnClickListener(null);
    diagnosisAddView = null;

    this.target = null;
  }
}
