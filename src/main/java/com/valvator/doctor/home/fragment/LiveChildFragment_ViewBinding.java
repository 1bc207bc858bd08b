/*
 * Connects LiveChildFragment's bound fields to the views in its inflated layout and routes clicks
 * on the label-status view to onViewClicked. unbind reverses this. It can run only once, because a
 * second call finds target already null and throws.
 */
package com.valvator.doctor.home.fragment;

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

public class LiveChildFragment_ViewBinding<T extends LiveChildFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View videoLabelStatusView;

  @UiThread
  public LiveChildFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.videoLabel = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'videoLabel'", TextViewsLabelsView.class);
    View view;
    // findRequiredView throws, using this description, when the id is missing from the layout, so
    // the layout and the fields must change together.
    view = Utils.findRequiredView(source, R.id.video_label_status, "field 'labelStatus' and method 'onViewClicked'");
    target.labelStatus = view;
    videoLabelStatusView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so rapid
    // taps toggle the label area once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind, fragment code sees these fields as null.
    target.videoLabel = null;
    target.labelStatus = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.linEmpty = null;

    videoLabelStatusView.setOnClickListener(null);
    videoLabelStatusView = null;

    this.target = null;
  }
}
