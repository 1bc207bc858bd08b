/*
 * Connects SchoolDocInfoActivity's three view fields and two click targets to its layout, and
 * unbind undoes all of it. Both clicks lead to onViewClicked.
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

public class SchoolDocInfoActivity_ViewBinding<T extends SchoolDocInfoActivity> implements Unbinder {
  protected T target;

  private View schoolDocInfoHosView;

  private View schoolDocInfoSubmitView;

  @UiThread
  public SchoolDocInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.schoolDocInfoTitle = Utils.findRequiredViewAsType(source, R.id.school_doc_info_title, "field 'schoolDocInfoTitle'", TitleBarLayout.class);
    target.docInfoName = Utils.findRequiredViewAsType(source, R.id.doc_info_name, "field 'docInfoName'", EditText.class);
    View view;
    // The school TextView is both a field and a click target, so it is looked up once, cast for
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.school_doc_info_hos, "field 'schoolDocInfoHos' and method 'onViewClicked'");
    target.schoolDocInfoHos = Utils.castView(view, R.id.school_doc_info_hos, "field 'schoolDocInfoHos'", TextView.class);
    schoolDocInfoHosView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly; onViewClicked
    // then tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_doc_info_submit, "method 'onViewClicked'");
    schoolDocInfoSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.schoolDocInfoTitle = null;
    target.docInfoName = null;
    target.schoolDocInfoHos = null;

    // Clearing the listeners stops the views from holding the activity after unbinding.
    schoolDocInfoHosView.setOnClickListener(null);
    schoolDocInfoHosView = null;
    schoolDocInfoSubmitView.setOnClickListener(null);
    schoolDocInfoSubmitView = null;

    this.target = null;
  }
}
