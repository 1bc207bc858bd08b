/*
 * Binds the reply screen's input box, reply layout and outer content view into the fields of a
 * PostReplyActivity by id, and fails if any id is missing or has another type. unbind nulls those
 * three fields and then target, so calling it twice throws IllegalStateException.
 */
package com.valvator.doctor.posts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.SpEditText;

public class PostReplyActivity_ViewBinding<T extends PostReplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PostReplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.input = Utils.findRequiredViewAsType(source, R.id.reply_input, "field 'input'", SpEditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.reply_layout, "field 'layout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.reply_content, "field 'content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.input = null;
    target.layout = null;
    target.content = null;

    this.target = null;
  }
}
