/*
 * Connects the activity's view fields and its add-button click to the views inside a given root
 * view, and undoes that link on unbind. The constructor must run before the activity touches those
 * fields. Unbind may run once, after which the fields are null again.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SchoolAbserveActivity_ViewBinding <T extends SchoolAbserveActivity> implements Unbinder {
    protected T target;

    private View abserveAddView;

    @UiThread
    public SchoolAbserveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required, so a missing view with that id, or one of another type, stops
        // binding with an error naming the field.
        target.absentTitle = Utils.findRequiredViewAsType(source, R.id.absent_title, "field 'absentTitle'", TitleBarLayout.class);
        target.abserveHierarchNum = Utils.findRequiredViewAsType(source, R.id.abserve_hierarch_num, "field 'abserveHierarchNum'", EditText.class);
        target.abserveAbnormalNum = Utils.findRequiredViewAsType(source, R.id.abserve_abnormal_num, "field 'abserveAbnormalNum'", EditText.class);
        target.abserveName = Utils.findRequiredViewAsType(source, R.id.abserve_name, "field 'abserveName'", TextView.class);
        target.personalTab = Utils.findRequiredViewAsType(source, R.id.personal_tab, "field 'personalTab'", SlidingTabLayout.class);
        target.abserveVp = Utils.findRequiredViewAsType(source, R.id.abserve_vp, "field 'abserveVp'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.abserve_add, "method 'onViewClicked'");
        // Kept so that unbind can remove the listener from this view.
        abserveAddView = view;
        // The debouncing listener forwards clicks on the add button to onViewClicked and ignores a
        // second click that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.absentTitle = null;
        target.abserveHierarchNum = null;
        target.abserveAbnormalNum = null;
        target.abserveName = null;
        target.personalTab = null;
        target.abserveVp = null;

        abserveAddView.setOnClickListener(null);
        abserveAddView = null;

        // Clearing the target last marks this binding as released.
        this.target = null;
    }
}
