/*
 * Binds and releases the views of MyPharmacyActivity: the constructor looks up the tab strip, view
 * pager and title bar in the source view and writes them into the activity's fields, and unbind
 * clears those fields again. The constructor must run first, and unbind may run only once.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyPharmacyActivity_ViewBinding<T extends MyPharmacyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyPharmacyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.videoTab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'videoTab'", SlidingTabLayout.class);
    target.videoVp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'videoVp'", ViewPager.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoTab = null;
    target.videoVp = null;
    target.videoTitle = null;

    this.target = null;
  }
}
