/*
 * Binds CollectionActivity's title bar, tab strip and pager to its fields by id, and nulls them in
 * unbind. unbind also nulls target, so a second call throws IllegalStateException.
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

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // these ids must exist in the activity's layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.consul_title, "field 'title'", TitleBarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.consul_tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.consul_vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.tab = null;
    target.vp = null;

    this.target = null;
  }
}
