/*
 * Connects AddMedicalActivity's view fields to the views of a given layout and later releases
 * them. The constructor looks up each id in source, casts the view to the field's type and assigns
 * it. The drug text view also gets a click listener that forwards to onViewClicked. unbind may run
 * only once, and after it the activity's fields are null.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AddMedicalActivity_ViewBinding<T extends AddMedicalActivity> implements Unbinder {
  protected T target;

  private View medicalAddTxtView;

  @UiThread
  public AddMedicalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.medicalAddTitle = Utils.findRequiredViewAsType(source, R.id.medical_add_title, "field 'medicalAddTitle'", TitleBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.medical_add_txt, "field 'medicalAddTxt' and method 'onViewClicked'");
    target.medicalAddTxt = Utils.castView(view, R.id.medical_add_txt, "field 'medicalAddTxt'", TextView.class);
    medicalAddTxtView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.medicalAddCheck = Utils.findRequiredViewAsType(source, R.id.medical_add_check, "field 'medicalAddCheck'", LinearLayout.class);
    target.medicalAddFill = Utils.findRequiredViewAsType(source, R.id.medical_add_fill, "field 'medicalAddFill'", LinearLayout.class);
    target.fillEdit = Utils.findRequiredViewAsType(source, R.id.medical_add_fill_edit, "field 'fillEdit'", EditText.class);
    target.medicalAddDose = Utils.findRequiredViewAsType(source, R.id.medical_add_dose, "field 'medicalAddDose'", EditText.class);
    target.medicalAddCourse = Utils.findRequiredViewAsType(source, R.id.medical_add_course, "field 'medicalAddCourse'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicalAddTitle = null;
    target.medicalAddTxt = null;
    target.medicalAddCheck = null;
    target.medicalAddFill = null;
    target.fillEdit = null;
    target.medicalAddDose = null;
    target.medicalAddCourse = null;

    // The view reference is kept only so its listener can be removed here, so the view no longer
    // calls back into the activity.
    medicalAddTxtView.setOnClickListener(null);
    medicalAddTxtView = null;

    this.target = null;
  }
}
