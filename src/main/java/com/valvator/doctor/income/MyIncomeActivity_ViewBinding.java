/*
 * Binds the six views of MyIncomeActivity's layout into the activity's fields and clears them
 * again, in the ButterKnife Unbinder pattern. The constructor looks up each view id under the
 * source view and casts it to the field's type. unbind nulls the same fields and then drops the
 * target, so a second unbind call throws.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class MyIncomeActivity_ViewBinding<T extends MyIncomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyIncomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent under source
    // or the view has another type, so the layout must hold all six ids.
    target.incomeTitle = Utils.findRequiredViewAsType(source, R.id.income_title, "field 'incomeTitle'", TitleBarLayout.class);
    target.myIncomeMonth = Utils.findRequiredViewAsType(source, R.id.my_income_month, "field 'myIncomeMonth'", TextView.class);
    target.myincomeIncome = Utils.findRequiredViewAsType(source, R.id.myincome_income, "field 'myincomeIncome'", LinearLayout.class);
    target.myIncomeName = Utils.findRequiredViewAsType(source, R.id.my_income_name, "field 'myIncomeName'", TextView.class);
    target.myIncomeTime = Utils.findRequiredViewAsType(source, R.id.my_income_time, "field 'myIncomeTime'", TextView.class);
    target.myIncomePer = Utils.findRequiredViewAsType(source, R.id.my_income_per, "field 'myIncomePer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.incomeTitle = null;
    target.myIncomeMonth = null;
    target.myincomeIncome = null;
    target.myIncomeName = null;
    target.myIncomeTime = null;
    target.myIncomePer = null;

    this.target = null;
  }
}
