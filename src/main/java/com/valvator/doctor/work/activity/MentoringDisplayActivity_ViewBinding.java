/*
 * Connects a MentoringDisplayActivity to its layout. The constructor looks up twelve required
 * views by id, stores each in the matching field, then hooks the back button to onViewClicked.
 * unbind reverses this by nulling the fields and removing the click listener, and it may run only
 * once.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.FrameTextView;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.RiseNumberTextView;

public class MentoringDisplayActivity_ViewBinding<T extends MentoringDisplayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View mentoringBackView;

  @UiThread
  public MentoringDisplayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mentoringTime = Utils.findRequiredViewAsType(source, R.id.mentoring_time, "field 'mentoringTime'", TextView.class);
    target.mentoringSurplusTitle = Utils.findRequiredViewAsType(source, R.id.mentoring_surplus_title, "field 'mentoringSurplusTitle'", TextView.class);
    target.mentoringSurplusMoney = Utils.findRequiredViewAsType(source, R.id.mentoring_surplus_money, "field 'mentoringSurplusMoney'", RiseNumberTextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", MyScrollView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.mentoringUsedMoney = Utils.findRequiredViewAsType(source, R.id.mentoring_used_money, "field 'mentoringUsedMoney'", RiseNumberTextView.class);
    target.mentoringTotalMoney = Utils.findRequiredViewAsType(source, R.id.mentoring_total_money, "field 'mentoringTotalMoney'", RiseNumberTextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.mentoring_income, "field 'income'", TextView.class);
    target.mentoringTotalPeople = Utils.findRequiredViewAsType(source, R.id.mentoring_total_people, "field 'mentoringTotalPeople'", FrameTextView.class);
    target.mentoringTable = Utils.findRequiredViewAsType(source, R.id.mentoring_table, "field 'mentoringTable'", SegmentTabLayout.class);
    target.mentoringFrame = Utils.findRequiredViewAsType(source, R.id.mentoring_frame, "field 'mentoringFrame'", FrameLayout.class);
    // The back button has no field in the activity. It is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.mentoring_back, "method 'onViewClicked'");
    mentoringBackView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mentoringTime = null;
    target.mentoringSurplusTitle = null;
    target.mentoringSurplusMoney = null;
    target.scroll = null;
    target.content = null;
    target.mentoringUsedMoney = null;
    target.mentoringTotalMoney = null;
    target.income = null;
    target.mentoringTotalPeople = null;
    target.mentoringTable = null;
    target.mentoringFrame = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    mentoringBackView.setOnClickListener(null);
    mentoringBackView = null;

    this.target = null;
  }
}
