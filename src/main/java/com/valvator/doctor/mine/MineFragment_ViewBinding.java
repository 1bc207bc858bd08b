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

/**
 * Binds MineFragment's ten fields and fifteen click targets. Every click goes to the single
 * onViewClicked, which switches on the view id.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  private View view2131297598;

  private View view2131297586;

  private View view2131297606;

  private View view2131297596;

  private View view2131297594;

  private View view2131297599;

  private View view2131297603;

  private View view2131297587;

  private View view2131297600;

  private View view2131297589;

  private View view2131297597;

  private View view2131297592;

  private View view2131297590;

  private View view2131297601;

  private View view2131297588;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.mine_swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mineImg'", CircleImageView.class);
    // Mentoring, achievements and the unIdentify button are both fields and click targets. Each is
    // found once and castView checks its type, so a mismatch throws naming the field.
    view = Utils.findRequiredView(source, R.id.mine_mentoring, "field 'mineMentoring' and method 'onViewClicked'");
    target.mineMentoring = Utils.castView(view, R.id.mine_mentoring, "field 'mineMentoring'", LinearLayout.class);
    // Kept only so unbind can detach this listener.
    view2131297598 = view;
    // The debouncing listener drops further clicks until the next frame, so a double tap opens one
    // screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_achievements, "field 'mineAchievements' and method 'onViewClicked'");
    target.mineAchievements = Utils.castView(view, R.id.mine_achievements, "field 'mineAchievements'", LinearLayout.class);
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a view of another type throws IllegalStateException naming the field.
    target.mineUnIdentifyPhone = Utils.findRequiredViewAsType(source, R.id.mine_unIdentify_phone, "field 'mineUnIdentifyPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_unIdentify_btn, "field 'mineUnIdentifyBtn' and method 'onViewClicked'");
    target.mineUnIdentifyBtn = Utils.castView(view, R.id.mine_unIdentify_btn, "field 'mineUnIdentifyBtn'", TextView.class);
    view2131297606 = view;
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
    // From here on the views are click targets only, with no field on the fragment.
    view = Utils.findRequiredView(source, R.id.mine_income, "method 'onViewClicked'");
    view2131297596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_head, "method 'onViewClicked'");
    view2131297594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order, "method 'onViewClicked'");
    view2131297599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    view2131297603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    view2131297587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_posts, "method 'onViewClicked'");
    view2131297600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_evalution, "method 'onViewClicked'");
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_marks, "method 'onViewClicked'");
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_focus_layout, "method 'onViewClicked'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fans_layout, "method 'onViewClicked'");
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_praise_layout, "method 'onViewClicked'");
    view2131297601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_course, "method 'onViewClicked'");
    view2131297588 = view;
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
    // target is cleared at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // A fragment can outlive its view, so the fields are nulled to drop views that no longer
    // belong to it.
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

    // Each anonymous listener holds target. Detaching them stops the views from keeping the
    // fragment reachable.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131297606.setOnClickListener(null);
    view2131297606 = null;
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297603.setOnClickListener(null);
    view2131297603 = null;
    view2131297587.setOnClickListener(null);
    view2131297587 = null;
    view2131297600.setOnClickListener(null);
    view2131297600 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131297601.setOnClickListener(null);
    view2131297601 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;

    // Cleared last; this marks the binding as spent for the check above.
    this.target = null;
  }
}
