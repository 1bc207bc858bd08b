/*
 * Shows one diagnosis and treatment plan: date, doctor, hospital, patient and prescribed drugs.
 * start passes the plan id and a JSON string of the patient. init shows the patient fields from
 * that JSON at once, opens a loading dialog and asks the presenter for the plan by id. The reply
 * lands in diagnosisDetail, which overwrites name and sex with server values, rebuilds the drug
 * list and hides the dialog. error hides the dialog and shows a toast instead.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.DiagnosisDetailsResp;
import com.valvator.doctor.bean.DrugListBean;
import com.valvator.doctor.patients.adapter.DiagnosisDetailsAdpter;
import com.valvator.doctor.presenter.DiagnosisDetailView;
import com.valvator.doctor.presenter.DianosisDetailPresenter;
import com.valvator.doctor.widght.MyScrollView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 方案详情
 */

public class DiagnosisDetailsActivity extends CommonActivity implements DiagnosisDetailView {
    @BindView(R.id.diagnosis_details_recycle)
    RecyclerView diagnosisDetailsRecycle;
    @BindView(R.id.diagnosis_details_scroll)
    MyScrollView scrollView;
    @BindView(R.id.diagnosis_details_title)
    TitleBarLayout diagnosisDetailsTitle;
    @BindView(R.id.diagnosis_details_time)
    TextView diagnosisDetailsTime;
    @BindView(R.id.diagnosis_details_doctor)
    TextView diagnosisDetailsDoctor;
    @BindView(R.id.diagnosis_details_hospital)
    TextView diagnosisDetailsHospital;
    @BindView(R.id.diagnosis_details_patient_name)
    TextView diagnosisDetailsPatientName;
    @BindView(R.id.diagnosis_details_patient_sex)
    TextView diagnosisDetailsPatientSex;
    @BindView(R.id.diagnosis_details_patient_age)
    TextView diagnosisDetailsPatientAge;
    DianosisDetailPresenter presenter = null;
    /**
     * Plan id from the Intent; it is -1 when the extra is absent.
     */
    int id;
    /**
     * Shared with the adapter and refilled in place on each detail reply.
     */
    List<DrugListBean> list = new ArrayList<>();
    DiagnosisDetailsAdpter adpter;
    /**
     * Patient parsed from the INFO extra and used for the first display before the server answers.
     */
    ChildrenResp resp;

    private static final String ID = "ID";
    private static final String INFO = "INFO";

    @Override
    protected int getContentView() {
        return R.layout.activity_diagnosis_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        diagnosisDetailsTitle.setTitle("诊疗方案详情");
        diagnosisDetailsTitle.setLeftImage(R.mipmap.ic_back_w, view -> this.finish());
        id = getIntent().getIntExtra(ID, -1);
        // INFO must hold a JSON ChildrenResp; if the extra is missing, Gson returns null and the
        // next line throws.
        resp = new Gson().fromJson(getIntent().getStringExtra(INFO), ChildrenResp.class);
        diagnosisDetailsPatientName.setText(resp.getChildName());
        diagnosisDetailsPatientAge.setText(resp.getChildAge());
        diagnosisDetailsPatientSex.setText(resp.getChildSex());

        presenter = new DianosisDetailPresenter(this);
        getLifecycle().addObserver(presenter);
        showLoadingMsg("");
        presenter.diagnosisDetail(id);
        diagnosisDetailsRecycle.setLayoutManager(new LinearLayoutManager(this));
        adpter = new DiagnosisDetailsAdpter(this, list);
        diagnosisDetailsRecycle.setAdapter(adpter);
        // Scrolling is left to the enclosing scroll view, so the list does not scroll on its own
        // inside it.
        diagnosisDetailsRecycle.setNestedScrollingEnabled(false);
    }

    /**
     * The str argument is the JSON form of the patient (ChildrenResp) that init parses.
     */
    public static void start(Context context, int id, String str) {
        Intent intent = new Intent(context, DiagnosisDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(INFO, str);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(DiagnosisDetailView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void diagnosisDetail(DiagnosisDetailsResp diagnosisDetailsResp) {
        diagnosisDetailsTime.setText(diagnosisDetailsResp.getDiagnosisDate());
        // Doctor name and degree share one line, three spaces apart.
        diagnosisDetailsDoctor.setText(String.format("%s   %s", diagnosisDetailsResp.getDoctorName(), diagnosisDetailsResp.getDegree()));
        diagnosisDetailsHospital.setText(diagnosisDetailsResp.getStationName());
        diagnosisDetailsPatientName.setText(diagnosisDetailsResp.getChildName());
        // Gender code 1 shows 男 (male); any other value, 0 included, shows 女 (female).
        String gender = diagnosisDetailsResp.getGender() == 1 ? "男" : "女";
        diagnosisDetailsPatientSex.setText(gender);
        list.clear();
        if (diagnosisDetailsResp.getDrugs() != null && diagnosisDetailsResp.getDrugs().size() > 0) {
            for (int i = 0; i < diagnosisDetailsResp.getDrugs().size(); i++) {
                // Only each drug's title is kept, wrapped with the fixed second argument 1. A null
                // or empty drug list leaves the list empty.
                DrugListBean bean = new DrugListBean(diagnosisDetailsResp.getDrugs().get(i).getTitle(), 1);
                list.add(bean);
            }
        }
        adpter.notifyDataSetChanged();
        // The loading dialog opened in init is hidden only after the list has been updated.
        hideLoadingMsg();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void addOrEdit(Object object) {

    }
}
