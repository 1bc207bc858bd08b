/*
 * Binds the start screen's title, layout and submit views into the activity. Clicks on both the
 * submit view and the identify view go to the same onViewClicked, which tells them apart by id.
 * The identify view is never stored on the activity; only this class keeps it, so unbind can
 * detach its listener. unbind must run once, and a second call throws.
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

public class ImStartActivity_ViewBinding<T extends ImStartActivity> implements Unbinder {
    protected T target;

    private View imStartIdentifyView;
    private View imStartSubView;

    @UiThread
    public ImStartActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.imStartTitle = Utils.findRequiredViewAsType(source, R.id.im_start_title, "field 'imStartTitle'", TitleBarLayout.class);
        target.imStartLayout = Utils.findRequiredViewAsType(source, R.id.im_start_layout, "field 'imStartLayout'", RelativeLayout.class);
        // The submit view is looked up once and used both as a typed field and as a click source.
        imStartSubView = Utils.findRequiredView(source, R.id.im_start_sub, "field 'imStartSub' and method 'onViewClicked'");
        target.imStartSub = Utils.castView(imStartSubView, R.id.im_start_sub, "field 'imStartSub'", TextView.class);
        imStartSubView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        imStartIdentifyView = Utils.findRequiredView(source, R.id.im_start_identify, "method 'onViewClicked'");
        imStartIdentifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imStartTitle = null;
        target.imStartLayout = null;
        target.imStartSub = null;

        // Detaching both listeners drops the anonymous classes' hold on the activity before the
        // view references are released.
        imStartSubView.setOnClickListener(null);
        imStartSubView = null;
        imStartIdentifyView.setOnClickListener(null);
        imStartIdentifyView = null;
        this.target = null;
    }
}
