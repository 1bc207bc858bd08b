/*
 * Connects AsthmaDrugsSearchActivity's layout to the activity. The constructor looks up the search
 * box and the clear button and stores them in the target's fields. It also wires clicks on the
 * clear, search and back views to clear, search and onViewClicked. unbind undoes all of this and
 * may run only once.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class AsthmaDrugsSearchActivity_ViewBinding<T extends AsthmaDrugsSearchActivity> implements Unbinder {
  protected T target;

  private View linClearView;

  private View tvSearchView;

  private View drugsSearchBackView;

  @UiThread
  public AsthmaDrugsSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
    target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
    linClearView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession.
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
    // A second unbind finds target null and throws, because the first one clears it at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drugsSearchSearch = null;
    target.linClear = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity.
    linClearView.setOnClickListener(null);
    linClearView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    drugsSearchBackView.setOnClickListener(null);
    drugsSearchBackView = null;

    this.target = null;
  }
}
