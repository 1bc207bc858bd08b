/*
 * Connects the views of PatientCheckActivity's layout to its annotated fields and routes clicks on
 * the next button and the select-all box to onViewClicked. The constructor looks up each view by
 * id and assigns it, and unbind reverses this.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientCheckActivity_ViewBinding<T extends PatientCheckActivity> implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the field on the target has been cleared.
   */
  private View groupNextView;

  private View groupCheckView;

  @UiThread
  public PatientCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.groupTitle = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitle'", TitleBarLayout.class);
    target.groupExpandList = Utils.findRequiredViewAsType(source, R.id.group_expand_list, "field 'groupExpandList'", ExpandableListView.class);
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.group_next, "field 'groupNext' and method 'onViewClicked'");
    target.groupNext = Utils.castView(view, R.id.group_next, "field 'groupNext'", TextView.class);
    groupNextView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, which prevents double navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.group_check, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.group_check, "field 'checkBox'", CheckBox.class);
    groupCheckView = view;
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
    // Throws if called twice. Otherwise it clears the target's fields and both listeners so the
    // activity is no longer referenced.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupTitle = null;
    target.groupExpandList = null;
    target.groupNext = null;
    target.searchView = null;
    target.checkBox = null;

    groupNextView.setOnClickListener(null);
    groupNextView = null;
    groupCheckView.setOnClickListener(null);
    groupCheckView = null;

    this.target = null;
  }
}
