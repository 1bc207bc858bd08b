/*
 * Puts the exam-preparation screen's views into the fields of an ExamPreActivity and sends taps on
 * pre_btn to its onViewClicked method. The constructor looks up six views by id in the source view
 * and throws if any is missing or has the wrong type. unbind reverses every step, so afterwards
 * the target's fields are null and the button has no listener. unbind may run only once.
 */
package com.valvator.doctor.study;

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

public class ExamPreActivity_ViewBinding<T extends ExamPreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View preBtnView;

  @UiThread
  public ExamPreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.preTitle = Utils.findRequiredViewAsType(source, R.id.pre_title, "field 'preTitle'", TitleBarLayout.class);
    target.preDesc = Utils.findRequiredViewAsType(source, R.id.pre_desc, "field 'preDesc'", TextView.class);
    target.tipsTitle = Utils.findRequiredViewAsType(source, R.id.pre_tips_title, "field 'tipsTitle'", TextView.class);
    target.preTime = Utils.findRequiredViewAsType(source, R.id.pre_time, "field 'preTime'", TextView.class);
    target.preNum = Utils.findRequiredViewAsType(source, R.id.pre_num, "field 'preNum'", TextView.class);
    target.preTips = Utils.findRequiredViewAsType(source, R.id.pre_tips, "field 'preTips'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.pre_btn, "method 'onViewClicked'");
    preBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.preTitle = null;
    target.preDesc = null;
    target.tipsTitle = null;
    target.preTime = null;
    target.preNum = null;
    target.preTips = null;

    // Removing the listener drops the anonymous class's reference to the target, so later taps
    // cannot reach the released activity.
    preBtnView.setOnClickListener(null);
    preBtnView = null;

    this.target = null;
  }
}
