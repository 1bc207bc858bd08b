/*
 * Binds PatientListActivity's title bar into its field. It also attaches a debouncing click
 * listener to the search layout that calls onViewClicked; the search layout itself is not stored
 * in the activity. unbind clears the field and the listener, and it may run only once.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientListActivity_ViewBinding<T extends PatientListActivity> implements Unbinder {
  protected T target;

  private View searchLayoutView;

  @UiThread
  public PatientListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    // Held only so that unbind can remove the click listener.
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
