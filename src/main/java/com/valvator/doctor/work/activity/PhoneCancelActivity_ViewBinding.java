/*
 * Connects PhoneCancelActivity's annotated view fields to the views inside a given root. The
 * constructor looks up each id under source and assigns the typed view to the matching target
 * field. unbind clears those fields again. A missing view makes the lookup fail, naming the quoted
 * field in its message.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneCancelActivity_ViewBinding<T extends PhoneCancelActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind. A null value marks a binding that has already been
     * cleared.
     */
    protected T target;

    @UiThread
    public PhoneCancelActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is cast to the field's declared type, so the layout must supply views of
        // these classes under these ids.
        target.phoneDetailTitle = Utils.findRequiredViewAsType(source, R.id.phone_detail_title, "field 'phoneDetailTitle'", TitleBarLayout.class);
        target.phoneDetailStatus = Utils.findRequiredViewAsType(source, R.id.phone_detail_status, "field 'phoneDetailStatus'", TextView.class);
        target.phoneDetailTime = Utils.findRequiredViewAsType(source, R.id.phone_detail_time, "field 'phoneDetailTime'", TextView.class);
        target.phoneDetailTimeDesc = Utils.findRequiredViewAsType(source, R.id.phone_detail_time_desc, "field 'phoneDetailTimeDesc'", TextView.class);
        target.phoneDetailInfo = Utils.findRequiredViewAsType(source, R.id.phone_detail_info, "field 'phoneDetailInfo'", TextView.class);
        target.phoneDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.phone_detail_order_time, "field 'phoneDetailOrderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of quietly clearing nothing, so a doubled teardown shows
        // up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.phoneDetailTitle = null;
        target.phoneDetailStatus = null;
        target.phoneDetailTime = null;
        target.phoneDetailTimeDesc = null;
        target.phoneDetailInfo = null;
        target.phoneDetailOrderTime = null;

        // The reference is dropped only after every field is cleared. Once null, it marks the
        // binding as used and stops this object from keeping the activity reachable.
        this.target = null;
    }
}
