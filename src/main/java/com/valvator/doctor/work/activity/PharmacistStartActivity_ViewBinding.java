/*
 * Binds PharmacistStartActivity's title, layout and submit views, and sends clicks on the submit
 * and identify views to its onViewClicked. unbind undoes both and then drops the target.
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

public class PharmacistStartActivity_ViewBinding<T extends PharmacistStartActivity> implements Unbinder {
  protected T target;

  /**
   * Both views are kept only so unbind can remove their click listeners.
   */
  private View imStartSubView;

  private View imStartIdentifyView;

  @UiThread
  public PharmacistStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imStartTitle = Utils.findRequiredViewAsType(source, R.id.im_start_title, "field 'imStartTitle'", TitleBarLayout.class);
    target.imStartLayout = Utils.findRequiredViewAsType(source, R.id.im_start_layout, "field 'imStartLayout'", RelativeLayout.class);
    // The submit view is fetched once as a plain View so the same instance serves as the
    // imStartSub field and as the click source.
    view = Utils.findRequiredView(source, R.id.im_start_sub, "field 'imStartSub' and method 'onViewClicked'");
    target.imStartSub = Utils.castView(view, R.id.im_start_sub, "field 'imStartSub'", TextView.class);
    imStartSubView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's reset has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The identify view gets only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.im_start_identify, "method 'onViewClicked'");
    imStartIdentifyView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imStartTitle = null;
    target.imStartLayout = null;
    target.imStartSub = null;

    // Removing the listeners stops later clicks from reaching onViewClicked on an activity whose
    // views were cleared.
    imStartSubView.setOnClickListener(null);
    imStartSubView = null;
    imStartIdentifyView.setOnClickListener(null);
    imStartIdentifyView = null;

    this.target = null;
  }
}
