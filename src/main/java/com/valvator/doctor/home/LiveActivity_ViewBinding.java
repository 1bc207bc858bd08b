/*
 * Butter Knife binding for LiveActivity: the constructor looks up the title bar, web view and both
 * video layouts by id in source and stores them in the activity's fields, throwing if any is
 * missing or of another type. unbind nulls those fields and can run once only; a second call
 * throws IllegalStateException. No click listeners are attached.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.AdvancedWebView;
import com.valvator.doctor.widght.TitleBarLayout;

public class LiveActivity_ViewBinding<T extends LiveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.playTitle = Utils.findRequiredViewAsType(source, R.id.play_title, "field 'playTitle'", TitleBarLayout.class);
    target.playWeb = Utils.findRequiredViewAsType(source, R.id.play_web, "field 'playWeb'", AdvancedWebView.class);
    target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playTitle = null;
    target.playWeb = null;
    target.nonVideoLayout = null;
    target.videoLayout = null;
    this.target = null;
  }
}
