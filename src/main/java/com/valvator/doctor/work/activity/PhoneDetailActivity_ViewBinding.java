/*
 * Connects a PhoneDetailActivity to its layout and undoes that link on request. The constructor
 * looks up each id under source and stores the view in the matching field of the activity. Five
 * clickable views send their clicks to the activity's single onViewClicked method. ButterKnife's
 * Utils throws if an id is missing or the view has the wrong type, and the message names the
 * field. unbind nulls every field, removes the five listeners and clears target, so it may run
 * only once per binding.
 */
package com.valvator.doctor.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneDetailActivity_ViewBinding<T extends PhoneDetailActivity> implements Unbinder {
    protected T target;

    /**
     * This and the four fields below hold the clickable views so that unbind can still reach them
     * after the target's fields are nulled. The patient-info and detail views have no target
     * field, so these are the only references to them.
     */
    private View viewEndCall;

    private View viewCall;

    private View viewChufang;

    private View viewPatientInfo;

    private View viewDetail;

    /**
     * Must run on the UI thread. Fields are set one after another, so if a lookup fails partway,
     * the fields bound before it stay set on the activity and no Unbinder is returned to clear
     * them.
     */
    @UiThread
    public PhoneDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.phoneDetailTitle = Utils.findRequiredViewAsType(source, R.id.phone_detail_title, "field 'phoneDetailTitle'", TitleBarLayout.class);
        target.phoneDetailStatus = Utils.findRequiredViewAsType(source, R.id.phone_detail_status, "field 'phoneDetailStatus'", TextView.class);
        target.phoneDetailTime = Utils.findRequiredViewAsType(source, R.id.phone_detail_time, "field 'phoneDetailTime'", TextView.class);
        target.phoneDetailTimeDesc = Utils.findRequiredViewAsType(source, R.id.phone_detail_time_desc, "field 'phoneDetailTimeDesc'", TextView.class);
        target.phoneDetailInfo = Utils.findRequiredViewAsType(source, R.id.phone_detail_info, "field 'phoneDetailInfo'", TextView.class);
        target.phoneDetailOrderTime = Utils.findRequiredViewAsType(source, R.id.phone_detail_order_time, "field 'phoneDetailOrderTime'", TextView.class);
        target.phoneDetailRecycle = Utils.findRequiredViewAsType(source, R.id.phone_detail_recycle, "field 'phoneDetailRecycle'", RecyclerView.class);
        // A clickable view is fetched once, untyped, so the same View can be cast into the field
        // and also receive the listener. The message string names both uses, so a missing id is
        // reported for either.
        view = Utils.findRequiredView(source, R.id.phone_detail_end_call, "field 'endCall' and method 'onViewClicked'");
        target.endCall = Utils.castView(view, R.id.phone_detail_end_call, "field 'endCall'", TextView.class);
        viewEndCall = view;
        // All five listeners call the same onViewClicked, which has to tell the views apart by
        // v.getId(). The debouncing base class drops a tap that arrives before it re-enables
        // itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_detail_call, "field 'call' and method 'onViewClicked'");
        target.call = Utils.castView(view, R.id.phone_detail_call, "field 'call'", TextView.class);
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phoneCallTxt = Utils.findRequiredViewAsType(source, R.id.phone_call_txt, "field 'phoneCallTxt'", TextView.class);
        target.phoneDetailSymptom = Utils.findRequiredViewAsType(source, R.id.phone_detail_symptom, "field 'phoneDetailSymptom'", TextView.class);
        target.phoneDetailSuggest = Utils.findRequiredViewAsType(source, R.id.phone_detail_suggest, "field 'phoneDetailSuggest'", TextView.class);
        target.phoneDetailrecord = Utils.findRequiredViewAsType(source, R.id.phone_detail_record, "field 'phoneDetailrecord'", TextView.class);
        target.suggestLayout = Utils.findRequiredViewAsType(source, R.id.phone_detail_suggest_layout, "field 'suggestLayout'", LinearLayout.class);
        target.symptomLayout = Utils.findRequiredViewAsType(source, R.id.phone_detail_symptom_layout, "field 'symptomLayout'", LinearLayout.class);
        target.phoneDetailOverLayout = Utils.findRequiredViewAsType(source, R.id.phone_detail_over_layout, "field 'phoneDetailOverLayout'", LinearLayout.class);
        target.phoneDetailCallLayout = Utils.findRequiredViewAsType(source, R.id.phone_detail_call_layout, "field 'phoneDetailCallLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.phone_detail_chufang, "field 'tv_chufang' and method 'onViewClicked'");
        target.tv_chufang = Utils.castView(view, R.id.phone_detail_chufang, "field 'tv_chufang'", TextView.class);
        viewChufang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relQuestion = Utils.findRequiredViewAsType(source, R.id.rel_question, "field 'relQuestion'", RelativeLayout.class);
        target.tvPatientQuestion = Utils.findRequiredViewAsType(source, R.id.patient_question, "field 'tvPatientQuestion'", TextView.class);
        target.linPhoto = Utils.findRequiredViewAsType(source, R.id.lin_photo, "field 'linPhoto'", LinearLayout.class);
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.linChufang = Utils.findRequiredViewAsType(source, R.id.lin_chufang, "field 'linChufang'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.lin_detail_record = Utils.findRequiredViewAsType(source, R.id.lin_detail_record, "field 'lin_detail_record'", LinearLayout.class);
        // Bound for clicks only, like tv_detail below. The activity has no field for it, so
        // viewPatientInfo is the only handle unbind can use to remove its listener.
        view = Utils.findRequiredView(source, R.id.rel_patient_info, "method 'onViewClicked'");
        viewPatientInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
        viewDetail = view;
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
        // Taking a local copy and checking it for null makes a second unbind fail with a clear
        // message, instead of calling setOnClickListener on views that are already nulled.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.phoneDetailTitle = null;
        target.phoneDetailStatus = null;
        target.phoneDetailTime = null;
        target.phoneDetailTimeDesc = null;
        target.phoneDetailInfo = null;
        target.phoneDetailOrderTime = null;
        target.phoneDetailRecycle = null;
        target.endCall = null;
        target.call = null;
        target.phoneCallTxt = null;
        target.phoneDetailSymptom = null;
        target.phoneDetailSuggest = null;
        target.phoneDetailrecord = null;
        target.suggestLayout = null;
        target.symptomLayout = null;
        target.phoneDetailOverLayout = null;
        target.phoneDetailCallLayout = null;
        target.tv_chufang = null;
        target.relQuestion = null;
        target.tvPatientQuestion = null;
        target.linPhoto = null;
        target.recyclerViewPhoto = null;
        target.linChufang = null;
        target.tvStatus = null;
        target.lin_detail_record = null;

        // Removing the listeners releases the anonymous listeners that capture target. If only the
        // fields were nulled, the view tree would still hold the activity through these listeners.
        viewEndCall.setOnClickListener(null);
        viewEndCall = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewChufang.setOnClickListener(null);
        viewChufang = null;
        viewPatientInfo.setOnClickListener(null);
        viewPatientInfo = null;
        viewDetail.setOnClickListener(null);
        viewDetail = null;

        // Clearing target last is what arms the already-cleared check for any later call.
        this.target = null;
    }
}
