/*
 * Connects TransferActivity to its layout: each annotated field is filled with the view of the
 * matching id, and clicks on trans_btn and transfer_close are both sent to onViewClicked, which
 * tells them apart by view id. The constructor does all the binding in one pass, and unbind undoes
 * it.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View transBtnView;

  private View transferCloseView;

  @UiThread
  public TransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist and to have the stated type; otherwise binding fails
    // at once, and the quoted field name appears in the error message.
    target.transName = Utils.findRequiredViewAsType(source, R.id.trans_name, "field 'transName'", TextView.class);
    target.transGender = Utils.findRequiredViewAsType(source, R.id.trans_gender, "field 'transGender'", TextView.class);
    target.transAge = Utils.findRequiredViewAsType(source, R.id.trans_age, "field 'transAge'", TextView.class);
    target.transTitle = Utils.findRequiredViewAsType(source, R.id.trans_title, "field 'transTitle'", TextView.class);
    target.transLayout = Utils.findRequiredViewAsType(source, R.id.trans_layout, "field 'transLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.trans_btn, "field 'transBtn' and method 'onViewClicked'");
    target.transBtn = Utils.castView(view, R.id.trans_btn, "field 'transBtn'", TextView.class);
    transBtnView = view;
    // A debouncing listener suppresses a rapid second click, so the record screen is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // transfer_close has no field in the activity, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.transfer_close, "method 'onViewClicked'");
    transferCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.transName = null;
    target.transGender = null;
    target.transAge = null;
    target.transTitle = null;
    target.transLayout = null;
    target.transBtn = null;

    // Listeners are removed and all references dropped, so the views no longer point back to the
    // activity once it is gone.
    transBtnView.setOnClickListener(null);
    transBtnView = null;
    transferCloseView.setOnClickListener(null);
    transferCloseView = null;

    this.target = null;
  }
}
