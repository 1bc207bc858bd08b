/*
 * Connects SearchListActivity's layout to its fields and click methods. The constructor finds the
 * search box and clear button, stores them in the activity, and sets debounced click listeners
 * that call clear, search and onViewClicked. unbind undoes this by nulling those fields and
 * detaching the listeners. It may run once only: a second call finds target null and throws.
 */
package com.valvator.doctor.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class SearchListActivity_ViewBinding<T extends SearchListActivity> implements Unbinder {
  protected T target;

  private View linClearView;

  private View tvSearchView;

  private View drugsSearchBackView;

  @UiThread
  public SearchListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
    // lin_clear serves as both a field and a click source, so it is fetched once as a View, cast
    // for the field, and kept in linClearView for unbind.
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
    target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
    linClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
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
    // Clearing the stored target at the end of unbind is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drugsSearchSearch = null;
    target.linClear = null;

    // Detaching listeners stops the views from holding references to the activity after unbinding.
    linClearView.setOnClickListener(null);
    linClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    drugsSearchBackView.setOnClickListener(null);
    drugsSearchBackView = null;

    this.target = null;
  }
}
