/*
 * Connects SearchLiveActivity's annotated fields and click handlers to views found under a given
 * root view, and detaches them again. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. lin_clear serves both as a field and as a click
 * source. drugs_select_cancel and drugs_select_del only route clicks to onViewClicked, which
 * switches on the view id. The clickable views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.LabelsView;

public class SearchLiveActivity_ViewBinding<T extends SearchLiveActivity> implements Unbinder {
  protected T target;

  private View drugsSelectDelView;

  private View drugsSelectCancelView;

  private View linClearView;

  @UiThread
  public SearchLiveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted field description when the id is not in the layout,
    // so a layout change that drops one of these ids stops the screen at bind time.
    target.drugsSelectLabel = Utils.findRequiredViewAsType(source, R.id.drugs_select_label, "field 'drugsSelectLabel'", LabelsView.class);
    target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
    target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
    linClearView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has processed the current one, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.drugs_select_cancel, "method 'onViewClicked'");
    drugsSelectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drugs_select_del, "method 'onViewClicked'");
    drugsSelectDelView = view;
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
    // unbind may run only once. The target is nulled at the end, so a second call throws here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drugsSelectLabel = null;
    target.rel_search = null;
    target.drugsSearchSearch = null;
    target.linClear = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the target afterwards.
    linClearView.setOnClickListener(null);
    linClearView = null;
    drugsSelectDelView.setOnClickListener(null);
    drugsSelectDelView = null;
    drugsSelectCancelView.setOnClickListener(null);
    drugsSelectCancelView = null;

    this.target = null;
  }
}
