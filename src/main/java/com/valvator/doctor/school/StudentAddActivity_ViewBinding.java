/*
 * Wires StudentAddActivity's views into its fields by id, failing through Utils when any required
 * view is missing or of the wrong type. The birthday and class views also get debounced click
 * listeners that forward to onViewClicked, and those two views are kept so unbind can detach their
 * listeners. unbind nulls every field it set and then clears the target, so a second call throws.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class StudentAddActivity_ViewBinding<T extends StudentAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to studentAddClassView.
   */
  private View studentAddBirthdayView;

  private View studentAddClassView;

  @UiThread
  public StudentAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.studentAddTitle = Utils.findRequiredViewAsType(source, R.id.student_add_title, "field 'studentAddTitle'", TitleBarLayout.class);
    target.studentAddName = Utils.findRequiredViewAsType(source, R.id.student_add_name, "field 'studentAddName'", EditText.class);
    target.studentAddIdCard = Utils.findRequiredViewAsType(source, R.id.student_add_idCard, "field 'studentAddIdCard'", EditText.class);
    target.studentAddBoy = Utils.findRequiredViewAsType(source, R.id.student_add_boy, "field 'studentAddBoy'", RadioButton.class);
    target.studentAddGirl = Utils.findRequiredViewAsType(source, R.id.student_add_girl, "field 'studentAddGirl'", RadioButton.class);
    // Found as a plain View first because the same reference is needed for both the cast field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.student_add_birthday, "field 'studentAddBirthday' and method 'onViewClicked'");
    target.studentAddBirthday = Utils.castView(view, R.id.student_add_birthday, "field 'studentAddBirthday'", TextView.class);
    studentAddBirthdayView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not open the picker or class screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.student_add_class, "field 'studentAddClass' and method 'onViewClicked'");
    target.studentAddClass = Utils.castView(view, R.id.student_add_class, "field 'studentAddClass'", TextView.class);
    studentAddClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.studentAddPhone = Utils.findRequiredViewAsType(source, R.id.student_add_phone, "field 'studentAddPhone'", EditText.class);
    target.studentAddNameLayout = Utils.findRequiredViewAsType(source, R.id.student_add_name_layout, "field 'studentAddNameLayout'", RelativeLayout.class);
    target.studentAddIdCardLayout = Utils.findRequiredViewAsType(source, R.id.student_add_idCard_layout, "field 'studentAddIdCardLayout'", RelativeLayout.class);
    target.studentAddPhoneLayout = Utils.findRequiredViewAsType(source, R.id.student_add_phone_layout, "field 'studentAddPhoneLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studentAddTitle = null;
    target.studentAddName = null;
    target.studentAddIdCard = null;
    target.studentAddBoy = null;
    target.studentAddGirl = null;
    target.studentAddBirthday = null;
    target.studentAddClass = null;
    target.studentAddPhone = null;
    target.studentAddNameLayout = null;
    target.studentAddIdCardLayout = null;
    target.studentAddPhoneLayout = null;

    // Detaching the listeners drops their references to the activity before the view references
    // are cleared.
    studentAddBirthdayView.setOnClickListener(null);
    studentAddBirthdayView = null;
    studentAddClassView.setOnClickListener(null);
    studentAddClassView = null;

    this.target = null;
  }
}
