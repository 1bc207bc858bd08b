/*
 * Connects PatientSearchActivity's annotated fields and click handler to its layout, and later
 * detaches them. The constructor looks up each view by id and assigns it to the target's field.
 * Clicks on search_clear and search_cancel are routed to onViewClicked through debouncing
 * listeners. unbind reverses all of this once.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class PatientSearchActivity_ViewBinding<T extends PatientSearchActivity> implements Unbinder {
  protected T target;

  private View searchCancelView;

  private View searchClearView;

  @UiThread
  public PatientSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing from the layout or the view has another type.
    target.searchSearch = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'searchSearch'", SearchView.class);
    // search_clear is both a field and a click source, so it is found once, cast for the field,
    // and kept in searchClearView for unbind.
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'searchClear' and method 'onViewClicked'");
    target.searchClear = Utils.castView(view, R.id.search_clear, "field 'searchClear'", ImageView.class);
    searchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.quickRecycle = Utils.findRequiredViewAsType(source, R.id.quick_recycle, "field 'quickRecycle'", RecyclerView.class);
    target.searchOldLayout = Utils.findRequiredViewAsType(source, R.id.search_old_layout, "field 'searchOldLayout'", LinearLayout.class);
    // search_cancel has no field, so searchCancelView is its only reference and is needed to
    // remove the listener later.
    view = Utils.findRequiredView(source, R.id.search_cancel, "method 'onViewClicked'");
    searchCancelView = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchSearch = null;
    target.searchClear = null;
    target.recycle = null;
    target.quickRecycle = null;
    target.searchOldLayout = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    searchClearView.setOnClickListener(null);
    searchClearView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    this.target = null;
  }
}
