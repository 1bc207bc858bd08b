/*
 * Connects a PrescriptionActivity to its layout. It binds the patient detail texts, two
 * RecyclerViews for secondary diagnoses and medicines, a price text, and three clickable texts
 * whose clicks all go to onViewClicked. Each lookup throws through ButterKnife's Utils if the id
 * is missing or the view has the wrong type, and the message names the field. unbind undoes the
 * work in a fixed order: fields first, then listeners, then target.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PrescriptionActivity_ViewBinding<T extends PrescriptionActivity> implements Unbinder {
    protected T target;

    /**
     * Private copies of the same views held by diagnosisAdd, medicalAdd and medicalSubmit. They
     * are kept so unbind can remove the listeners after those target fields are nulled.
     */
    private View viewSecondaryAdd;

    private View viewMedicalAdd;

    private View viewSubmit;

    /**
     * Runs on the UI thread. Fields are set in order, so a failed lookup leaves the earlier fields
     * set on the activity, and no Unbinder is returned to clear them.
     */
    @UiThread
    public PrescriptionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.prescription_title, "field 'title'", TitleBarLayout.class);
        target.prescriptionName = Utils.findRequiredViewAsType(source, R.id.prescription_name, "field 'prescriptionName'", TextView.class);
        target.prescriptionSex = Utils.findRequiredViewAsType(source, R.id.prescription_sex, "field 'prescriptionSex'", TextView.class);
        target.prescriptionAge = Utils.findRequiredViewAsType(source, R.id.prescription_age, "field 'prescriptionAge'", TextView.class);
        target.prescriptionWeight = Utils.findRequiredViewAsType(source, R.id.prescription_weight, "field 'prescriptionWeight'", TextView.class);
        target.prescriptionPast = Utils.findRequiredViewAsType(source, R.id.prescription_past, "field 'prescriptionPast'", TextView.class);
        target.prescriptionAllergy = Utils.findRequiredViewAsType(source, R.id.prescription_allergy, "field 'prescriptionAllergy'", TextView.class);
        target.prescriptionSecondaryDiagnosis = Utils.findRequiredViewAsType(source, R.id.prescription_secondary_diagnosis, "field 'prescriptionSecondaryDiagnosis'", RecyclerView.class);
        target.prescriptionMedical = Utils.findRequiredViewAsType(source, R.id.prescription_medical, "field 'prescriptionMedical'", RecyclerView.class);
        // diagnosisAdd, medicalAdd and medicalSubmit share one handler, so onViewClicked must
        // branch on the view id to tell the two add buttons apart from submit.
        view = Utils.findRequiredView(source, R.id.prescription_secondary_add, "field 'diagnosisAdd' and method 'onViewClicked'");
        target.diagnosisAdd = Utils.castView(view, R.id.prescription_secondary_add, "field 'diagnosisAdd'", TextView.class);
        viewSecondaryAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prescription_medical_add, "field 'medicalAdd' and method 'onViewClicked'");
        target.medicalAdd = Utils.castView(view, R.id.prescription_medical_add, "field 'medicalAdd'", TextView.class);
        viewMedicalAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.medicalPrice = Utils.findRequiredViewAsType(source, R.id.prescription_price, "field 'medicalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.prescription_submit, "field 'medicalSubmit' and method 'onViewClicked'");
        target.medicalSubmit = Utils.castView(view, R.id.prescription_submit, "field 'medicalSubmit'", TextView.class);
        viewSubmit = view;
        // The debouncing listener ignores a tap that arrives before it re-enables itself on the
        // main thread, so a tap landing in that window does not reach onViewClicked a second time.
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
        // A second unbind finds target null and throws, instead of calling setOnClickListener on
        // views that are already nulled.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.prescriptionName = null;
        target.prescriptionSex = null;
        target.prescriptionAge = null;
        target.prescriptionWeight = null;
        target.prescriptionPast = null;
        target.prescriptionAllergy = null;
        target.prescriptionSecondaryDiagnosis = null;
        target.prescriptionMedical = null;
        target.diagnosisAdd = null;
        target.medicalAdd = null;
        target.medicalPrice = null;
        target.medicalSubmit = null;

        // Removing the listeners releases the anonymous listeners that capture target, so these
        // views no longer hold a reference to the activity.
        viewSecondaryAdd.setOnClickListener(null);
        viewSecondaryAdd = null;
        viewMedicalAdd.setOnClickListener(null);
        viewMedicalAdd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        this.target = null;
    }
}
