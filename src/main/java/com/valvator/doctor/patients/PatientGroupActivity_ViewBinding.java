/*
 * Connects PatientGroupActivity to its layout. The constructor finds the title bar, search layout
 * and recycler by id in the source view, casts them and stores them in the activity's fields. It
 * also routes clicks on the search layout to onViewClicked through a debouncing listener. unbind
 * reverses all of this and may run only once.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientGroupActivity_ViewBinding<T extends PatientGroupActivity> implements Unbinder {
  protected T target;

  private View searchLayoutView;

  @UiThread
  public PatientGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // Kept so that unbind can detach the click listener after the target's fields are cleared.
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.patientRecycle = Utils.findRequiredViewAsType(source, R.id.patient_recycle, "field 'patientRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patientTitle = null;
    target.searchLayout = null;
    target.patientRecycle = null;

    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
