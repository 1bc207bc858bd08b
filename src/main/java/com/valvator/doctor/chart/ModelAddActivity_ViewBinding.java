/*
 * Connects ModelAddActivity's four view fields to views found by id under the given root view and
 * clears them on unbind. The constructor does the lookups; unbind nulls the fields and its own
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ModelAddActivity_ViewBinding<T extends ModelAddActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModelAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.modelAddTitle = Utils.findRequiredViewAsType(source, R.id.model_add_title, "field 'modelAddTitle'", TitleBarLayout.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtIndicator = Utils.findRequiredViewAsType(source, R.id.txt_indicator, "field 'txtIndicator'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modelAddTitle = null;
    target.editContent = null;
    target.txtIndicator = null;
    target.editTitle = null;

    this.target = null;
  }
}
