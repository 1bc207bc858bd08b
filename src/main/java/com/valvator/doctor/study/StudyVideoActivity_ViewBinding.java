/*
 * Connects StudyVideoActivity's annotated view fields to the inflated layout and routes clicks on
 * the search bar to its search method. The constructor looks each view up by id and fails when a
 * view is missing or has the wrong type. unbind later clears those fields and the click listener,
 * and it may run only once.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;

public class StudyVideoActivity_ViewBinding<T extends StudyVideoActivity> implements Unbinder {
  protected T target;

  private View linSearchView;

  @UiThread
  public StudyVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoTab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'videoTab'", SlidingTabLayout.class);
    target.videoVp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'videoVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'search'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    // The debouncing listener drops a click that arrives before the previous click has finished
    // being handled, so a fast double tap calls search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoTab = null;
    target.videoVp = null;
    target.linSearch = null;
    target.iv_left = null;

    // The listener is removed through the kept view reference, since target.linSearch has just
    // been cleared.
    linSearchView.setOnClickListener(null);
    linSearchView = null;

    this.target = null;
  }
}
