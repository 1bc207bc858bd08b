/*
 * Connects CodeActivity to its layout: it finds eleven views in the source hierarchy, assigns them
 * to the activity's fields, and wires the code_wx and code_pyq views to the activity's
 * onViewClicked. unbind reverses every step: it clears the activity's view fields, detaches both
 * click listeners and drops the target. Construct it once the layout exists and call unbind once
 * at teardown; a second unbind throws.
 */
package com.valvator.doctor.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  /**
   * Kept until unbind so the target's view fields can be cleared; once unbind runs it is null,
   * which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener; the activity itself keeps no field for this view.
   */
  private View codeWxView;

  private View codePyqView;

  /**
   * Each lookup throws if source has no view with that id or the view is of another type. The
   * quoted field or method name goes into the message, so a layout mismatch fails here at bind
   * time rather than later as a null field.
   */
  @UiThread
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.codeTitle = Utils.findRequiredViewAsType(source, R.id.code_title, "field 'codeTitle'", TitleBarLayout.class);
    target.codeName = Utils.findRequiredViewAsType(source, R.id.code_name, "field 'codeName'", TextView.class);
    target.codePosition = Utils.findRequiredViewAsType(source, R.id.code_position, "field 'codePosition'", TextView.class);
    target.codeInfo = Utils.findRequiredViewAsType(source, R.id.code_info, "field 'codeInfo'", TextView.class);
    target.codeHospital = Utils.findRequiredViewAsType(source, R.id.code_hospital, "field 'codeHospital'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.code_scroll, "field 'scroll'", ScrollView.class);
    target.codeEwm = Utils.findRequiredViewAsType(source, R.id.code_ewm, "field 'codeEwm'", ImageView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.codeImg = Utils.findRequiredViewAsType(source, R.id.code_img, "field 'codeImg'", ImageView.class);
    target.ewmLayout = Utils.findRequiredViewAsType(source, R.id.ewm_layout, "field 'ewmLayout'", FrameLayout.class);
    target.codeHead = Utils.findRequiredViewAsType(source, R.id.code_head, "field 'codeHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_wx, "method 'onViewClicked'");
    codeWxView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_pyq, "method 'onViewClicked'");
    codePyqView = view;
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
    // A second unbind fails loudly rather than running on after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.codeTitle = null;
    target.codeName = null;
    target.codePosition = null;
    target.codeInfo = null;
    target.codeHospital = null;
    target.scroll = null;
    target.codeEwm = null;
    target.codeLayout = null;
    target.codeImg = null;
    target.ewmLayout = null;
    target.codeHead = null;

    // The anonymous listeners hold the target, so they are removed to keep these views from
    // holding on to the activity after unbind.
    codeWxView.setOnClickListener(null);
    codeWxView = null;
    codePyqView.setOnClickListener(null);
    codePyqView = null;

    this.target = null;
  }
}
