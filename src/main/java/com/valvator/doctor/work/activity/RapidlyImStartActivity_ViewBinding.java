/*
 * Connects RapidlyImStartActivity to its inflated layout. It finds the title bar, the
 * certification layout and the submit text by id and stores them in the activity's fields. It
 * routes clicks on the submit text and on the identify view to onViewClicked through debouncing
 * listeners. unbind() reverses all of this.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class RapidlyImStartActivity_ViewBinding<T extends RapidlyImStartActivity> implements Unbinder {
  protected T target;

  private View imStartSubView;

  private View imStartIdentifyView;

  @UiThread
  public RapidlyImStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.imStartTitle = Utils.findRequiredViewAsType(source, R.id.im_start_title, "field 'imStartTitle'", TitleBarLayout.class);
    target.imStartLayout = Utils.findRequiredViewAsType(source, R.id.im_start_layout, "field 'imStartLayout'", RelativeLayout.class);
    // The submit view is both a field and a click source, so it is found once here and then cast.
    // The identify view is found only for its listener.
    imStartSubView = Utils.findRequiredView(source, R.id.im_start_sub, "field 'imStartSub' and method 'onViewClicked'");
    target.imStartSub = Utils.castView(imStartSubView, R.id.im_start_sub, "field 'imStartSub'", TextView.class);
    // A DebouncingOnClickListener forwards the click to onViewClicked, which then tells the two
    // views apart by id.
    imStartSubView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    imStartIdentifyView = Utils.findRequiredView(source, R.id.im_start_identify, "method 'onViewClicked'");
    imStartIdentifyView.setOnClickListener(new DebouncingOnClickListener() {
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
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imStartTitle = null;
    target.imStartLayout = null;
    target.imStartSub = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // call back into the activity.
    imStartSubView.setOnClickListener(null);
    imStartSubView = null;
    imStartIdentifyView.setOnClickListener(null);
    imStartIdentifyView = null;

    this.target = null;
  }
}
