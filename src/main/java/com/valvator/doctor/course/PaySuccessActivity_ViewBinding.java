/*
 * Binds PaySuccessActivity's four views and its button click. The success button is both a field
 * and a click target, so it is looked up once, cast to TextView and wired to onViewClicked()
 * through a debouncing listener. unbind() clears the fields and the listener, and throws if it is
 * called twice.
 */
package com.valvator.doctor.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  private View successBtnView;

  @UiThread
  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.successTitle = Utils.findRequiredViewAsType(source, R.id.success_title, "field 'successTitle'", TitleBarLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    View view;
    // The description names both the field and the method, so an error about a missing view
    // mentions both.
    view = Utils.findRequiredView(source, R.id.success_btn, "field 'successBtn' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before assigning it to the field.
    target.successBtn = Utils.castView(view, R.id.success_btn, "field 'successBtn'", TextView.class);
    successBtnView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.successTitle = null;
    target.ivImage = null;
    target.tvMessage = null;
    target.successBtn = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    successBtnView.setOnClickListener(null);
    successBtnView = null;

    this.target = null;
  }
}
