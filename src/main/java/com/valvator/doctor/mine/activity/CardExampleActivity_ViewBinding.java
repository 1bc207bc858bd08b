/*
 * Assigns CardExampleActivity's image view and LinearLayout from the source view by id, and clears
 * both on unbind. The image is bound as a plain View, so any view type fits there, while the other
 * id must hold a LinearLayout. A second unbind throws IllegalStateException.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class CardExampleActivity_ViewBinding<T extends CardExampleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CardExampleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.cardExampleImg = Utils.findRequiredView(source, R.id.card_example_img, "field 'cardExampleImg'");
    target.cardExampleLayout = Utils.findRequiredViewAsType(source, R.id.card_example_layout, "field 'cardExampleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardExampleImg = null;
    target.cardExampleLayout = null;

    this.target = null;
  }
}
