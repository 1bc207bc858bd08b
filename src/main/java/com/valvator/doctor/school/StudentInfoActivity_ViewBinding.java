/*
 * ButterKnife-style binder for StudentInfoActivity. The constructor finds each required view by id
 * in the source view, casts it and stores it in the activity's package-private fields. It also
 * routes clicks on the call view to onViewClicked. unbind() nulls those fields and removes the
 * click listener, and a second unbind() throws because the target is already cleared.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class StudentInfoActivity_ViewBinding<T extends StudentInfoActivity> implements Unbinder {
  protected T target;

  private View callView;

  @UiThread
  public StudentInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or has
    // the wrong type.
    target.studentInfoTitle = Utils.findRequiredViewAsType(source, R.id.student_info_title, "field 'studentInfoTitle'", TitleBarLayout.class);
    target.studentInfoName = Utils.findRequiredViewAsType(source, R.id.student_info_name, "field 'studentInfoName'", TextView.class);
    target.studentInfoGender = Utils.findRequiredViewAsType(source, R.id.student_info_gender, "field 'studentInfoGender'", TextView.class);
    target.studentInfoBirthday = Utils.findRequiredViewAsType(source, R.id.student_info_birthday, "field 'studentInfoBirthday'", TextView.class);
    target.studentInfoClass = Utils.findRequiredViewAsType(source, R.id.student_info_class, "field 'studentInfoClass'", TextView.class);
    target.studentInfoPhone = Utils.findRequiredViewAsType(source, R.id.student_info_phone, "field 'studentInfoPhone'", TextView.class);
    // The call view is looked up once and kept in callView, so unbind() can later remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.student_info_call, "field 'callTxt' and method 'onViewClicked'");
    target.callTxt = Utils.castView(view, R.id.student_info_call, "field 'callTxt'", TextView.class);
    callView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.studentInfoIdCard = Utils.findRequiredViewAsType(source, R.id.student_info_idCard, "field 'studentInfoIdCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind(), so a repeated unbind() lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studentInfoTitle = null;
    target.studentInfoName = null;
    target.studentInfoGender = null;
    target.studentInfoBirthday = null;
    target.studentInfoClass = null;
    target.studentInfoPhone = null;
    target.callTxt = null;
    target.studentInfoIdCard = null;

    // Clearing the listener stops the view from keeping a reference to the binding and the
    // activity.
    callView.setOnClickListener(null);
    callView = null;

    this.target = null;
  }
}
