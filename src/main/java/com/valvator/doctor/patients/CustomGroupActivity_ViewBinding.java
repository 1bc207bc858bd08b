/*
 * Binds the title bar and list views to the activity by id and routes taps on the add area to
 * onViewClicked. unbind reverses both and throws if it is called twice.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * description : 自定义分组
 */

public class CustomGroupActivity_ViewBinding<T extends CustomGroupActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the add view.
     */
    private View linAddView;

    @UiThread
    public CustomGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.patientTitle = Utils.findRequiredViewAsType(source, R.id.patient_title, "field 'patientTitle'", TitleBarLayout.class);
        target.patientRecycle = Utils.findRequiredViewAsType(source, R.id.patient_recycle, "field 'patientRecycle'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lin_add, "method 'onViewClicked'");
        linAddView = view;
        // Butter Knife's debouncing listener ignores further taps until the main thread has
        // handled the current one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.patientTitle = null;
        target.patientRecycle = null;

        // Removing the listener stops a late tap from calling onViewClicked on an activity that is
        // being released.
        linAddView.setOnClickListener(null);
        linAddView = null;

        this.target = null;
    }
}
