/*
 * Connects ShowCTActivity's annotated fields and its click handler to the views in its layout. The
 * constructor finds each required view by id, casts it into the target's field, and routes taps on
 * play, previous and next to target.onClick through a debouncing listener. unbind() reverses this
 * by clearing the fields and listeners, and it may run only once.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CustomSeekBar;
import com.valvator.doctor.widght.TitleBarLayout;

public class ShowCTActivity_ViewBinding<T extends ShowCTActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View ivPlayView;

  private View linProView;

  private View linNextView;

  @UiThread
  public ShowCTActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", CustomSeekBar.class);
    // The play button is both a field and a click source, so a single lookup serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_pro, "method 'onClick'");
    linProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_next, "method 'onClick'");
    linNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarLayout = null;
    target.imageView = null;
    target.seekBar = null;
    target.ivPlay = null;
    target.recyclerView = null;

    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    linProView.setOnClickListener(null);
    linProView = null;
    linNextView.setOnClickListener(null);
    linNextView = null;

    // Dropping the target releases the activity and makes any later unbind call fail.
    this.target = null;
  }
}
