/*
 * Binds PlaceActivity's title bar and MapView fields from the given root view and nulls them on
 * unbind. A second unbind throws IllegalStateException, because the first one clears the target
 * reference.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PlaceActivity_ViewBinding<T extends PlaceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlaceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.placeTitle = Utils.findRequiredViewAsType(source, R.id.place_title, "field 'placeTitle'", TitleBarLayout.class);
    // Required lookup: a missing place_map view, or one of another type, fails at bind time.
    target.placeMap = Utils.findRequiredViewAsType(source, R.id.place_map, "field 'placeMap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.placeTitle = null;
    target.placeMap = null;

    this.target = null;
  }
}
