/*
 * Connects ChargeBackActivity's three annotated view fields to the views with matching ids inside
 * source, and clears them again. The constructor fills the fields right away. unbind nulls them
 * and drops the target, so it can run only once.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ChargeBackActivity_ViewBinding<T extends ChargeBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChargeBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used only in that failure message.
    target.chargeBackTitle = Utils.findRequiredViewAsType(source, R.id.chargeBack_title, "field 'chargeBackTitle'", TitleBarLayout.class);
    target.chargeBackRecycle = Utils.findRequiredViewAsType(source, R.id.chargeBack_recycle, "field 'chargeBackRecycle'", RecyclerView.class);
    target.chargeBackOtherReason = Utils.findRequiredViewAsType(source, R.id.chargeBack_other_reason, "field 'chargeBackOtherReason'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chargeBackTitle = null;
    target.chargeBackRecycle = null;
    target.chargeBackOtherReason = null;

    // Drops the reference so this binding no longer holds the activity.
    this.target = null;
  }
}
