/*
 * Wires the gallery's pager and its two counter text views into the activity's fields by layout
 * id, and clears them again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class BigImageScanActivity_ViewBinding<T extends BigImageScanActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BigImageScanActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails with the quoted description if the id is absent or the view has
        // another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.tvNumber = null;
        target.tvSum = null;

        this.target = null;
    }
}
