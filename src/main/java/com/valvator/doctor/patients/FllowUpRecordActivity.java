/*
 * Shows one follow-up record. start passes two integer ids, and init sets up the title bar and a
 * FollowUpDetailPresenter tied to the activity lifecycle, then asks it for records with those ids.
 * Results return through the FollowUpDetailView callbacks, and a failure message is shown as a
 * short toast.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.FollowUpResp;
import com.valvator.doctor.presenter.FollowUpDetailPresenter;
import com.valvator.doctor.presenter.FollowUpDetailView;
import com.valvator.doctor.widght.TitleBarLayout;

public class FllowUpRecordActivity extends CommonActivity implements FollowUpDetailView {


    /**
     * These intent keys are shared by start and init, and they must match for the ids to arrive.
     */
    private static final String ID = "ID";
    private static final String OBJECTID = "OBJECTID";
    FollowUpDetailPresenter presenter;
    @BindView(R.id.followup_details_title)
    TitleBarLayout followupDetailsTitle;
    @BindView(R.id.followup_details_time)
    TextView followupDetailsTime;
    @BindView(R.id.followup_details_doctor)
    TextView followupDetailsDoctor;
    @BindView(R.id.followup_details_hospital)
    TextView followupDetailsHospital;
    @BindView(R.id.followup_details_patient_name)
    TextView followupDetailsPatientName;
    @BindView(R.id.followup_details_patient_sex)
    TextView followupDetailsPatientSex;
    @BindView(R.id.followup_details_patient_age)
    TextView followupDetailsPatientAge;
    @BindView(R.id.followup_details_patient_station)
    TextView followupDetailsPatientStation;
    @BindView(R.id.followup_details_patient_phone)
    TextView followupDetailsPatientPhone;
    @BindView(R.id.followup_details_asthma_symptoms)
    TextView followupDetailsAsthmaSymptoms;
    @BindView(R.id.followup_details_other_symptoms)
    TextView followupDetailsOtherSymptoms;
    @BindView(R.id.followup_details_height)
    TextView followupDetailsHeight;
    @BindView(R.id.followup_details_weight)
    TextView followupDetailsWeight;
    @BindView(R.id.followup_details_blood)
    TextView followupDetailsBlood;
    @BindView(R.id.followup_details_triconcave_sign)
    TextView followupDetailsTriconcaveSign;
    @BindView(R.id.followup_details_inspection_date)
    TextView followupDetailsInspectionDate;
    @BindView(R.id.followup_details_blood_test)
    TextView followupDetailsBloodTest;
    @BindView(R.id.followup_details_evaluating_time)
    TextView followupDetailsEvaluatingTime;
    @BindView(R.id.followup_details_evaluating_doctors)
    TextView followupDetailsEvaluatingDoctors;
    @BindView(R.id.followup_details_evaluating_content)
    TextView followupDetailsEvaluatingContent;
    @BindView(R.id.followup_details_evaluating_layout)
    LinearLayout followupDetailsEvaluatingLayout;
    @BindView(R.id.followup_details_evaluating_none)
    TextView followupDetailsEvaluatingNone;
    @BindView(R.id.followup_details_evaluating_manage_none)
    TextView followupDetailsEvaluatingManageNone;
    /**
     * Read from the intent in init. A missing extra yields 0, which is passed to the presenter as
     * is.
     */
    int id;
    int objectId;


    @Override
    protected void init(Bundle savedInstanceState) {
        followupDetailsTitle.setTitle("线上门诊排班表");
        followupDetailsTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Registered as a lifecycle observer so the presenter receives this activity's lifecycle
        // events.
        presenter = new FollowUpDetailPresenter(this);
        getLifecycle().addObserver(presenter);
        id=getIntent().getIntExtra(ID,0);
        objectId=getIntent().getIntExtra(OBJECTID,0);
        // Fired once per init; nothing on this screen requests the records again.
        presenter.recordsList(id,objectId);
    }

    /**
     * Launch helper: id and objectId reach recordsList in this same order.
     */
    public static void start(Context mcontext,int id,int objectId) {
        Intent intent = new Intent(mcontext, FllowUpRecordActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(OBJECTID,objectId);
        mcontext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fllowup_record;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(FollowUpDetailView presenter) {

    }



    @Override
    public void followUpDetail(FollowUpResp object) {

    }


    @Override
    public void error(String message) {
        // Shows the presenter's failure text as a short toast; the screen stays open.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.followup_details_evaluating_manage_none)
    public void onViewClicked() {

    }
}
