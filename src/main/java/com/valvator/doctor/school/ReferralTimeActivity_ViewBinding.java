/*
 * Looks up the two RecyclerViews of ReferralTimeActivity in the given view tree and stores them in
 * the activity's fields; unbind clears them again.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;

public class ReferralTimeActivity_ViewBinding<T extends ReferralTimeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReferralTimeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // its message names the field.
        target.referralTimeDay = Utils.findRequiredViewAsType(source, R.id.referral_time_day, "field 'referralTimeDay'", RecyclerView.class);
        target.referralTime = Utils.findRequiredViewAsType(source, R.id.referral_time, "field 'referralTime'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.referralTimeDay = null;
        target.referralTime = null;
    }
}
