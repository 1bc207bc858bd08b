/*
 * Connects UserActivity to its layout. The constructor looks up each required view by id, casts it
 * and stores it in the matching field. It also attaches debouncing click listeners to the note and
 * call rows, and both forward the click to onViewClicked. unbind reverses all of this and may be
 * called only once per binding.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
  protected T target;

  /**
   * The note and call row views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View userNoteView;

  private View userCallLayoutView;

  @UiThread
  public UserActivity_ViewBinding(T target, View source) {
    View view;
    this.target = target;

    // Each description string names the field for the error thrown when the view is missing or has
    // the wrong type.
    target.userTitle = Utils.findRequiredViewAsType(source, R.id.user_title, "field 'userTitle'", TitleBarLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // The view is fetched untyped first because the same instance is both cast into the field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.user_note, "field 'userNote' and method 'onViewClicked'");
    target.userNote = Utils.castView(view, R.id.user_note, "field 'userNote'", TextView.class);
    userNoteView = view;
    // The debouncing listener drops rapid repeated taps, so one tap sends a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userRecycle = Utils.findRequiredViewAsType(source, R.id.user_recycle, "field 'userRecycle'", RecyclerView.class);
    target.userCallImg = Utils.findRequiredViewAsType(source, R.id.user_call_img, "field 'userCallImg'", ImageView.class);
    target.userCallTxt = Utils.findRequiredViewAsType(source, R.id.user_call_txt, "field 'userCallTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_call_layout, "field 'userCallLayout' and method 'onViewClicked'");
    target.userCallLayout = Utils.castView(view, R.id.user_call_layout, "field 'userCallLayout'", LinearLayout.class);
    userCallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already released, so a second call throws instead of
    // clearing twice.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    T target2 = this.target;
    target2.userTitle = null;
    target2.userHead = null;
    target2.userName = null;
    target2.userNote = null;
    target2.userRecycle = null;
    target2.userCallImg = null;
    target2.userCallTxt = null;
    target2.userCallLayout = null;

    // The listeners hold the target, so removing them lets the activity be collected after
    // unbinding.
    userNoteView.setOnClickListener(null);
    userNoteView = null;
    userCallLayoutView.setOnClickListener(null);
    userCallLayoutView = null;

    this.target = null;
  }
}
