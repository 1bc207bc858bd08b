/*
 * Binds a PharmacistFragment's view fields to views found by id in a source layout and sends
 * clicks on five of those views to the fragment's onViewClicked, following Butter Knife's Unbinder
 * contract. The constructor runs on the UI thread and does every lookup and listener hookup in one
 * pass. unbind undoes this: it nulls the twelve fragment fields, removes the five listeners and
 * drops the target. The five clickable views are also kept here, so their listeners can still be
 * removed after the fragment's own fields are cleared.
 */
package com.valvator.doctor.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PharmacistFragment_ViewBinding<T extends PharmacistFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind; a null value means the bindings
   * were already released.
   */
  protected T target;

  /**
   * Each of these five fields keeps a clickable view apart from the fragment's field, so unbind
   * can remove the listener the constructor set on it.
   */
  private View workHeadView;

  private View workNameView;

  private View workStatusView;

  private View workDescView;

  private View workTalkNumView;

  @UiThread
  public PharmacistFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These are required lookups. If the id is missing or the view is not of the given class,
    // Butter Knife throws, and the quoted text names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.work_scroll, "field 'scrollView'", MyScrollView.class);
    // A clickable view is found once as a plain View and then cast for the field, so one object
    // serves as both the field value and the listener host.
    view = Utils.findRequiredView(source, R.id.work_head, "field 'workHead' and method 'onViewClicked'");
    target.workHead = Utils.castView(view, R.id.work_head, "field 'workHead'", CircleImageView.class);
    workHeadView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every handler
    // here passes the clicked view on, so onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_name, "field 'workName' and method 'onViewClicked'");
    target.workName = Utils.castView(view, R.id.work_name, "field 'workName'", TextView.class);
    workNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_status, "field 'workStatus' and method 'onViewClicked'");
    target.workStatus = Utils.castView(view, R.id.work_status, "field 'workStatus'", TextView.class);
    workStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_desc, "field 'workDesc' and method 'onViewClicked'");
    target.workDesc = Utils.castView(view, R.id.work_desc, "field 'workDesc'", TextView.class);
    workDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two counters get no click handler, so no view reference is kept for them.
    target.workTimeNum = Utils.findRequiredViewAsType(source, R.id.work_time_num, "field 'workTimeNum'", TextView.class);
    target.workPeopleNum = Utils.findRequiredViewAsType(source, R.id.work_people_num, "field 'workPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_talk_num, "field 'workTalkNum' and method 'onViewClicked'");
    target.workTalkNum = Utils.castView(view, R.id.work_talk_num, "field 'workTalkNum'", TextView.class);
    workTalkNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.workTypeRecycle = Utils.findRequiredViewAsType(source, R.id.work_type_recycle, "field 'workTypeRecycle'", RecyclerView.class);
    target.workTodoNum = Utils.findRequiredViewAsType(source, R.id.work_todo_num, "field 'workTodoNum'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.work_swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the final step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scrollView = null;
    target.workHead = null;
    target.workName = null;
    target.workStatus = null;
    target.workDesc = null;
    target.workTimeNum = null;
    target.workPeopleNum = null;
    target.workTalkNum = null;
    target.workTypeRecycle = null;
    target.workTodoNum = null;
    target.swipe = null;
    target.workTitle = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the target.
    workHeadView.setOnClickListener(null);
    workHeadView = null;
    workNameView.setOnClickListener(null);
    workNameView = null;
    workStatusView.setOnClickListener(null);
    workStatusView = null;
    workDescView.setOnClickListener(null);
    workDescView = null;
    workTalkNumView.setOnClickListener(null);
    workTalkNumView = null;

    this.target = null;
  }
}
