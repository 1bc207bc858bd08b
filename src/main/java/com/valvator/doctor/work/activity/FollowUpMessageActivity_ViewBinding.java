/*
 * Binds the title bar, info text and message editor of FollowUpMessageActivity into its fields;
 * unbind nulls them and the target. Title bar clicks are wired by the activity itself, so no
 * listener is set or removed here, and a second unbind throws.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FollowUpMessageActivity_ViewBinding<T extends FollowUpMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FollowUpMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so a layout change fails at bind time rather than later with a null.
    view = Utils.findRequiredView(source, R.id.follow_up_message_title, "field 'followUpMessageTitle'");
    target.followUpMessageTitle = Utils.castView(view, R.id.follow_up_message_title, "field 'followUpMessageTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_up_message_info, "field 'followUpMessageInfo'");
    target.followUpMessageInfo = Utils.castView(view, R.id.follow_up_message_info, "field 'followUpMessageInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_up_message_content, "field 'followUpMessageContent'");
    target.followUpMessageContent = Utils.castView(view, R.id.follow_up_message_content, "field 'followUpMessageContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so this guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followUpMessageTitle = null;
    target.followUpMessageInfo = null;
    target.followUpMessageContent = null;

    this.target = null;
  }
}
