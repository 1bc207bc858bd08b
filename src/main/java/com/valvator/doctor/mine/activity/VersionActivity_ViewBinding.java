/*
 * Binds VersionActivity's title bar, three text views and the update row from the root view into
 * the activity's fields. A tap on the update row calls onViewClicked() through a debouncing
 * listener. The update row is both a field and a click source, so it is found once and then cast.
 * unbind() nulls all five fields, removes the listener and clears the target; calling it twice
 * throws IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class VersionActivity_ViewBinding<T extends VersionActivity> implements Unbinder {
  protected T target;

  private View viewVersionUpdateLayout;

  @UiThread
  public VersionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.versionTitle = Utils.findRequiredViewAsType(source, R.id.version_title, "field 'versionTitle'", TitleBarLayout.class);
    target.versionNow = Utils.findRequiredViewAsType(source, R.id.version_now, "field 'versionNow'", TextView.class);
    target.versionUpdate = Utils.findRequiredViewAsType(source, R.id.version_update, "field 'versionUpdate'", TextView.class);
    target.versionUpdateNow = Utils.findRequiredViewAsType(source, R.id.version_update_now, "field 'versionUpdateNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version_update_layout, "field 'versionUpdateLayout' and method 'onViewClicked'");
    // castView checks that the view already found is a LinearLayout and throws with the quoted
    // field name if not; the untyped view is kept separately for unbind().
    target.versionUpdateLayout = Utils.castView(view, R.id.version_update_layout, "field 'versionUpdateLayout'", LinearLayout.class);
    viewVersionUpdateLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.versionTitle = null;
    target.versionNow = null;
    target.versionUpdate = null;
    target.versionUpdateNow = null;
    target.versionUpdateLayout = null;

    // Clearing the listener before dropping the reference stops the row from keeping the activity
    // reachable through the listener.
    viewVersionUpdateLayout.setOnClickListener(null);
    viewVersionUpdateLayout = null;

    this.target = null;
  }
}
