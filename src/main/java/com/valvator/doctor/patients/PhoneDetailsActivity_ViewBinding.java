/*
 * Binds PhoneDetailsActivity to its layout: the constructor finds the title bar and the symptom,
 * suggestion and record text views by id and writes them into the activity's fields. unbind sets
 * those fields back to null and may run only once after construction.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneDetailsActivity_ViewBinding<T extends PhoneDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.phoneDetailTitle = Utils.findRequiredViewAsType(source, R.id.phone_detail_title, "field 'phoneDetailTitle'", TitleBarLayout.class);
    target.phoneDetailSymptom = Utils.findRequiredViewAsType(source, R.id.phone_detail_symptom, "field 'phoneDetailSymptom'", TextView.class);
    target.phoneDetailSuggest = Utils.findRequiredViewAsType(source, R.id.phone_detail_suggest, "field 'phoneDetailSuggest'", TextView.class);
    target.phoneDetailRecord = Utils.findRequiredViewAsType(source, R.id.phone_detail_record, "field 'phoneDetailRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneDetailTitle = null;
    target.phoneDetailSymptom = null;
    target.phoneDetailSuggest = null;
    target.phoneDetailRecord = null;

    this.target = null;
  }
}
