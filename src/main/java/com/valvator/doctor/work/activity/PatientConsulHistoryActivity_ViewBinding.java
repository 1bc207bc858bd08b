/*
 * Binds the title bar view of the consultation history screen to its field, and clears that field
 * again on unbind.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientConsulHistoryActivity_ViewBinding<T extends PatientConsulHistoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PatientConsulHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a TitleBarLayout, so a
        // layout change shows up at bind time.
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.messageTitle = null;

        this.target = null;
    }
}
