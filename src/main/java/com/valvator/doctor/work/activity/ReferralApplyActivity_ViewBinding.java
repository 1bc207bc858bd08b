/*
 * Connects ReferralApplyActivity to its inflated layout. It finds the title bar, the search field
 * and the clear button by id and stores them in the activity's fields. It attaches no listeners;
 * unbind() only clears those fields.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ReferralApplyActivity_ViewBinding<T extends ReferralApplyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReferralApplyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required, and each one is cast to the type of its field.
    target.referralListTitle = Utils.findRequiredViewAsType(source, R.id.referral_list_title, "field 'referralListTitle'", TitleBarLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
    target.linClear = Utils.findRequiredViewAsType(source, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.referralListTitle = null;
    target.etSearch = null;
    target.linClear = null;

    this.target = null;
  }
}
