/*
 * Connects each @BindView field of FollowUpInfoActivity to its view in the inflated layout, and
 * later detaches them. The constructor looks up every view by id, checks its type and stores it in
 * the activity's field. unbind sets those same fields back to null and clears its own target, so a
 * second unbind throws. The lookups and the clearing must list the same fields as the activity's
 * annotations.
 */
package com.valvator.doctor.patients;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvator.doctor.R;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.TitleBarLayout;

/**
 * Bound to T, a FollowUpInfoActivity or subclass, so it can write that activity's package-private
 * view fields directly.
 */
public class FollowUpInfoActivity_ViewBinding<T extends  FollowUpInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
     */
    protected T target;

    /**
     * Must run on the UI thread after the layout is inflated, because every lookup searches source
     * for an id.
     */
    @UiThread
    public FollowUpInfoActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // from source or the view is not of the given class. The quoted name only labels that
        // error.
        target.followUpTitle = Utils.findRequiredViewAsType(source, R.id.follow_up_title, "field 'followUpTitle'", TitleBarLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.linRemind = Utils.findRequiredViewAsType(source, R.id.lin_remind, "field 'linRemind'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_followtype, "field 'tvFollowType'", TextView.class);
        target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
        target.tvFollowTime = Utils.findRequiredViewAsType(source, R.id.tv_followtime, "field 'tvFollowTime'", TextView.class);
        target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
        target.tvPreNeedCheck = Utils.findRequiredViewAsType(source, R.id.tv_preneed_check, "field 'tvPreNeedCheck'", TextView.class);
        target.tv_none_drugs = Utils.findRequiredViewAsType(source, R.id.tv_none_drugs, "field 'tv_none_drugs'", TextView.class);
        target.recyclerViewUseDrugs = Utils.findRequiredViewAsType(source, R.id.recyclerView_usedrugs, "field 'recyclerViewUseDrugs'", RecyclerView.class);
        target.recyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo, "field 'recyclerViewPhoto'", RecyclerView.class);
        target.recyclerViewPhoto2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_photo2, "field 'recyclerViewPhoto2'", RecyclerView.class);
        target.linPhotoParent = Utils.findRequiredViewAsType(source, R.id.lin_photo_parent, "field 'linPhotoParent'", LinearLayout.class);
        target.linPhoto1 = Utils.findRequiredViewAsType(source, R.id.lin_photo1, "field 'linPhoto1'", LinearLayout.class);
        target.linPhoto2 = Utils.findRequiredViewAsType(source, R.id.lin_photo2, "field 'linPhoto2'", LinearLayout.class);
        target.linConfirmedMoreInfo = Utils.findRequiredViewAsType(source, R.id.lin_confirmed_more_info, "field 'linConfirmedMoreInfo'", LinearLayout.class);

        // These three views are filled only by the confirmed-diagnosis path of the activity, but
        // they are still required in the layout.
        target.tvFamilyDelaysDay = Utils.findRequiredViewAsType(source, R.id.tv_family_delays_day, "field 'tvFamilyDelaysDay'", TextView.class);
        target.tvLearnMistakeDay = Utils.findRequiredViewAsType(source, R.id.tv_learnmistake_day, "field 'tvLearnMistakeDay'", TextView.class);
        target.tvTreatment = Utils.findRequiredViewAsType(source, R.id.tv_treatment, "field 'tvTreatment'", TextView.class);

        target.tvCurrentDelaysDay = Utils.findRequiredViewAsType(source, R.id.tv_current_delays_day, "field 'tvCurrentDelaysDay'", TextView.class);
        target.tvLearnMistakeDayOne = Utils.findRequiredViewAsType(source, R.id.tv_learnmistake_dayone, "field 'tvLearnMistakeDayOne'", TextView.class);
        target.tvCheckCost = Utils.findRequiredViewAsType(source, R.id.tv_checkcost, "field 'tvCheckCost'", TextView.class);

        // Container for the follow-up-only fields that follow; the activity toggles its visibility
        // by logCode.
        target.linFollowMoreInfo = Utils.findRequiredViewAsType(source, R.id.lin_follow_more_info, "field 'linFollowMoreInfo'", LinearLayout.class);

        target.tvCoughDiagnosisNum = Utils.findRequiredViewAsType(source, R.id.tv_cough_diagnosis_num, "field 'tvCoughDiagnosisNum'", TextView.class);
        target.tvCoughEmergencyNum = Utils.findRequiredViewAsType(source, R.id.tv_cough_emergency_num, "field 'tvCoughEmergencyNum'", TextView.class);


    }

    /**
     * Subclasses overriding unbind must call this version so the fields bound here are cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views; the activity must not
        // touch them after this point.
        target.followUpTitle = null;
        target.tvStatus = null;
        target.tvFrom = null;
        target.linRemind = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvSex = null;

        target.tvFollowType = null;
        target.tvTimeTips = null;
        target.tvFollowTime = null;
        target.tvNextTime = null;

        target.tvPreNeedCheck = null;

        target.tv_none_drugs = null;
        target.recyclerViewUseDrugs = null;
        target.recyclerViewPhoto = null;
        target.recyclerViewPhoto2 = null;

        target.linPhotoParent = null;
        target.linPhoto1 = null;
        target.linPhoto2 = null;


        target.linConfirmedMoreInfo = null;
        target.tvFamilyDelaysDay = null;
        target.tvLearnMistakeDay = null;
        target.tvTreatment = null;

        target.tvCurrentDelaysDay = null;
        target.tvLearnMistakeDayOne = null;
        target.tvCheckCost = null;

        target.linFollowMoreInfo = null;
        target.tvCoughDiagnosisNum = null;
        target.tvCoughEmergencyNum = null;

        // Clearing target last marks the binding as spent for the check at the top of this method.
        this.target = null;
    }
}
