/*
 * Connects RecordOptionActivity to its inflated layout. It stores the RecyclerView in the
 * activity's field and routes clicks on the cancel view to onViewClicked through a debouncing
 * listener. unbind() clears both the field and the listener.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class RecordOptionActivity_ViewBinding<T extends RecordOptionActivity> implements Unbinder {
  protected T target;

  private View recordOptionCancleView;

  @UiThread
  public RecordOptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recordOptionRecycle = Utils.findRequiredViewAsType(source, R.id.record_option_recycle, "field 'recordOptionRecycle'", RecyclerView.class);
    // The cancel view is looked up only to attach its listener. No field keeps a reference to it.
    recordOptionCancleView = Utils.findRequiredView(source, R.id.record_option_cancle, "method 'onViewClicked'");
    recordOptionCancleView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recordOptionRecycle = null;

    // The listener is cleared before the reference is dropped, so the view stops calling the
    // activity.
    recordOptionCancleView.setOnClickListener(null);
    recordOptionCancleView = null;

    this.target = null;
  }
}
