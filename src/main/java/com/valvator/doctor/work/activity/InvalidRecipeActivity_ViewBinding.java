/*
 * Binds the invalid-recipe screen's title bar, image view and message text into the activity by
 * id. The image view is bound as a plain View since only its background is set. unbind clears the
 * three fields and the target, and throws if called again.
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

public class InvalidRecipeActivity_ViewBinding<T extends InvalidRecipeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public InvalidRecipeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.invalidTitle = Utils.findRequiredViewAsType(source, R.id.invalid_title, "field 'invalidTitle'", TitleBarLayout.class);
        // With no cast requested, this lookup still fails fast on a missing id but checks no type.
        target.invalidView = Utils.findRequiredView(source, R.id.invalid_view, "field 'invalidView'");
        target.invalidTxt = Utils.findRequiredViewAsType(source, R.id.invalid_txt, "field 'invalidTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.invalidTitle = null;
        target.invalidView = null;
        target.invalidTxt = null;
        this.target = null;
    }
}
