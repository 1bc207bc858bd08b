/*
 * Wires FocusSearchActivity's title bar, search view and cancel text to their views in the given
 * root, and routes cancel clicks to onViewClicked. The cancel view is kept in searchCancelClick so
 * unbind can detach its listener. unbind then clears every bound field and the target, and may run
 * only once.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class FocusSearchActivity_ViewBinding<T extends FocusSearchActivity> implements Unbinder {
  protected T target;

  private View searchCancelClick;

  @UiThread
  public FocusSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.focusSearchTitle = Utils.findRequiredViewAsType(source, R.id.focus_search_title, "field 'focusSearchTitle'", TitleBarLayout.class);
    target.searchSearch = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'searchSearch'", SearchView.class);
    // findRequiredView throws if the id is missing. The description names both the field and the
    // method, so the error shows what needed the view.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'searchCancel' and method 'onViewClicked'");
    target.searchCancel = Utils.castView(view, R.id.search_cancel, "field 'searchCancel'", TextView.class);
    searchCancelClick = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // cancel calls onViewClicked once.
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
    // target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.focusSearchTitle = null;
    target.searchSearch = null;
    target.searchCancel = null;

    // Detaching the listener stops the view from holding the activity through the anonymous
    // listener after unbind.
    searchCancelClick.setOnClickListener(null);
    searchCancelClick = null;

    this.target = null;
  }
}
