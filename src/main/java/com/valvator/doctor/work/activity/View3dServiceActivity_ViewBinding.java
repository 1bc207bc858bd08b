/*
 * Binds the three views of the 3D service screen into a View3dServiceActivity. The constructor
 * looks up the pager, title bar and tab strip by id in the source view and fails if any is missing
 * or has another type. unbind nulls all three fields and forgets the target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class View3dServiceActivity_ViewBinding<T extends View3dServiceActivity> implements Unbinder {
  protected T target;

  @UiThread
    public View3dServiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_vp, "field 'viewPager'", ViewPager.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.titleBarLayout = null;
    target.tabLayout = null;

    this.target = null;
  }
}
