/*
 * Binds DescActivity's title bar, text field and counter to its fields by id, and nulls them in
 * unbind. unbind also clears target, so a second call throws IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class DescActivity_ViewBinding<T extends DescActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DescActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // these ids must stay in the activity's layout.
    target.descTitle = Utils.findRequiredViewAsType(source, R.id.desc_title, "field 'descTitle'", TitleBarLayout.class);
    target.descEdit = Utils.findRequiredViewAsType(source, R.id.desc_edit, "field 'descEdit'", EditText.class);
    target.descIndicator = Utils.findRequiredViewAsType(source, R.id.desc_indicator, "field 'descIndicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.descTitle = null;
    target.descEdit = null;
    target.descIndicator = null;

    this.target = null;
  }
}
