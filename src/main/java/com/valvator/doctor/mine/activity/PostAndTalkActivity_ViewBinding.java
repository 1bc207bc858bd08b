/*
 * Fills PostAndTalkActivity's title bar, tab layout and ViewPager fields from the layout, with no
 * click handling. The constructor binds all three views, and unbind() nulls them once; a second
 * unbind() throws IllegalStateException because target is already null.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PostAndTalkActivity_ViewBinding<T extends PostAndTalkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PostAndTalkActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the expected type, so init() can
    // use these fields without null checks.
    target.consulTitle = Utils.findRequiredViewAsType(source, R.id.consul_title, "field 'consulTitle'", TitleBarLayout.class);
    target.consulTab = Utils.findRequiredViewAsType(source, R.id.consul_tab, "field 'consulTab'", SlidingTabLayout.class);
    target.consulVp = Utils.findRequiredViewAsType(source, R.id.consul_vp, "field 'consulVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consulTitle = null;
    target.consulTab = null;
    target.consulVp = null;

    this.target = null;
  }
}
