/*
 * Connects an ExpiredPatientActivity to its layout: the constructor copies the title bar into the
 * activity's field and makes the search area call onViewClicked, and unbind undoes both so the
 * views can be released. It must be constructed on the UI thread, and unbind may run only once.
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

public class ExpiredPatientActivity_ViewBinding<T extends ExpiredPatientActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the search area.
   */
  private View searchLayoutView;

  @UiThread
  public ExpiredPatientActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    // DebouncingOnClickListener drops repeat taps that come in quick succession, so a double tap
    // triggers onViewClicked once.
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
    // The first unbind cleared target, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
