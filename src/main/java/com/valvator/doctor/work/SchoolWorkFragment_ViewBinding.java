/*
 * Binds the views of a SchoolWorkFragment layout to the fragment's fields by resource id, and
 * later releases them. The constructor looks up each required view in the source view, casts it to
 * the field's type and stores it on the target. Five of the views also get a click listener that
 * forwards to the target's onViewClicked. The binding keeps the target and those five views so
 * that unbind, which may run only once, can null the fields and detach the listeners.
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

public class SchoolWorkFragment_ViewBinding<T extends SchoolWorkFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Views that carry click listeners are kept here so unbind can remove the listeners after the
   * target's fields have been cleared.
   */
  private View workHeadView;

  private View workNameView;

  private View workStatusView;

  private View workDescView;

  private View workTalkNumView;

  @UiThread
  public SchoolWorkFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; a missing id or a wrong type
    // throws, with the quoted field description in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.work_scroll, "field 'scrollView'", MyScrollView.class);
    // Clickable views are first found as a plain View and cast separately for the field, and that
    // same reference is saved and given the listener.
    view = Utils.findRequiredView(source, R.id.work_head, "field 'workHead' and method 'onViewClicked'");
    target.workHead = Utils.castView(view, R.id.work_head, "field 'workHead'", CircleImageView.class);
    workHeadView = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_name, "field 'workName' and method 'onViewClicked'");
    target.workName = Utils.castView(view, R.id.work_name, "field 'workName'", TextView.class);
    workNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_status, "field 'workStatus' and method 'onViewClicked'");
    target.workStatus = Utils.castView(view, R.id.work_status, "field 'workStatus'", TextView.class);
    workStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_desc, "field 'workDesc' and method 'onViewClicked'");
    target.workDesc = Utils.castView(view, R.id.work_desc, "field 'workDesc'", TextView.class);
    workDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These counters get no listener, so there is no saved view to clean up for them in unbind.
    target.workTimeNum = Utils.findRequiredViewAsType(source, R.id.work_time_num, "field 'workTimeNum'", TextView.class);
    target.workPeopleNum = Utils.findRequiredViewAsType(source, R.id.work_people_num, "field 'workPeopleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.work_talk_num, "field 'workTalkNum' and method 'onViewClicked'");
    target.workTalkNum = Utils.castView(view, R.id.work_talk_num, "field 'workTalkNum'", TextView.class);
    workTalkNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.workTypeRecycle = Utils.findRequiredViewAsType(source, R.id.work_type_recycle, "field 'workTypeRecycle'", RecyclerView.class);
    target.workTodoNum = Utils.findRequiredViewAsType(source, R.id.work_todo_num, "field 'workTodoNum'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.work_swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.workTitle = Utils.findRequiredViewAsType(source, R.id.work_title, "field 'workTitle'", TitleBarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null at its end.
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

    // The anonymous listeners hold the fragment captured from the constructor, so they are
    // detached to stop the views from keeping the fragment reachable.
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

    // This is cleared last, so the guard above rejects any later unbind.
    this.target = null;
  }
}
