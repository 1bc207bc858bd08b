/*
 * Connects DiagnosisManageActivity's annotated fields to views in its layout and sends clicks on
 * the three add-drug views to onViewClicked. The constructor finds each required view by id and
 * casts it to the field's type. The three clickable views are also kept here so unbind can detach
 * their listeners. unbind clears every field and listener and works only once; a second call
 * throws.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class DiagnosisManageActivity_ViewBinding<T extends DiagnosisManageActivity> implements Unbinder {
    /**
     * Stays set until unbind; null means the bindings have already been cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View controlView;
    private View relieveView;
    private View otherView;

    @UiThread
    public DiagnosisManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type; the quoted string
        // names the field in that error.
        target.diagnosisMangeTitle = Utils.findRequiredViewAsType(source, R.id.diagnosis_mange_title, "field 'diagnosisMangeTitle'", TitleBarLayout.class);
        target.doctor_info = Utils.findRequiredViewAsType(source, R.id.doctor_info, "field 'doctor_info'", LinearLayout.class);
        target.diagnosisDetailsTime = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_time, "field 'diagnosisDetailsTime'", TextView.class);
        target.diagnosisDetailsDoctor = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_doctor, "field 'diagnosisDetailsDoctor'", TextView.class);
        target.diagnosisDetailsHospital = Utils.findRequiredViewAsType(source, R.id.diagnosis_details_hospital, "field 'diagnosisDetailsHospital'", TextView.class);
        target.diagnosisMangeName = Utils.findRequiredViewAsType(source, R.id.diagnosis_mange_name, "field 'diagnosisMangeName'", TextView.class);
        target.diagnosisMangeSex = Utils.findRequiredViewAsType(source, R.id.diagnosis_mange_sex, "field 'diagnosisMangeSex'", TextView.class);
        target.diagnosisMangeAge = Utils.findRequiredViewAsType(source, R.id.diagnosis_mange_age, "field 'diagnosisMangeAge'", TextView.class);
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.prescription_medical1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.prescription_medical2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.prescription_medical3, "field 'recyclerView3'", RecyclerView.class);
        View view;
        // The same view fills the field and gets the click listener, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.diagnosis_mange_control, "field 'diagnosis_mange_control' and method 'onViewClicked'");
        target.diagnosis_mange_control = Utils.castView(view, R.id.diagnosis_mange_control, "field 'diagnosis_mange_control'", TextView.class);
        controlView = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a double tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnosis_mange_relieve, "field 'diagnosis_mange_relieve' and method 'onViewClicked'");
        target.diagnosis_mange_relieve = Utils.castView(view, R.id.diagnosis_mange_relieve, "field 'diagnosis_mange_relieve'", TextView.class);
        relieveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.diagnosis_mange_other, "field 'diagnosis_mange_other' and method 'onViewClicked'");
        target.diagnosis_mange_other = Utils.castView(view, R.id.diagnosis_mange_other, "field 'diagnosis_mange_other'", TextView.class);
        otherView = view;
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
        T target = this.target;
        // Stops a second unbind from running on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the activity's references to its views.
        target.diagnosisMangeTitle = null;
        target.doctor_info = null;
        target.diagnosisDetailsTime = null;
        target.diagnosisDetailsDoctor = null;
        target.diagnosisDetailsHospital = null;
        target.diagnosisMangeName = null;
        target.diagnosisMangeSex = null;
        target.diagnosisMangeAge = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.recyclerView3 = null;
        target.diagnosis_mange_control = null;
        target.diagnosis_mange_relieve = null;
        target.diagnosis_mange_other = null;

        // Clears the listeners so the views no longer reference the activity.
        controlView.setOnClickListener(null);
        controlView = null;
        relieveView.setOnClickListener(null);
        relieveView = null;
        otherView.setOnClickListener(null);
        otherView = null;

        this.target = null;
    }
}
