/*
 * Connects AchievementsDetailsActivity to its layout. Two views are assigned to its fields, and
 * the back and rule views both get click listeners that forward to onViewClicked, which tells them
 * apart by id. The clickable views are kept here only so unbind can detach their listeners. unbind
 * nulls every reference and throws if called a second time.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class AchievementsDetailsActivity_ViewBinding<T extends AchievementsDetailsActivity> implements Unbinder {
  protected T target;

  private View achievementsDetailsBackView;

  private View achievementsDetailsRuleView;

  @UiThread
  public AchievementsDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.achievementsDetailsClass = Utils.findRequiredViewAsType(source, R.id.achievements_details_class, "field 'achievementsDetailsClass'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.achievements_details_content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.achievements_details_back, "method 'onViewClicked'");
    achievementsDetailsBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not open the rule page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.achievements_details_rule, "method 'onViewClicked'");
    achievementsDetailsRuleView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.achievementsDetailsClass = null;
    target.content = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    achievementsDetailsBackView.setOnClickListener(null);
    achievementsDetailsBackView = null;
    achievementsDetailsRuleView.setOnClickListener(null);
    achievementsDetailsRuleView = null;

    this.target = null;
  }
}
