/*
 * Connects PharmacistActivity's view fields to the inflated layout and sends clicks on the
 * hospital, department and title rows to its onViewClicked. The constructor does all lookups at
 * once, and unbind reverses them exactly once.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.widght.TitleBarLayout;

public class PharmacistActivity_ViewBinding<T extends PharmacistActivity> implements Unbinder {
  protected T target;

  private View viewDocInfoHos;

  private View viewDocInfoDepart;

  private View viewDocInfoPos;

  /**
   * Each lookup throws if the id is missing or has the wrong type, and the quoted description
   * names the field or method in the error.
   */
  @UiThread
  public PharmacistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.docInfoTitle = Utils.findRequiredViewAsType(source, R.id.doc_info_title, "field 'docInfoTitle'", TitleBarLayout.class);
    target.docInfoName = Utils.findRequiredViewAsType(source, R.id.doc_info_name, "field 'docInfoName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doc_info_hos, "field 'docInfoHos' and method 'onViewClicked'");
    target.docInfoHos = Utils.castView(view, R.id.doc_info_hos, "field 'docInfoHos'", TextView.class);
    // Each clickable view is kept here so unbind can remove its listener after the target fields
    // are cleared.
    viewDocInfoHos = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the search
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_info_depart, "field 'docInfoDepart' and method 'onViewClicked'");
    target.docInfoDepart = Utils.castView(view, R.id.doc_info_depart, "field 'docInfoDepart'", TextView.class);
    viewDocInfoDepart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_info_pos, "field 'docInfoPos' and method 'onViewClicked'");
    target.docInfoPos = Utils.castView(view, R.id.doc_info_pos, "field 'docInfoPos'", TextView.class);
    viewDocInfoPos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is cleared at the end of the first
   * call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and the listeners leaves no references between the activity and its
    // views.
    target.docInfoTitle = null;
    target.docInfoName = null;
    target.docInfoHos = null;
    target.docInfoDepart = null;
    target.docInfoPos = null;

    viewDocInfoHos.setOnClickListener(null);
    viewDocInfoHos = null;
    viewDocInfoDepart.setOnClickListener(null);
    viewDocInfoDepart = null;
    viewDocInfoPos.setOnClickListener(null);
    viewDocInfoPos = null;

    this.target = null;
  }
}
