/*
 * Copies the title bar and two text views of the income layout into the activity's fields by
 * resource id. Binding fails if any view is missing or has another type. unbind nulls the fields
 * and clears target; a second call throws.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class IncomeActivity_ViewBinding<T extends IncomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.incomeTitle = Utils.findRequiredViewAsType(source, R.id.income_title, "field 'incomeTitle'", TitleBarLayout.class);
    target.incomeMonth = Utils.findRequiredViewAsType(source, R.id.income_month, "field 'incomeMonth'", TextView.class);
    // getIncomeList writes the total income into this view.
    target.incomeName = Utils.findRequiredViewAsType(source, R.id.income_name, "field 'incomeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incomeTitle = null;
    target.incomeMonth = null;
    target.incomeName = null;

    this.target = null;
  }
}
