/*
 * Binds the live-list screen's views into a LiveListActivity's fields and sends taps on the search
 * row to its search method. The constructor looks up each view by id under the given root. A
 * missing view or a wrong type throws there, so a layout change shows up at bind time and not
 * later as a null field. unbind clears every field and the click listener so the activity stops
 * holding the views. It may run only once per binding.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;

public class LiveListActivity_ViewBinding<T extends LiveListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search row so unbind can detach its listener even after target.linSearch has been
   * cleared.
   */
  private View linSearchView;

  @UiThread
  public LiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoTab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'videoTab'", SlidingTabLayout.class);
    target.videoVp = Utils.findRequiredViewAsType(source, R.id.video_vp, "field 'videoVp'", ViewPager.class);
    View view;
    // A single lookup serves both the linSearch field and the click handler, so the view is
    // fetched untyped and then cast.
    view = Utils.findRequiredView(source, R.id.lin_search, "field 'linSearch' and method 'search'");
    target.linSearch = Utils.castView(view, R.id.lin_search, "field 'linSearch'", LinearLayout.class);
    linSearchView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again, so
    // a quick double tap calls search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoTab = null;
    target.videoVp = null;
    target.linSearch = null;
    target.iv_left = null;
    target.tvSearch = null;

    // Removing the listener drops the inner class's reference to target.
    linSearchView.setOnClickListener(null);
    linSearchView = null;

    this.target = null;
  }
}
