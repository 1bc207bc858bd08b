/*
 * Binds the title bar of the third referral step to its field, and unbind clears it once. There
 * are no click handlers, so there are no saved views to release.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AddReferralApplyThreeActivity_ViewBinding<T extends AddReferralApplyThreeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddReferralApplyThreeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or holds a view of another class there.
        target.referralTitle = Utils.findRequiredViewAsType(source, R.id.referral_title, "field 'referralTitle'", TitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.referralTitle = null;

        // Dropping the target is what turns later calls into errors.
        this.target = null;
    }
}
