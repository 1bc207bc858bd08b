/*
 * Binds HeadUpActivity's title bar and avatar image, and sends clicks on the avatar and on the
 * submit button to onViewClicked. The clicked view is passed along so the activity can switch on
 * its id. Both clickable views are kept so unbind can detach their listeners before clearing the
 * fields and the target.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;

public class HeadUpActivity_ViewBinding<T extends HeadUpActivity> implements Unbinder {
  protected T target;

  private View headUpHeadClick;

  private View headUpSubmitClick;

  @UiThread
  public HeadUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headUpTitle = Utils.findRequiredViewAsType(source, R.id.head_up_title, "field 'headUpTitle'", TitleBarLayout.class);
    // The avatar view is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.head_up_head, "field 'headUpHead' and method 'onViewClicked'");
    target.headUpHead = Utils.castView(view, R.id.head_up_head, "field 'headUpHead'", CircleImageView.class);
    headUpHeadClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button has no field; only its click is bound, so it is looked up just to attach
    // the listener.
    view = Utils.findRequiredView(source, R.id.head_up_submit, "method 'onViewClicked'");
    headUpSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headUpTitle = null;
    target.headUpHead = null;

    // Each kept view loses its listener and reference, so neither view holds the activity after
    // unbind.
    headUpHeadClick.setOnClickListener(null);
    headUpHeadClick = null;

    headUpSubmitClick.setOnClickListener(null);
    headUpSubmitClick = null;

    this.target = null;
  }
}
