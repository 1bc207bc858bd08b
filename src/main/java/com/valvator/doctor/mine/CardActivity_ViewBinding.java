/*
 * Wires CardActivity's views from a source view. It fills cardTitle and attaches a debounced click
 * listener to card_identify that calls onViewClicked. unbind reverses this: it clears the field,
 * detaches the listener and drops the target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.valvator.doctor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CardActivity_ViewBinding<T extends CardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener it attached.
   */
  private View viewCardIdentify;

  @UiThread
  public CardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'cardTitle'", TitleBarLayout.class);
    // findRequiredView throws if card_identify is not in the layout, so the layout and the click
    // handler must stay in step.
    view = Utils.findRequiredView(source, R.id.card_identify, "method 'onViewClicked'");
    viewCardIdentify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.cardTitle = null;

    viewCardIdentify.setOnClickListener(null);
    viewCardIdentify = null;

    this.target = null;
  }
}
