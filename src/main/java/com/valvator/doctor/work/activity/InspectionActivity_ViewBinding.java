/*
 * Binds the inspection screen's title, name field, result list and count field into the activity
 * by id, failing fast if any is missing or of the wrong type. No click handlers are attached, so
 * unbind only nulls those four fields and the target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class InspectionActivity_ViewBinding<T extends InspectionActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InspectionActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.inspectionTitle = Utils.findRequiredViewAsType(source, R.id.inspection_title, "field 'inspectionTitle'", TitleBarLayout.class);
        target.inspectionName = Utils.findRequiredViewAsType(source, R.id.inspection_name, "field 'inspectionName'", EditText.class);
        target.inspectionRecycle = Utils.findRequiredViewAsType(source, R.id.inspection_recycle, "field 'inspectionRecycle'", RecyclerView.class);
        target.inspectionTimes = Utils.findRequiredViewAsType(source, R.id.inspection_times, "field 'inspectionTimes'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding already cleared, so a second unbind throws instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inspectionTitle = null;
        target.inspectionName = null;
        target.inspectionRecycle = null;
        target.inspectionTimes = null;
        this.target = null;
    }
}
