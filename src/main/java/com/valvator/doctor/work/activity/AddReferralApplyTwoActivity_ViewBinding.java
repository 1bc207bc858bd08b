/*
 * Links the referral form's views to the activity's fields and sends clicks on three views to its
 * onClick. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. unbind nulls the fields, removes the click listeners and forgets the target, and it may
 * run only once.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * T lets the same binding serve this activity or a subclass of it.
 */
public class AddReferralApplyTwoActivity_ViewBinding<T extends AddReferralApplyTwoActivity> implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks the binding as released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View selectDeptView;
    private View hospitalView;
    private View nextView;

    @UiThread
    public AddReferralApplyTwoActivity_ViewBinding(T target, View source){
        this.target = target;

        target.referralTitle = Utils.findRequiredViewAsType(source, R.id.referral_title, "field 'referralTitle'", TitleBarLayout.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);

        // The department row is both a field and a click target, so it is found once and then
        // cast, and the message names both uses in case the view is missing.
        View selectDeptView = Utils.findRequiredView(source, R.id.lin_select_dept, "field 'lin_select_dept' and method 'onClick'");
        target.lin_select_dept = Utils.castView(selectDeptView, R.id.lin_select_dept, "field 'lin_select_dept'", LinearLayout.class);
        this.selectDeptView = selectDeptView;
        // DebouncingOnClickListener ignores further clicks for a short time after one is handled,
        // so a quick double tap does not call onClick twice.
        selectDeptView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tv_dept_name = Utils.findRequiredViewAsType(source, R.id.tv_dept_name, "field 'tv_dept_name'", TextView.class);
        target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
        target.et_dept_name = Utils.findRequiredViewAsType(source, R.id.et_dept_name, "field 'et_dept_name'", EditText.class);
        target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", EditText.class);

        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.rgLevel = Utils.findRequiredViewAsType(source, R.id.rg_level, "field 'rgLevel'", RadioGroup.class);
        target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
        target.rbLow = Utils.findRequiredViewAsType(source, R.id.rb_low, "field 'rbLow'", RadioButton.class);

        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
        target.tv_desc_number = Utils.findRequiredViewAsType(source, R.id.tv_desc_number, "field 'tv_desc_number'", TextView.class);
        target.et_medical_history = Utils.findRequiredViewAsType(source, R.id.et_medical_history, "field 'et_medical_history'", EditText.class);
        target.tv_medical_number = Utils.findRequiredViewAsType(source, R.id.tv_medical_number, "field 'tv_medical_number'", TextView.class);

        target.et_patclinical_history = Utils.findRequiredViewAsType(source, R.id.et_patclinical_history, "field 'et_patclinical_history'", EditText.class);
        target.tv_patclinical_number = Utils.findRequiredViewAsType(source, R.id.tv_patclinical_number, "field 'tv_patclinical_number'", TextView.class);
        target.et_pattreat_history = Utils.findRequiredViewAsType(source, R.id.et_pattreat_history, "field 'et_pattreat_history'", EditText.class);
        target.tv_pattreat_number = Utils.findRequiredViewAsType(source, R.id.tv_pattreat_number, "field 'tv_pattreat_number'", TextView.class);

        // The next button and the hospital row have no fields; they are looked up only to attach
        // the click handler.
        View nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        this.nextView = nextView;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View hospitalView = Utils.findRequiredView(source, R.id.lin_hospital, "method 'onClick'");
        this.hospitalView = hospitalView;
        hospitalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

    }

    /**
     * A second call finds target null and throws IllegalStateException.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the fields drops the activity's references to the views.
        target.referralTitle = null;
        target.tvHospitalName = null;
        target.lin_select_dept = null;
        target.tv_dept_name = null;
        target.tv_star = null;
        target.et_dept_name = null;
        target.et_card = null;
        target.rgType = null;
        target.rgLevel = null;
        target.rbNormal = null;
        target.rbLow = null;
        target.et_desc = null;
        target.tv_desc_number = null;
        target.et_medical_history = null;
        target.tv_medical_number = null;
        target.et_patclinical_history = null;
        target.tv_patclinical_number = null;
        target.et_pattreat_history = null;
        target.tv_pattreat_number = null;

        // Listeners are removed before the views are dropped, so a later click cannot reach the
        // released activity.
        selectDeptView.setOnClickListener(null);
        selectDeptView = null;

        hospitalView.setOnClickListener(null);
        hospitalView = null;

        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;

    }
}
