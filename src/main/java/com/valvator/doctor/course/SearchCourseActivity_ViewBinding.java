/*
 * Binds SearchCourseActivity's four view fields and three click targets. lin_clear is wired to
 * clear(), while the cancel and delete buttons both go to onViewClicked(View), which tells them
 * apart by view id. Each listener debounces rapid repeat clicks. unbind() clears the fields,
 * detaches the three listeners and throws if it is called twice.
 */
package com.valvator.doctor.course;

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

public class SearchCourseActivity_ViewBinding<T extends SearchCourseActivity> implements Unbinder {
  protected T target;

  /**
   * Click targets are kept so that unbind() can detach their listeners.
   */
  private View linClearView;

  private View selectCancelView;

  private View selectDelView;

  @UiThread
  public SearchCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.drugsSelectLabel = Utils.findRequiredViewAsType(source, R.id.drugs_select_label, "field 'drugsSelectLabel'", LabelsView.class);
    target.rel_search = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'rel_search'", RelativeLayout.class);
    target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
    View view;
    // lin_clear is both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
    target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
    linClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    // Cancel and delete share one handler, which receives the clicked view so it can switch on its
    // id.
    view = Utils.findRequiredView(source, R.id.drugs_select_cancel, "method 'onViewClicked'");
    selectCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drugs_select_del, "method 'onViewClicked'");
    selectDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.drugsSelectLabel = null;
    target.rel_search = null;
    target.drugsSearchSearch = null;
    target.linClear = null;

    // Each listener captured the activity, so all three are detached before their references are
    // dropped.
    linClearView.setOnClickListener(null);
    linClearView = null;
    selectCancelView.setOnClickListener(null);
    selectCancelView = null;
    selectDelView.setOnClickListener(null);
    selectDelView = null;

    this.target = null;
  }
}
