/*
 * Generated ButterKnife binder for PatientActivity. It stores the title bar and the expandable
 * list in the activity's fields and routes debounced clicks on the search layout to onViewClicked.
 * unbind clears those fields and the listener, and throws if it is called a second time.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

@SuppressWarnings("all")
public class PatientActivity_ViewBinding<T extends PatientActivity> implements Unbinder {
  protected T target;

  private View searchLayoutView;

  @UiThread
  public PatientActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'title'", TitleBarLayout.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    // The search layout has no field; it is looked up only to attach the click handler and is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.expandList = null;

    // Clearing the listener drops the view's reference to the activity held by the anonymous
    // listener.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
