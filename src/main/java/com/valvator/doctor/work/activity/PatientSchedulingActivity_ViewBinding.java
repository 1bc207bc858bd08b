/*
 * Binds four views of the scheduling screen to its fields: the title bar, the list, the tip text
 * and the sync switch. It nulls them again on unbind.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PatientSchedulingActivity_ViewBinding<T extends PatientSchedulingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PatientSchedulingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so binding fails at once instead of leaving a null field.
        target.schedulingTitle = Utils.findRequiredViewAsType(source, R.id.scheduling_title, "field 'schedulingTitle'", TitleBarLayout.class);
        target.schedulingRecycle = Utils.findRequiredViewAsType(source, R.id.scheduling_recycle, "field 'schedulingRecycle'", RecyclerView.class);
        target.schedulingTips = Utils.findRequiredViewAsType(source, R.id.scheduling_tips, "field 'schedulingTips'", TextView.class);
        // The opening_btn view is bound to the field named compat, so the id and the field name
        // differ.
        target.compat = Utils.findRequiredViewAsType(source, R.id.opening_btn, "field 'compat'", SwitchCompat.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The view fields are cleared so the activity no longer holds references to views from a
        // layout that is gone.
        target.schedulingTitle = null;
        target.schedulingRecycle = null;
        target.schedulingTips = null;
        target.compat = null;

        this.target = null;
    }
}
