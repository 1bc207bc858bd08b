/*
 * Connects MailListActivity's title bar and expandable list fields to the views in its layout. The
 * constructor finds each id in source with findRequiredViewAsType, which fails naming the field if
 * the view is missing or of another type. unbind nulls both fields and the target, and a repeated
 * unbind throws.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MailListActivity_ViewBinding<T extends MailListActivity> implements Unbinder {
  /**
   * Held from the constructor until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MailListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mailListTitle = Utils.findRequiredViewAsType(source, R.id.mail_list_title, "field 'mailListTitle'", TitleBarLayout.class);
    target.mailListExpand = Utils.findRequiredViewAsType(source, R.id.mail_list_expand, "field 'mailListExpand'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mailListTitle = null;
    target.mailListExpand = null;

    this.target = null;
  }
}
