/*
 * Binds Service3dReportActivity for ButterKnife. The constructor assigns the title bar, file list,
 * remark text, remark block and status bar to the activity's fields and wires the reject and
 * accept views to the activity's reject and adopt methods. unbind clears the fields, removes both
 * click listeners and drops the target; a second unbind throws IllegalStateException.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class Service3dReportActivity_ViewBinding<T extends Service3dReportActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener that was set on this view.
   */
  private View tvRejectView;

  private View tvAdoptView;

  @UiThread
  public Service3dReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both clickable views: it first holds tv_reject, then tv_adopt.
    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.linList = Utils.findRequiredViewAsType(source, R.id.lin_list, "field 'linList'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.linRemark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'linRemark'", LinearLayout.class);
    target.linStatus = Utils.findRequiredViewAsType(source, R.id.lin_status, "field 'linStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'reject'");
    tvRejectView = view;
    // ButterKnife's debouncing listener calls target.reject and drops further clicks that arrive
    // while its debounce window is still open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adopt, "method 'adopt'");
    tvAdoptView = view;
    // Same wiring for the accept view, calling target.adopt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adopt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarLayout = null;
    target.linList = null;
    target.tvRemark = null;
    target.linRemark = null;
    target.linStatus = null;

    // The listeners capture the activity, so removing them stops the views from keeping a
    // reference to it once unbound.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvAdoptView.setOnClickListener(null);
    tvAdoptView = null;

    this.target = null;
  }
}
