/*
 * Binds ConsulActivity's title bar, tab strip and pager to its fields by id, and nulls them in
 * unbind. unbind also clears target, so calling it twice throws IllegalStateException.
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

public class ConsulActivity_ViewBinding<T extends ConsulActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConsulActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type. The
    // quoted text names the field in that error.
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
