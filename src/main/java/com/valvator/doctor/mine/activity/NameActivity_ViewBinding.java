/*
 * Wires NameActivity's two @BindView fields to the views with ids name_title and info_name in the
 * given source view. unbind() clears them again and can run only once.
 */
package com.valvator.doctor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class NameActivity_ViewBinding<T extends NameActivity> implements Unbinder {
    protected T target;

    @UiThread
    public NameActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the view by id and casts it. The string names the field
        // for the error raised when the view is missing or has the wrong type.
        target.nameTitle = Utils.findRequiredViewAsType(source, R.id.name_title, "field 'nameTitle'", TitleBarLayout.class);
        target.infoName = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'infoName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already nulled and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTitle = null;
        target.infoName = null;
    }
}
