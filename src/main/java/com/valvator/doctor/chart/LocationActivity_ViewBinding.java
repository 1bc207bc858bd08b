/*
 * Butter Knife binding that, on construction, looks up the title bar, map view and list in source
 * by id and stores them in the activity's fields. The lookup fails at once if a view is missing or
 * of the wrong type. unbind sets those fields to null and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.valvator.doctor.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LocationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.locationTitle = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationTitle'", TitleBarLayout.class);
        target.locationMap = Utils.findRequiredViewAsType(source, R.id.location_map, "field 'locationMap'", MapView.class);
        target.locationRecycle = Utils.findRequiredViewAsType(source, R.id.location_recycle, "field 'locationRecycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.locationTitle = null;
        target.locationMap = null;
        target.locationRecycle = null;

        this.target = null;
    }
}
