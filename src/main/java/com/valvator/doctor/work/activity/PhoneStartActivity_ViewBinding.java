/*
 * Sets PhoneStartActivity's title, certification layout and submit text into its fields. Clicks on
 * the submit text and on im_phone_identify go to onViewClicked. unbind nulls the three fields,
 * removes both listeners and clears target, after which a further call throws
 * IllegalStateException.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneStartActivity_ViewBinding<T extends PhoneStartActivity> implements Unbinder {
    protected T target;

    private View viewImPhoneSub;

    private View viewImPhoneIdentify;

    @UiThread
    public PhoneStartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.imPhoneTitle = Utils.findRequiredViewAsType(source, R.id.im_phone_title, "field 'imPhoneTitle'", TitleBarLayout.class);
        target.imPhoneIdentifyLayout = Utils.findRequiredViewAsType(source, R.id.im_phone_identify_layout, "field 'imPhoneIdentifyLayout'", RelativeLayout.class);
        // The submit view is fetched once and serves both as the field and as the listener host.
        // The debouncing listener drops a tap that comes before it re-enables itself on the main
        // thread.
        view = Utils.findRequiredView(source, R.id.im_phone_sub, "field 'imPhoneSub' and method 'onViewClicked'");
        target.imPhoneSub = Utils.castView(view, R.id.im_phone_sub, "field 'imPhoneSub'", TextView.class);
        viewImPhoneSub = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity has no field for im_phone_identify, so this private reference is what lets
        // unbind remove its listener.
        view = Utils.findRequiredView(source, R.id.im_phone_identify, "method 'onViewClicked'");
        viewImPhoneIdentify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imPhoneTitle = null;
        target.imPhoneIdentifyLayout = null;
        target.imPhoneSub = null;

        viewImPhoneSub.setOnClickListener(null);
        viewImPhoneSub = null;
        viewImPhoneIdentify.setOnClickListener(null);
        viewImPhoneIdentify = null;

        this.target = null;
    }
}
