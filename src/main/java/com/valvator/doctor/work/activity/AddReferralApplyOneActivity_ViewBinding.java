/*
 * Binds the first referral step's title bar, patient text views and two input fields to the
 * activity's fields, and wires the next button to its onClick. The next button gets no field: only
 * its view is kept here, so unbind can remove its listener. unbind nulls the fields, detaches that
 * listener and clears the target, and it throws if called again.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AddReferralApplyOneActivity_ViewBinding<T extends AddReferralApplyOneActivity> implements Unbinder {
    protected T target;

    /**
     * The only reference to the next button, since the activity has no field for it.
     */
    private View tvNextView;

    @UiThread
    public AddReferralApplyOneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.referralTitle = Utils.findRequiredViewAsType(source, R.id.referral_title, "field 'referralTitle'", TitleBarLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // Looked up for its click alone, so the description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView = view;
        // Debounced, so a quick double tap cannot open step two twice before the first click is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.referralTitle = null;
        target.tvName = null;
        target.tvCardType = null;
        target.tvCard = null;
        target.tvSex = null;
        target.tvDate = null;
        target.etNumber = null;
        target.etAddress = null;

        // The listener is removed so that the view no longer holds the anonymous listener, which
        // refers to the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        this.target = null;
    }
}
