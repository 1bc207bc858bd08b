/*
 * Assigns AsthmaActivity's title bar, tab strip and pager from the layout by id, and clears them
 * again on unbind.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AsthmaActivity_ViewBinding<T extends AsthmaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AsthmaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout change
    // shows up here rather than as a null field later.
    target.asthmaTitle = Utils.findRequiredViewAsType(source, R.id.asthma_title, "field 'asthmaTitle'", TitleBarLayout.class);
    target.asthmaTab = Utils.findRequiredViewAsType(source, R.id.asthma_layout, "field 'asthmaTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.asthma_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.asthmaTitle = null;
    target.asthmaTab = null;
    target.viewPager = null;

    this.target = null;
  }
}
