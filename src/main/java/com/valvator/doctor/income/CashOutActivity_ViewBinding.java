/*
 * Connects CashOutActivity's view fields to a given layout and routes taps on the submit view to
 * onViewClicked. Each view is looked up by id and cast, failing at once if the layout lacks it or
 * holds another type under that id. unbind nulls the fields, detaches the click listener and may
 * run only once.
 */
package com.valvator.doctor.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CashOutActivity_ViewBinding<T extends CashOutActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View submitView;

  @UiThread
  public CashOutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.cashOutTitle = Utils.findRequiredViewAsType(source, R.id.cash_out_title, "field 'cashOutTitle'", TitleBarLayout.class);
    target.crashOutExpandList = Utils.findRequiredViewAsType(source, R.id.crash_out_expand_list, "field 'crashOutExpandList'", ExpandableListView.class);
    target.cashOutAll = Utils.findRequiredViewAsType(source, R.id.cash_out_all, "field 'cashOutAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cash_out_submit, "field 'sub' and method 'onViewClicked'");
    target.sub = Utils.castView(view, R.id.cash_out_submit, "field 'sub'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores a tap arriving right after a previous one, so a quick
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.cash_refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashOutTitle = null;
    target.crashOutExpandList = null;
    target.cashOutAll = null;
    target.sub = null;
    target.refresh = null;

    // Detaching the listener drops the view's reference to the activity through it.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
