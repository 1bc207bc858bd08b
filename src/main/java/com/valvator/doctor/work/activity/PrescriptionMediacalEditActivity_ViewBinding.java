/*
 * Binds the edit activity's layout views to its fields and routes three views' clicks to
 * onViewClicked. The constructor looks up each required view in source, casts it to the field type
 * and stores it on the target. The frequency, usage and add views get debouncing listeners and are
 * also kept here. unbind then nulls every field, detaches those listeners and clears the target,
 * so a second call throws.
 */
package com.valvator.doctor.work.activity;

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

/**
 * The generic bound lets the same binder serve the activity or any subclass of it.
 */
public class PrescriptionMediacalEditActivity_ViewBinding<T extends PrescriptionMediacalEditActivity> implements Unbinder {

    /**
     * The bound activity; null after unbind.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners it set.
     */
    private View frequencyView;
    private View usingView;
    private View addView;

    @UiThread
    public PrescriptionMediacalEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.prescriptionMedicalTitle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_title, "field 'prescriptionMedicalTitle'", TitleBarLayout.class);
        target.prescriptionMedicalName = Utils.findRequiredViewAsType(source, R.id.prescription_medical_name, "field 'prescriptionMedicalName'", TextView.class);
        target.prescriptionMedicalSingle = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single, "field 'prescriptionMedicalSingle'", EditText.class);
        target.prescriptionMedicalSingleUnit = Utils.findRequiredViewAsType(source, R.id.prescription_medical_single_unit, "field 'prescriptionMedicalSingleUnit'", TextView.class);
        // The frequency view is both a field and a click source, so it is found once as a plain
        // View and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency' and method 'onViewClicked'");
        target.prescriptionMedicalFrequency = Utils.castView(view, R.id.prescription_medical_frequency, "field 'prescriptionMedicalFrequency'", TextView.class);
        frequencyView = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing' and method 'onViewClicked'");
        target.prescriptionMedicalUsing = Utils.castView(view, R.id.prescription_medical_using, "field 'prescriptionMedicalUsing'", TextView.class);
        usingView = view;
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
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // The add button has no field, only the click handler, so it is found but not cast.
        view = Utils.findRequiredView(source, R.id.prescription_medical_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A null target means unbind already ran, which is reported as an IllegalStateException.
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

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
        target.tvTips = null;

        // Detaches each listener so the views stop calling into the activity.
        frequencyView.setOnClickListener(null);
        frequencyView = null;
        usingView.setOnClickListener(null);
        usingView = null;
        addView.setOnClickListener(null);
        addView = null;

        // Clearing the target makes any later unbind call fail fast.
        this.target = null;
    }
}
