/*
 * Connects the drug-selection screen's views to its activity so the activity's fields hold them
 * and its clear and onViewClicked methods receive taps. The constructor finds each required view
 * in source, stores views in the target's fields, and adds debounced click listeners. unbind
 * undoes this: it nulls the fields, removes the listeners, and marks the binding as spent.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.LabelsView;

public class AsthmaDrugsSelectActivity_ViewBinding<T extends AsthmaDrugsSelectActivity> implements Unbinder {
    protected T target;

    /**
     * The three click views are kept only so that unbind can remove their listeners later. They
     * are null after unbind.
     */
    private View linClearClickView;
    private View drugsSelectCancelClickView;
    private View drugsSelectDelClickView;

    @UiThread
    public AsthmaDrugsSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not the
        // requested type, so a layout change surfaces here at bind time. The quoted text names the
        // field in that error.
        target.drugsSelectLabel = Utils.findRequiredViewAsType(source, R.id.drugs_select_label, "field 'drugsSelectLabel'", LabelsView.class);
        target.drugsSearchSearch = Utils.findRequiredViewAsType(source, R.id.drugs_search_search, "field 'drugsSearchSearch'", AppCompatEditText.class);
        View view;
        // lin_clear is both a field and a click target, so it is looked up once as a plain View,
        // cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.lin_clear, "field 'linClear' and method 'clear'");
        target.linClear = Utils.castView(view, R.id.lin_clear, "field 'linClear'", LinearLayout.class);
        linClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clear();
            }
        });
        target.drugsTypeSelectLabel = Utils.findRequiredViewAsType(source, R.id.drugs_type_select_label, "field 'drugsTypeSelectLabel'", LabelsView.class);
        // The cancel and delete views both call the same onViewClicked with the tapped view, so
        // the activity has to tell them apart by id.
        view = Utils.findRequiredView(source, R.id.drugs_select_cancel, "method 'onViewClicked'");
        drugsSelectCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.drugs_select_del, "method 'onViewClicked'");
        drugsSelectDelClickView = view;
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
        // A null target means unbind already ran, so a second call fails here before it can
        // dereference the click views, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.drugsSelectLabel = null;
        target.drugsSearchSearch = null;
        target.linClear = null;
        target.drugsTypeSelectLabel = null;

        // Removing the listeners drops the anonymous listeners, which capture target, so the views
        // stop pointing back at the activity.
        linClearClickView.setOnClickListener(null);
        linClearClickView = null;
        drugsSelectCancelClickView.setOnClickListener(null);
        drugsSelectCancelClickView = null;
        drugsSelectDelClickView.setOnClickListener(null);
        drugsSelectDelClickView = null;

        this.target = null;
    }
}
