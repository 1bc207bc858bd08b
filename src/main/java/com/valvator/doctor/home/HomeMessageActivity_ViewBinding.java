/*
 * Binds HomeMessageActivity's messageTitle to the TitleBarLayout with id message_title under
 * source, and unbind nulls that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.valvator.doctor.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class HomeMessageActivity_ViewBinding<T extends HomeMessageActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HomeMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if message_title is absent or is not a TitleBarLayout, so
        // the layout has to provide that view.
        target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", TitleBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.messageTitle = null;

        this.target = null;
    }
}
