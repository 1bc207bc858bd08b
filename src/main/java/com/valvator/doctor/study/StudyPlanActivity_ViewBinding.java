/*
 * Binds the study plan screen's views from an inflated layout into the StudyPlanActivity fields,
 * and sends taps on the "more" view to target.onViewClicked(). The constructor looks up every view
 * by id and casts it. It must run on the UI thread after the layout exists. unbind() undoes all of
 * this: it nulls the target fields, detaches the click listener and drops the target, so a second
 * unbind() finds no target and throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class StudyPlanActivity_ViewBinding<T extends StudyPlanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.studyPlanMore so unbind() can still detach the listener after the
   * target's fields are nulled.
   */
  private View studyPlanMoreView;

  @UiThread
  public StudyPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.studyPlanTitle = Utils.findRequiredViewAsType(source, R.id.study_plan_title, "field 'studyPlanTitle'", TitleBarLayout.class);
    target.studyPlanPlanTitle = Utils.findRequiredViewAsType(source, R.id.study_plan_plan_title, "field 'studyPlanPlanTitle'", TextView.class);
    target.studyPlanSubtitle = Utils.findRequiredViewAsType(source, R.id.study_plan_subtitle, "field 'studyPlanSubtitle'", TextView.class);
    target.studyPlanProgress = Utils.findRequiredViewAsType(source, R.id.study_plan_progress, "field 'studyPlanProgress'", TextView.class);
    target.studyPlanInfo = Utils.findRequiredViewAsType(source, R.id.study_plan_info, "field 'studyPlanInfo'", TextView.class);
    target.preRecyclerView = Utils.findRequiredViewAsType(source, R.id.pre_recycler_view, "field 'preRecyclerView'", RecyclerView.class);
    // Looked up as a plain View first because the same view is both a field and a click source;
    // the description names both uses for the missing-id error.
    view = Utils.findRequiredView(source, R.id.study_plan_more, "field 'studyPlanMore' and method 'onViewClicked'");
    target.studyPlanMore = Utils.castView(view, R.id.study_plan_more, "field 'studyPlanMore'", LinearLayout.class);
    studyPlanMoreView = view;
    // The debouncing listener drops further taps until ButterKnife re-enables clicks on the next
    // main-loop pass, so a double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran; this is the only guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studyPlanTitle = null;
    target.studyPlanPlanTitle = null;
    target.studyPlanSubtitle = null;
    target.studyPlanProgress = null;
    target.studyPlanInfo = null;
    target.preRecyclerView = null;
    target.studyPlanMore = null;
    target.swipe = null;

    // Removing the listener drops the anonymous class that captures target, so the view no longer
    // points back at the activity.
    studyPlanMoreView.setOnClickListener(null);
    studyPlanMoreView = null;

    this.target = null;
  }
}
