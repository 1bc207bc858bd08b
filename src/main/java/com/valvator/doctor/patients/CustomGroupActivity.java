/*
 * Lists custom patient groups (labels) and opens either a group's detail screen or the add-group
 * screen. init builds the list UI and a presenter that is registered as a lifecycle observer.
 * Every onResume asks the presenter for the labels. The result arrives in labelsList, which
 * refills the shared list and refreshes the adapter. Of the view callbacks only labelsList and
 * error act; the rest do nothing here.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.patients.adapter.CustomGroupAdapter;
import com.valvator.doctor.presenter.CustomGroupPresenter;
import com.valvator.doctor.presenter.CustomGroupView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomGroupActivity extends CommonActivity implements CustomGroupView {

    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.patient_recycle)
    RecyclerView patientRecycle;

    private CustomGroupAdapter adapter;
    /**
     * The adapter gets this same instance, so the list is only cleared and refilled, never
     * replaced, and the adapter shows the new rows after notifyDataSetChanged.
     */
    private final List<LableResp> list = new ArrayList<>();
    private CustomGroupPresenter presenter = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_custom_group;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        patientTitle.setTitle("自定义分组");
        patientTitle.setLeftImage(R.mipmap.ic_back, view -> this.finish());
        patientRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a row opens that group's detail screen for the tapped item.
        adapter = new CustomGroupAdapter(this, list, resp -> GroupDetailActivity.start(this, resp));
        patientRecycle.setAdapter(adapter);
        presenter = new CustomGroupPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume, not just in init, refreshes the groups whenever the screen
        // returns to the foreground, such as after the add-group screen closes.
        presenter.getLabelsList();
    }

    @OnClick(R.id.lin_add)
    public void onViewClicked() {
        AddGroupActivity.start(this, true, null);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CustomGroupActivity.class));
    }

    @Override
    public void setPresenter(CustomGroupView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void patientList(BBDPageListEntity<NewPatientResp> labelsList) {

    }

    @Override
    public void labelSave(Object resp) {

    }

    @Override
    public void labelsList(BBDPageListEntity<LableResp> labelsList) {
        list.clear();
        // A null page or null data leaves the list empty instead of failing.
        if (labelsList != null && labelsList.getData() != null) {
            list.addAll(labelsList.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void labelDelete(Object object) {

    }

    @Override
    public void labelPatientList(BBDPageListEntity<NewPatientResp> labelsList) {

    }

    @Override
    public void saveLabelPatient(Object object) {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }
}
