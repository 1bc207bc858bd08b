/*
 * Shows patient service-type groups in a vertical list and opens patient search from the search
 * bar. init builds the adapter around the shared list field and registers a PatientGroupPresenter
 * as a lifecycle observer. Each onResume asks the presenter for the types, and the presenter
 * answers through the PatientGroupView callbacks: patientType refills the list and error shows a
 * toast. The other view callbacks are empty.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.bean.PatientTypeResp;
import com.valvator.doctor.patients.adapter.PatientGroupAdpter;
import com.valvator.doctor.presenter.PatientGroupPresenter;
import com.valvator.doctor.presenter.PatientGroupView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class PatientGroupActivity extends CommonActivity implements PatientGroupView  {
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.patient_recycle)
    RecyclerView patientRecycle;
    PatientGroupAdpter adpter;
    /**
     * The adapter holds this list by reference, so updates must change this list in place rather
     * than replace it.
     */
    List<PatientTypeResp> list = new ArrayList<>();

    PatientGroupPresenter presenter = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_group;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        patientTitle.setTitle("服务类型分组");
        patientTitle.setLeftImage(R.mipmap.ic_back, v-> finish());
        patientRecycle.setLayoutManager(new LinearLayoutManager(this));
        adpter = new PatientGroupAdpter(this,list);
        patientRecycle.setAdapter(adpter);

        // Created here because onResume calls patientType on it. Registering it with the lifecycle
        // lets it receive this activity's lifecycle events.
        presenter = new PatientGroupPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, so the groups are fetched again whenever the user comes back to
        // this screen.
        presenter.patientType();
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        PatientSearchActivity.start(this);
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,PatientGroupActivity.class));
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PatientGroupView presenter) {

    }

    @Override
    public void patientList(BBDPageListEntity<NewPatientResp> typeRespBBDPageList) {

    }

    @Override
    public void patientType(BBDPageListEntity<PatientTypeResp> typeRespBBDPageList) {
        // Clears first so that a reload replaces the groups instead of appending them to the
        // previous result.
        list.clear();
        list.addAll(typeRespBBDPageList.getData());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }
}
