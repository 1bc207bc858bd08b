/*
 * Connects SchoolAbsentActivity to its layout by storing the title bar, count field, name view and
 * records list in the activity's fields, and routes clicks on the add view to onViewClicked.
 * unbind reverses every step: it clears those fields, removes the click listener and drops the
 * stored target so the bindings cannot be cleared twice.
 */
package com.valvator.doctor.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class SchoolAbsentActivity_ViewBinding<T extends SchoolAbsentActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the add view so unbind can remove its click listener later.
     */
    private View absentAddView;

    @UiThread
    public SchoolAbsentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view has the wrong type.
        target.absentTitle = Utils.findRequiredViewAsType(source, R.id.absent_title, "field 'absentTitle'", TitleBarLayout.class);
        target.absentNum = Utils.findRequiredViewAsType(source, R.id.absent_num, "field 'absentNum'", EditText.class);
        target.absentName = Utils.findRequiredViewAsType(source, R.id.absent_name, "field 'absentName'", TextView.class);
        target.absentRecycle = Utils.findRequiredViewAsType(source, R.id.absent_recycle, "field 'absentRecycle'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.absent_add, "method 'onViewClicked'");
        absentAddView = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks that arrive right after
        // one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.absentTitle = null;
        target.absentNum = null;
        target.absentName = null;
        target.absentRecycle = null;

        // Removing the listener stops the view from holding a reference to the activity through
        // the click callback.
        absentAddView.setOnClickListener(null);
        absentAddView = null;
    }
}
