/*
 * Looks up the fragment's recyclerView and lin_empty in the source view when constructed, and
 * unbind clears both fields and drops the target. Because of that, unbind works once only, and a
 * second call throws IllegalStateException.
 */
package com.valvator.doctor.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class LiveRelevantFragment_ViewBinding<T extends LiveRelevantFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LiveRelevantFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view has another type; the quoted string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.lin_empty = null;

    this.target = null;
  }
}
