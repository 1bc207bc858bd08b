/*
 * Binds the title bar, message list and "next" button of FollowUpMessageListActivity, and routes
 * clicks on the button to onViewClicked. The button view is kept in a private field so unbind can
 * detach its listener before dropping references. unbind then nulls the three fields and the
 * target, and throws if called again.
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

public class FollowUpMessageListActivity_ViewBinding<T extends FollowUpMessageListActivity> implements Unbinder {
  protected T target;

  private View followUpMessageNextView;

  @UiThread
  public FollowUpMessageListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.follow_up_message_title, "field 'followUpMessageTitle'");
    target.followUpMessageTitle = Utils.castView(view, R.id.follow_up_message_title, "field 'followUpMessageTitle'", TitleBarLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_up_message_recycler, "field 'followUpMessageRecycler'");
    target.followUpMessageRecycler = Utils.castView(view, R.id.follow_up_message_recycler, "field 'followUpMessageRecycler'", RecyclerView.class);
    // One view serves as both the followUpMessageNext field and the click source.
    view = Utils.findRequiredView(source, R.id.follow_up_message_next, "field 'followUpMessageNext' and method 'onViewClicked'");
    target.followUpMessageNext = Utils.castView(view, R.id.follow_up_message_next, "field 'followUpMessageNext'", TextView.class);
    followUpMessageNextView = view;
    // Debouncing lets one click through per main-thread pass, so a fast double tap opens the
    // composer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.followUpMessageTitle = null;
    target.followUpMessageRecycler = null;
    target.followUpMessageNext = null;

    // Removing the listener breaks the view's reference to target held by the anonymous listener.
    followUpMessageNextView.setOnClickListener(null);
    followUpMessageNextView = null;

    this.target = null;
  }
}
