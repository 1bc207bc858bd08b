/*
 * Binds the thirteen views that Service3dDetailActivity declares with @BindView. The constructor
 * looks each one up in source by id with a type check and assigns it to the activity's
 * package-private field. unbind drops the target reference and sets all thirteen fields back to
 * null, so nothing may touch them after unbinding.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.TitleBarLayout;

public class Service3dDetailActivity_ViewBinding<T extends Service3dDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread. Every lookup is required, so a layout without one of these ids fails
   * here, with the field named in the message.
   */
  @UiThread
  public Service3dDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The scroll view and tv_progress bound here feed the sticky-header logic in the activity's
    // init.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.patient_details_scroll, "field 'scrollView'", MyScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.lin_check = Utils.findRequiredViewAsType(source, R.id.lin_check, "field 'lin_check'", LinearLayout.class);
    target.tvCheckReport = Utils.findRequiredViewAsType(source, R.id.tv_check_report, "field 'tvCheckReport'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.mRecyclerView = null;
    target.titleBarLayout = null;
    target.tvTips = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvAge = null;
    target.tvServiceName = null;
    target.lin_check = null;
    target.tvCheckReport = null;
    target.tvStatus = null;
    target.tv_progress = null;
    target.tvHeader = null;
  }
}
