/*
 * Connects DoctorActivity's fields to the layout and routes clicks on the hospital, department and
 * title rows to its single onViewClicked. Each clickable row is looked up once as a plain view,
 * cast into the typed field, kept in its own field and given a debouncing listener. unbind later
 * clears the five fields and removes the three listeners. The title bar and the name field are
 * bound without listeners.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.widght.TitleBarLayout;

public class DoctorActivity_ViewBinding<T extends DoctorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  private View hosView;

  private View departView;

  private View posView;

  @UiThread
  public DoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.docInfoTitle = Utils.findRequiredViewAsType(source, R.id.doc_info_title, "field 'docInfoTitle'", TitleBarLayout.class);
    target.docInfoName = Utils.findRequiredViewAsType(source, R.id.doc_info_name, "field 'docInfoName'", EditText.class);
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.doc_info_hos, "field 'docInfoHos' and method 'onViewClicked'");
    target.docInfoHos = Utils.castView(view, R.id.doc_info_hos, "field 'docInfoHos'", TextView.class);
    hosView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the next frame, so a
    // double tap launches only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_info_depart, "field 'docInfoDepart' and method 'onViewClicked'");
    target.docInfoDepart = Utils.castView(view, R.id.doc_info_depart, "field 'docInfoDepart'", TextView.class);
    departView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_info_pos, "field 'docInfoPos' and method 'onViewClicked'");
    target.docInfoPos = Utils.castView(view, R.id.doc_info_pos, "field 'docInfoPos'", TextView.class);
    posView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docInfoTitle = null;
    target.docInfoName = null;
    target.docInfoHos = null;
    target.docInfoDepart = null;
    target.docInfoPos = null;

    // Removing each listener drops the anonymous class that refers back to the activity through
    // target.
    hosView.setOnClickListener(null);
    hosView = null;
    departView.setOnClickListener(null);
    departView = null;
    posView.setOnClickListener(null);
    posView = null;

    this.target = null;
  }
}
