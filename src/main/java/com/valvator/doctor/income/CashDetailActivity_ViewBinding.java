/*
 * Connects CashDetailActivity's two view fields to views in a given layout and later clears them.
 * The constructor looks each view up by id and casts it, failing at once if one is missing or of
 * another type. unbind nulls both fields and may run only once.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CashDetailActivity_ViewBinding<T extends CashDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CashDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.linDetail = Utils.findRequiredViewAsType(source, R.id.lin_detail, "field 'linDetail'", LinearLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.cash_details_title, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linDetail = null;
    target.titleBarLayout = null;

    this.target = null;
  }
}
