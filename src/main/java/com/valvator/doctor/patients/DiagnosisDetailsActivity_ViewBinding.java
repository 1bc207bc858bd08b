/*
 * Fills the detail screen's scroll view, title bar, text fields and drug list from the layout by
 * id. unbind nulls them all, so the activity no longer holds its views. The target is typed
 * generically so a subclass of the activity can use the same binder. unbind clears the target last
 * and throws IllegalStateException on a second call.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * description : 方案详情
 */

public class DiagnosisDetailsActivity_ViewBinding<T extends DiagnosisDetailsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DiagnosisDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup fails, naming the field in its message, if the id is missing from
        // the inflated layout or its view is not of the requested class. The layout must therefore
        // provide all nine ids.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_scroll, "field 'scrollView'", MyScrollView.class);
        target.diagnosisDetailsTitle = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_title, "field 'diagnosisDetailsTitle'", TitleBarLayout.class);
        target.diagnosisDetailsTime = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_time, "field 'diagnosisDetailsTime'", TextView.class);
        target.diagnosisDetailsDoctor = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_doctor, "field 'diagnosisDetailsDoctor'", TextView.class);
        target.diagnosisDetailsHospital = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_hospital, "field 'diagnosisDetailsHospital'", TextView.class);
        target.diagnosisDetailsPatientName = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_patient_name, "field 'diagnosisDetailsPatientName'", TextView.class);
        target.diagnosisDetailsPatientSex = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_patient_sex, "field 'diagnosisDetailsPatientSex'", TextView.class);
        target.diagnosisDetailsPatientAge = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_patient_age, "field 'diagnosisDetailsPatientAge'", TextView.class);
        target.diagnosisDetailsRecycle = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_recycle, "field 'diagnosisDetailsRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local first lets the null check catch a repeat call before any
        // field is touched.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.scrollView = null;
        target.diagnosisDetailsTitle = null;
        target.diagnosisDetailsTime = null;
        target.diagnosisDetailsDoctor = null;
        target.diagnosisDetailsHospital = null;
        target.diagnosisDetailsPatientName = null;
        target.diagnosisDetailsPatientSex = null;
        target.diagnosisDetailsPatientAge = null;
        target.diagnosisDetailsRecycle = null;

        // Cleared last, so the check above rejects a second unbind.
        this.target = null;
    }
}
