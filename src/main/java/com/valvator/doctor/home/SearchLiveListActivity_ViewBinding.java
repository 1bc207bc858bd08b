/*
 * Binds SearchLiveListActivity's search field and clear button from a root view, and routes clicks
 * on the clear, search and back views to clear, search and onViewClicked. Each lookup fails with
 * the quoted field or method description if the id is missing from the layout. The clickable views
 * are kept in fields so that unbind can remove their listeners and null every reference, after
 * which the binding cannot be used again.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class SearchLiveListActivity_ViewBinding<T extends SearchLiveListActivity> implements Unbinder {
  protected T target;

  private View tvSearchView;

  private View linClearView;

  private View drugsSearchBackView;

  @UiThread
  public SearchLiveListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
    target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
    linClearView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the
    // current one, so one tap clears the field only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    // tv_search and drugs_search_back have no matching fields on the target. Only their click
    // listeners are kept, through tvSearchView and drugsSearchBackView.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.drugs_search_back, "method 'onViewClicked'");
    drugsSearchBackView = view;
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
    // A repeated unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drugsSearchSearch = null;
    target.linClear = null;

    linClearView.setOnClickListener(null);
    linClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    drugsSearchBackView.setOnClickListener(null);
    drugsSearchBackView = null;

    this.target = null;
  }
}
