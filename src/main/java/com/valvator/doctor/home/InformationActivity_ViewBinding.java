/*
 * Binds InformationActivity's viewPager, titleBarLayout and tabLayout to the views with ids
 * service_vp, title_layout and tab_layout under source; unbind nulls them once and throws on a
 * second call.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class InformationActivity_ViewBinding<T extends InformationActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InformationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, so init can use
        // these fields without null checks.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.service_vp, "field 'viewPager'", ViewPager.class);
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleBarLayout'", TitleBarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // this.target is nulled at the end of unbind, so this check is what rejects a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.titleBarLayout = null;
        target.tabLayout = null;

        this.target = null;
    }
}
