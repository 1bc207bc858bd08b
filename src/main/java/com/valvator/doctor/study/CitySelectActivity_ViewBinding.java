/*
 * Binds CitySelectActivity's views for ButterKnife. The constructor fills the activity's two
 * TextView and two LinearLayout fields. It also puts debouncing click listeners on four views that
 * all forward to onViewClicked, which switches on the view id. The clicked views are kept here so
 * unbind() can detach their listeners, and unbind() nulls target first, so a second call throws.
 */
package com.valvator.doctor.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class CitySelectActivity_ViewBinding<T extends CitySelectActivity> implements Unbinder {
  protected T target;

  private View citySelectCloseView;

  private View citySelectCityView;

  private View citySelectProvinceView;

  private View citySelectSureView;

  @UiThread
  public CitySelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception if the id is missing from the layout; the quoted
    // text names the field or method in that message.
    target.citySelectProvinceT = Utils.findRequiredViewAsType(source, R.id.city_select_province_t, "field 'citySelectProvinceT'", TextView.class);
    target.citySelectCityT = Utils.findRequiredViewAsType(source, R.id.city_select_city_t, "field 'citySelectCityT'", TextView.class);
    // The province row is both a field and clickable, so one lookup is cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.city_select_province, "field 'citySelectProvince' and method 'onViewClicked'");
    target.citySelectProvince = Utils.castView(view, R.id.city_select_province, "field 'citySelectProvince'", LinearLayout.class);
    citySelectProvinceView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select_city, "field 'citySelectCity' and method 'onViewClicked'");
    target.citySelectCity = Utils.castView(view, R.id.city_select_city, "field 'citySelectCity'", LinearLayout.class);
    citySelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close and sure views have no field on the activity; they are held here only so their
    // listeners can be cleared.
    view = Utils.findRequiredView(source, R.id.city_select_close, "method 'onViewClicked'");
    citySelectCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_select_sure, "method 'onViewClicked'");
    citySelectSureView = view;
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
    this.target = null;

    target.citySelectProvinceT = null;
    target.citySelectCityT = null;
    target.citySelectProvince = null;
    target.citySelectCity = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    citySelectCloseView.setOnClickListener(null);
    citySelectCloseView = null;
    citySelectCityView.setOnClickListener(null);
    citySelectCityView = null;
    citySelectProvinceView.setOnClickListener(null);
    citySelectProvinceView = null;
    citySelectSureView.setOnClickListener(null);
    citySelectSureView = null;
  }
}
