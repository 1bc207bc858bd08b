/*
 * Connects ComplaintActivity's five annotated view fields to the views with matching ids in
 * source, and nulls them again on unbind. The constructor fills the fields as soon as it runs.
 * unbind clears every field and the target, so a second call throws.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ComplaintActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different class. The quoted field
    // name appears only in that failure message.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TitleBarLayout.class);
    target.linReason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'linReason'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so this guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonTitle = null;
    target.linReason = null;
    target.tvReason = null;
    target.tvNumber = null;
    target.recyclerView = null;

    // Releases the activity reference held by this binding.
    this.target = null;
  }
}
