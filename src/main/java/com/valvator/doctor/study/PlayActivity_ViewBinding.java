/*
 * Wires PlayActivity's four annotated view fields to views found by ID in the inflated layout.
 * unbind() later clears them, and it throws if it is called a second time.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.AdvancedWebView;
import com.valvator.doctor.widght.TitleBarLayout;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the ID is missing or
    // the view has the wrong type, so every ID here must exist in activity_play.
    target.playTitle = Utils.findRequiredViewAsType(source, R.id.play_title, "field 'playTitle'", TitleBarLayout.class);
    target.playWeb = Utils.findRequiredViewAsType(source, R.id.play_web, "field 'playWeb'", AdvancedWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playTitle = null;
    target.playWeb = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;

    this.target = null;
  }
}
