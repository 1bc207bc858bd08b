/*
 * Binds the title bar found in the source view to the target activity's title field. unbind clears
 * that field and drops the target reference, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class DrugsListActivity_ViewBinding<T extends DrugsListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DrugsListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title'", TitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;

        // Nulling the target is what marks the binding as cleared for the check at the start of
        // unbind.
        this.target = null;
    }
}
