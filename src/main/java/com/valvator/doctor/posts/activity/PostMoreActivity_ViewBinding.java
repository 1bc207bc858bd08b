/*
 * Binds the title bar with id message_title into the messageTitle field of a PostMoreActivity and
 * clears it in unbind. The lookup fails when the id is absent, and a second unbind throws because
 * target is already null.
 */
package com.valvator.doctor.posts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PostMoreActivity_ViewBinding<T extends PostMoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PostMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.messageTitle = null;

    this.target = null;
  }
}
