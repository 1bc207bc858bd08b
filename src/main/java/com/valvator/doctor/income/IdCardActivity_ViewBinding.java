/*
 * Copies the three views of the ID card layout into the activity's fields by resource id. Binding
 * fails if any view is missing or has another type. unbind nulls the fields and clears target, so
 * a second call throws.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class IdCardActivity_ViewBinding<T extends IdCardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IdCardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TitleBarLayout.class);
    target.nameTips = Utils.findRequiredViewAsType(source, R.id.name_tips, "field 'nameTips'", TextView.class);
    // submit reads and validates the text of this EditText.
    target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTitle = null;
    target.nameTips = null;
    target.infoName = null;

    this.target = null;
  }
}
