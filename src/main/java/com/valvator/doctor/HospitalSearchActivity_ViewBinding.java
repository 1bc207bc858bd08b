/*
 * ButterKnife binding for HospitalSearchActivity. The constructor looks up the title bar and
 * search view in source by id and assigns them to the activity's fields. unbind sets both fields
 * to null and drops the target. Calling unbind a second time throws, because target is already
 * null.
 */
package com.valvator.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.widght.TitleBarLayout;

public class HospitalSearchActivity_ViewBinding<T extends HospitalSearchActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public HospitalSearchActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType uses the field description in its error when the view is missing
        // or has the wrong type.
        target.hospitalTitle = Utils.findRequiredViewAsType(source, R.id.hospital_title, "field 'hospitalTitle'", TitleBarLayout.class);

        target.hospitalSearch = Utils.findRequiredViewAsType(source, R.id.hospital_search, "field 'hospitalSearch'", SearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.hospitalTitle = null;
        target.hospitalSearch = null;
        this.target = null;
    }
}
