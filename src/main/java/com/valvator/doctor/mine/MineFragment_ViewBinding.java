/*
 * Connects MineFragment to its layout. It assigns the ten @BindView fields and attaches a click
 * listener to each of the fifteen ids in the fragment's @OnClick list, each listener calling
 * onViewClicked with the clicked view. Three views (mentoring, achievements and the status button)
 * are both a field and a click target. Each of these is looked up once, cast for the field and
 * given the listener. unbind clears the fragment's fields, detaches all fifteen listeners and
 * drops the target; calling it twice throws.
 */
package com.valvator.doctor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that it has already run.
   */
  protected T target;

  /**
   * Each View field below holds one clickable view, so unbind can detach its listener. Most have
   * no matching field in the fragment.
   */
  private View mineMentoringView;

  private View mineAchievementsView;

  private View mineUnIdentifyBtnView;

  private View mineIncomeView;

  private View mineHeadView;

  private View mineOrderView;

  private View mineSettingView;

  private View mineCollectionView;

  private View minePostsView;

  private View mineEvalutionView;

  private View mineMarksView;

  private View mineFocusLayoutView;

  private View mineFansLayoutView;

  private View minePraiseLayoutView;

  private View mineCourseView;

  /**
   * Every lookup throws if source lacks the id or the view has the wrong type, naming the field or
   * method in the message. A layout out of step with the fragment therefore fails here, not later
   * as a null field.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mineImg'", CircleImageView.class);
    // A view that is both a field and a click target is found once: castView checks its type for
    // the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.mine_mentoring, "field 'mineMentoring' and method 'onViewClicked'");
    target.mineMentoring = Utils.castView(view, R.id.mine_mentoring, "field 'mineMentoring'", LinearLayout.class);
    mineMentoringView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_achievements, "field 'mineAchievements' and method 'onViewClicked'");
    target.mineAchievements = Utils.castView(view, R.id.mine_achievements, "field 'mineAchievements'", LinearLayout.class);
    mineAchievementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are looked up by type only, because the fragment reads or updates them but has
    // no click handler for them.
    target.mineUnIdentifyPhone = Utils.findRequiredViewAsType(source, R.id.mine_unIdentify_phone, "field 'mineUnIdentifyPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_unIdentify_btn, "field 'mineUnIdentifyBtn' and method 'onViewClicked'");
    target.mineUnIdentifyBtn = Utils.castView(view, R.id.mine_unIdentify_btn, "field 'mineUnIdentifyBtn'", TextView.class);
    mineUnIdentifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineUnIdentify = Utils.findRequiredViewAsType(source, R.id.mine_unIdentify, "field 'mineUnIdentify'", LinearLayout.class);
    target.focusNum = Utils.findRequiredViewAsType(source, R.id.mine_focus_num, "field 'focusNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.mine_fans_num, "field 'fansNum'", TextView.class);
    target.praiseNum = Utils.findRequiredViewAsType(source, R.id.mine_praise_num, "field 'praiseNum'", TextView.class);
    // From here on the views are click targets only: the fragment has no field for them, so they
    // are kept only in this binding's own fields.
    view = Utils.findRequiredView(source, R.id.mine_income, "method 'onViewClicked'");
    mineIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head, "method 'onViewClicked'");
    mineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'onViewClicked'");
    mineOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    mineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    mineCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_posts, "method 'onViewClicked'");
    minePostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_evalution, "method 'onViewClicked'");
    mineEvalutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_marks, "method 'onViewClicked'");
    mineMarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_focus_layout, "method 'onViewClicked'");
    mineFocusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_layout, "method 'onViewClicked'");
    mineFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_praise_layout, "method 'onViewClicked'");
    minePraiseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_course, "method 'onViewClicked'");
    mineCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, which would otherwise fail on the listener fields already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields means it no longer holds the view hierarchy after unbind, so
    // any later use of them fails as a null reference.
    target.swipe = null;
    target.mineImg = null;
    target.mineMentoring = null;
    target.mineAchievements = null;
    target.mineUnIdentifyPhone = null;
    target.mineUnIdentifyBtn = null;
    target.mineUnIdentify = null;
    target.focusNum = null;
    target.fansNum = null;
    target.praiseNum = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping
    // the fragment alive; all fifteen must be cleared.
    mineMentoringView.setOnClickListener(null);
    mineMentoringView = null;
    mineAchievementsView.setOnClickListener(null);
    mineAchievementsView = null;
    mineUnIdentifyBtnView.setOnClickListener(null);
    mineUnIdentifyBtnView = null;
    mineIncomeView.setOnClickListener(null);
    mineIncomeView = null;
    mineHeadView.setOnClickListener(null);
    mineHeadView = null;
    mineOrderView.setOnClickListener(null);
    mineOrderView = null;
    mineSettingView.setOnClickListener(null);
    mineSettingView = null;
    mineCollectionView.setOnClickListener(null);
    mineCollectionView = null;
    minePostsView.setOnClickListener(null);
    minePostsView = null;
    mineEvalutionView.setOnClickListener(null);
    mineEvalutionView = null;
    mineMarksView.setOnClickListener(null);
    mineMarksView = null;
    mineFocusLayoutView.setOnClickListener(null);
    mineFocusLayoutView = null;
    mineFansLayoutView.setOnClickListener(null);
    mineFansLayoutView = null;
    minePraiseLayoutView.setOnClickListener(null);
    minePraiseLayoutView = null;
    mineCourseView.setOnClickListener(null);
    mineCourseView = null;

    // Done last so that a failure part way through leaves target set.
    this.target = null;
  }
}
