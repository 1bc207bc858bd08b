/*
 * Connects VideoChildFragment's annotated view fields to its inflated layout and routes clicks on
 * the label-status toggle to onViewClicked. The constructor looks each view up by id and fails
 * when a view is missing or has the wrong type. unbind clears the fields and the toggle's click
 * listener, and it may run only once.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TextViewsLabelsView;

public class VideoChildFragment_ViewBinding<T extends VideoChildFragment> implements Unbinder {
  protected T target;

  private View videoLabelStatusView;

  @UiThread
  public VideoChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.videoLabel = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'videoLabel'", TextViewsLabelsView.class);
    view = Utils.findRequiredView(source, R.id.video_label_status, "field 'labelStatus' and method 'onViewClicked'");
    // labelStatus is declared as a plain View, so the found view is assigned without a cast.
    target.labelStatus = view;
    videoLabelStatusView = view;
    // Clicks are debounced, so a second tap that arrives before the first has been handled does
    // not toggle the label row back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pre_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.linEmpty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'linEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, since target is set to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoLabel = null;
    target.labelStatus = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.linEmpty = null;

    // The listener is cleared through the kept reference, because target.labelStatus is already
    // null.
    videoLabelStatusView.setOnClickListener(null);
    videoLabelStatusView = null;

    this.target = null;
  }
}
