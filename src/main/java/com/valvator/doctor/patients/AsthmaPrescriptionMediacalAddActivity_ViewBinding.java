/*
 * Connects the prescription-drug edit screen's views to its activity. The constructor looks up
 * each required view in source, stores it in the matching target field, and sends clicks on the
 * frequency, usage and add views to onViewClicked. unbind clears those fields and listeners, and
 * it may be called only once.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class AsthmaPrescriptionMediacalAddActivity_ViewBinding<T extends AsthmaPrescriptionMediacalAddActivity> implements Unbinder {
    /**
     * The activity that receives the views. It is set to null by unbind, which marks this binding
     * as spent.
     */
    protected T target;

    /**
     * These fields hold the clickable views only so that unbind can remove their listeners.
     */
    private View frequencyClickView;
    private View usingClickView;
    private View addClickView;

    @UiThread
    public AsthmaPrescriptionMediacalAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong type. The
        // quoted text names the field in the error, so layout mismatches fail when the screen is
        // bound rather than later.
        target.prescriptionMedicalTitle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_title, "field 'prescriptionMedicalTitle'", TitleBarLayout.class);
        target.prescriptionMedicalName = Utils.findRequiredViewAsType(source, R.id.prescription_medical_name, "field 'prescriptionMedicalName'", TextView.class);
        target.prescriptionMedicalSingle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single, "field 'prescriptionMedicalSingle'", EditText.class);
        target.prescriptionMedicalSingleUnit = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single_unit, "field 'prescriptionMedicalSingleUnit'", TextView.class);
        View view;
        // The frequency and usage views are both fields and click targets. Each is found once,
        // cast for the field, and then given a debounced listener that calls onViewClicked with
        // the tapped view.
        view = Utils.findRequiredView(source, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency' and method 'onViewClicked'");
        target.prescriptionMedicalFrequency = Utils.castView(view, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency'", TextView.class);
        frequencyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing' and method 'onViewClicked'");
        target.prescriptionMedicalUsing = Utils.castView(view, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing'", TextView.class);
        usingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.prescriptionMedicalDay = Utils.findRequiredViewAsType(source, R.id.prescription_medical_day, "field 'prescriptionMedicalDay'", EditText.class);
        target.prescriptionMedicalTotal = Utils.findRequiredViewAsType(source, R.id.prescription_medical_total, "field 'prescriptionMedicalTotal'", TextView.class);
        target.prescriptionMedicalTotalUnit = Utils.findRequiredViewAsType(source, R.id.prescription_medical_total_unit, "field 'prescriptionMedicalTotalUnit'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.prescriptionMedicalScroll = Utils.findRequiredViewAsType(source, R.id.prescription_medical_scroll, "field 'prescriptionMedicalScroll'", ScrollView.class);
        target.prescriptionMedicalNote = Utils.findRequiredViewAsType(source, R.id.prescription_medical_note, "field 'prescriptionMedicalNote'", EditText.class);
        // The add button is not kept in any activity field. It is looked up only to attach the
        // click listener, which the activity handles by its id.
        view = Utils.findRequiredView(source, R.id.prescription_medical_add, "method 'onViewClicked'");
        addClickView = view;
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
        // A second unbind finds target null and throws here, before it can touch click views that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every bound field is nulled so that the activity no longer holds views after unbinding.
        target.prescriptionMedicalTitle = null;
        target.prescriptionMedicalName = null;
        target.prescriptionMedicalSingle = null;
        target.prescriptionMedicalSingleUnit = null;
        target.prescriptionMedicalFrequency = null;
        target.prescriptionMedicalUsing = null;
        target.prescriptionMedicalDay = null;
        target.prescriptionMedicalTotal = null;
        target.prescriptionMedicalTotalUnit = null;
        target.recycler = null;
        target.prescriptionMedicalScroll = null;
        target.prescriptionMedicalNote = null;

        // Removing each listener drops the anonymous listeners, which capture target, so the views
        // no longer reach the activity through them.
        frequencyClickView.setOnClickListener(null);
        frequencyClickView = null;
        usingClickView.setOnClickListener(null);
        usingClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;

        this.target = null;
    }
}
