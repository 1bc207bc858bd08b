/*
 * Binds the views of a DrugsSelectActivity layout into the activity's fields, wires their click
 * handlers, and undoes both in unbind. The constructor looks up each required view under the given
 * root and casts it to the field's type. For each clickable view it also keeps the view in a
 * private field, so unbind can later detach that view's listener. Cancel and delete share the
 * target's onViewClicked, which receives the clicked view to tell them apart, while the clear row
 * calls clear(). unbind works once after construction; a second call throws.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.LabelsView;

/**
 * Generic over T so the same binding serves any subclass of the activity.
 */
public class DrugsSelectActivity_ViewBinding<T extends DrugsSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener set on this view; the activity's own linClear
   * field is cleared separately.
   */
  private View linClearView;

  /**
   * Cancel has no activity field, so this reference is the only handle unbind has to detach its
   * listener.
   */
  private View drugsSelectCancelView;

  private View drugsSelectDelView;

  @UiThread
  public DrugsSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if the id is missing from the layout;
    // castView does the same if the view has another type.
    view = Utils.findRequiredView(source, R.id.drugs_select_label, "field 'drugsSelectLabel'");
    target.drugsSelectLabel = Utils.castView(view, R.id.drugs_select_label, "field 'drugsSelectLabel'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.drugs_search_search, "field 'drugsSearchSearch'");
    target.drugsSearchSearch = Utils.castView(view, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
    target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
    linClearView = view;
    // Debouncing drops further clicks until the main thread has handled the first, so a fast
    // double tap calls clear() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.drugs_type_select_label, "field 'drugsTypeSelectLabel'");
    target.drugsTypeSelectLabel = Utils.castView(view, R.id.drugs_type_select_label, "field 'drugsTypeSelectLabel'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.drugs_select_cancel, "method 'onViewClicked'");
    drugsSelectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can branch on its id.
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drugsSelectLabel = null;
    target.drugsSearchSearch = null;
    target.linClear = null;
    target.drugsTypeSelectLabel = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target.
    linClearView.setOnClickListener(null);
    linClearView = null;
    drugsSelectCancelView.setOnClickListener(null);
    drugsSelectCancelView = null;
    drugsSelectDelView.setOnClickListener(null);
    drugsSelectDelView = null;

    // Clearing target last is what marks this binding as spent for the guard above.
    this.target = null;
  }
}
