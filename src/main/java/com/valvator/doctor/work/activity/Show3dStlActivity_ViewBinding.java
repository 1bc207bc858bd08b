/*
 * Binds the views of the 3D model screen onto Show3dStlActivity's fields and connects its buttons
 * to the activity's handlers. Plain views are looked up and assigned. The four direction buttons
 * each get a debounced click that forwards to target.onClick and a long click that forwards to
 * target.longClick. The diff view gets only the click, and the back view gets only the click and
 * has no field. The clickable views are also kept in this binding's own fields, so unbind can
 * detach their listeners after nulling the activity's fields and before dropping target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.dyman.easyshow3d.view.ShowModelView;
import com.valvator.doctor.R;
import com.valvator.doctor.seekbar.VerticalRangeSeekBar;

public class Show3dStlActivity_ViewBinding<T extends Show3dStlActivity> implements Unbinder {
  protected T target;

  /**
   * These are held only so unbind can remove the listeners set on these views; the activity's own
   * fields are nulled separately.
   */
  private View upView;
  private View leftView;
  private View rightView;
  private View downView;
  private View diffView;
  private View backView;

  @UiThread
  public Show3dStlActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView gets the raw view, castView then checks its
    // type for the field, and the raw view receives the listeners.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.showModelView = Utils.findRequiredViewAsType(source, R.id.showModelView, "field 'showModelView'", ShowModelView.class);
    target.linProgress = Utils.findRequiredViewAsType(source, R.id.lin_progress, "field 'linProgress'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.linLayoutCt = Utils.findRequiredViewAsType(source, R.id.lin_layout_ct, "field 'linLayoutCt'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.v_seekbar, "field 'seekBar'", VerticalRangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.lin_up, "field 'btnUp', method 'onClick', and method 'longClick'");
    target.btnUp = Utils.castView(view, R.id.lin_up, "field 'btnUp'", LinearLayout.class);
    upView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until a
    // re-enable step, posted after the first click, has run on the main thread, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The boolean from target.longClick is returned, so the activity decides whether the long
    // press is consumed; if it returns false, Android may still deliver a normal click when the
    // finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick(p0);
      }
    });
    // The left, right and down buttons repeat the up button's wiring, and each keeps its view in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.lin_left, "field 'btnLeft', method 'onClick', and method 'longClick'");
    target.btnLeft = Utils.castView(view, R.id.lin_left, "field 'btnLeft'", LinearLayout.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_right, "field 'btnRight', method 'onClick', and method 'longClick'");
    target.btnRight = Utils.castView(view, R.id.lin_right, "field 'btnRight'", LinearLayout.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_down, "field 'btnDown', method 'onClick', and method 'longClick'");
    target.btnDown = Utils.castView(view, R.id.lin_down, "field 'btnDown'", LinearLayout.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.longClick(p0);
      }
    });
    target.linPageTop = Utils.findRequiredViewAsType(source, R.id.lin_page_top, "field 'linPageTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The diff view gets only a click handler, so unbind clears only its click listener.
    view = Utils.findRequiredView(source, R.id.lin_diff, "field 'linDiff' and method 'onClick'");
    target.linDiff = Utils.castView(view, R.id.lin_diff, "field 'linDiff'", LinearLayout.class);
    diffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linColor = Utils.findRequiredViewAsType(source, R.id.lin_color, "field 'linColor'", LinearLayout.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchView'", SwitchView.class);
    target.recyclerViewColor = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerViewColor'", RecyclerView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    // The back view has no field on the activity; its click handler is its only binding, and
    // backView is its only reference here.
    view = Utils.findRequiredView(source, R.id.lin_back, "method 'onClick'");
    backView = view;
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
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.recyclerView = null;
    target.showModelView = null;
    target.linProgress = null;
    target.progress = null;
    target.tvProgress = null;
    target.linLayoutCt = null;
    target.imageView = null;
    target.seekBar = null;
    target.btnUp = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnDown = null;
    target.linPageTop = null;
    target.tvTitle = null;
    target.linDiff = null;
    target.linColor = null;
    target.switchView = null;
    target.recyclerViewColor = null;
    target.tvClose = null;

    // The anonymous listeners capture target, so removing them stops views that outlive the
    // activity from keeping it reachable.
    upView.setOnClickListener(null);
    upView.setOnLongClickListener(null);
    upView = null;
    leftView.setOnClickListener(null);
    leftView.setOnLongClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView.setOnLongClickListener(null);
    rightView = null;
    downView.setOnClickListener(null);
    downView.setOnLongClickListener(null);
    downView = null;
    diffView.setOnClickListener(null);
    diffView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
