/*
 * Generated ButterKnife binder for OutpatientRecordActivity. The constructor finds each required
 * view in the root by id, casts it to the field's type and stores it in the activity's
 * package-private fields. It also routes clicks on the phone and message views to onViewClicked.
 * unbind reverses this by clearing the fields and removing both listeners. It can run only once.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

@SuppressWarnings("all")
public class OutpatientRecordActivity_ViewBinding<T extends OutpatientRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners that the constructor set.
   */
  private View medicalRecordPhoneView;

  private View medicalRecordMessageView;

  @UiThread
  public OutpatientRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent from
    // the layout or the view has another type, so a layout change that drops or retypes one of
    // these views breaks binding at startup.
    target.medicalRecordTitle = Utils.findRequiredViewAsType(source, R.id.medical_record_title, "field 'medicalRecordTitle'", TitleBarLayout.class);
    target.medicalRecordName = Utils.findRequiredViewAsType(source, R.id.medical_record_name, "field 'medicalRecordName'", TextView.class);
    target.medicalRecordSex = Utils.findRequiredViewAsType(source, R.id.medical_record_sex, "field 'medicalRecordSex'", TextView.class);
    target.medicalRecordAge = Utils.findRequiredViewAsType(source, R.id.medical_record_age, "field 'medicalRecordAge'", TextView.class);
    target.medicalRecordSymptom = Utils.findRequiredViewAsType(source, R.id.medical_record_symptom, "field 'medicalRecordSymptom'", TextView.class);
    target.medicalRecordType = Utils.findRequiredViewAsType(source, R.id.medical_record_type, "field 'medicalRecordType'", TextView.class);
    target.medicalRecordEast = Utils.findRequiredViewAsType(source, R.id.medical_record_east, "field 'medicalRecordEast'", TextView.class);
    target.medicalRecordWest = Utils.findRequiredViewAsType(source, R.id.medical_record_west, "field 'medicalRecordWest'", TextView.class);
    target.medicalRecordSecondary = Utils.findRequiredViewAsType(source, R.id.medical_record_secondary, "field 'medicalRecordSecondary'", TextView.class);
    target.medicalRecordContent = Utils.findRequiredViewAsType(source, R.id.medical_record_content, "field 'medicalRecordContent'", RecyclerView.class);
    target.medicalRecordAdvice = Utils.findRequiredViewAsType(source, R.id.medical_record_advice, "field 'medicalRecordAdvice'", TextView.class);
    target.followUpRecycler = Utils.findRequiredViewAsType(source, R.id.medical_record_follow_up, "field 'followUpRecycler'", RecyclerView.class);
    // The phone and message views are both a field and a click source. Each is therefore fetched
    // once as a View, cast into its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.medical_record_phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.medical_record_phone, "field 'phone'", TextView.class);
    medicalRecordPhoneView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_record_message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.medical_record_message, "field 'message'", TextView.class);
    medicalRecordMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.medicalRecordTitle = null;
    target.medicalRecordName = null;
    target.medicalRecordSex = null;
    target.medicalRecordAge = null;
    target.medicalRecordSymptom = null;
    target.medicalRecordType = null;
    target.medicalRecordEast = null;
    target.medicalRecordWest = null;
    target.medicalRecordSecondary = null;
    target.medicalRecordContent = null;
    target.medicalRecordAdvice = null;
    target.followUpRecycler = null;
    target.phone = null;
    target.message = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold through target.
    medicalRecordPhoneView.setOnClickListener(null);
    medicalRecordPhoneView = null;
    medicalRecordMessageView.setOnClickListener(null);
    medicalRecordMessageView = null;

    this.target = null;
  }
}
