/*
 * Screen that lists patients in an expandable list grouped by patient type. init wires the adapter
 * to the shared list and asks PatientPresenter for patients with all four filters null.
 * getPatients replaces the list contents and ends the loading message. Tapping a child opens
 * either the health record by user id or, in a "follow" group, UserActivity with the child passed
 * as JSON. A RefreshPatient event updates one follow entry's description in place.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.event.RefreshPatient;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.patients.PatientSearchActivity;
import com.valvator.doctor.patients.UserActivity;
import com.valvator.doctor.patients.adapter.PatientAdpter;
import com.valvator.doctor.presenter.PatientPresenter;
import com.valvator.doctor.presenter.PatientView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientActivity extends CommonActivity implements PatientView {

    @BindView(R.id.patient_title)
    TitleBarLayout title;
    @BindView(R.id.expand_list)
    ExpandableListView expandList;

    /**
     * Owned by this activity and shared with the adapter; it is only cleared and refilled, never
     * reassigned, so the adapter keeps seeing current data.
     */
    List<ExpandPatientResp> list = new ArrayList<>();
    PatientAdpter adpter;
    PatientPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_patient;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setTitle("患者咨询");
        title.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adpter = new PatientAdpter(this, list);
        expandList.setAdapter(adpter);
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Groups whose type is not "follow" open the health record by the child's user id.
                // Children of a "follow" group are serialized whole with Gson for UserActivity.
                // getPatientType must be non-null here.
                if (!list.get(groupPosition).getPatientType().equals("follow")) {
                    HeathRecordActivity.start(PatientActivity.this, list.get(groupPosition).getPatientList().get(childPosition).getUserId());
                } else {
                    UserActivity.start(PatientActivity.this, new Gson().toJson(list.get(groupPosition).getPatientList().get(childPosition)));
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });

        presenter = new PatientPresenter(this);
        getLifecycle().addObserver(presenter);

        showLoadingMsg("");
        // The result arrives through getPatients or error, and each of them ends this loading
        // message.
        presenter.getPatients(null, null, null, null);
    }

    @Override
    public void setPresenter(PatientView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void getPatients(BBDPageListEntity<ExpandPatientResp> items) {
        // Clear then addAll keeps the same list instance that the adapter holds, and the whole
        // page of groups replaces the previous contents.
        list.clear();
        list.addAll(items.getData());
        adpter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(RefreshPatient event) {
        // Delivered on the main thread. Only an event with both indexes non-negative that points
        // into a "follow" group changes anything; then the child's description is set to the
        // event's remark and the list is redrawn.
        if (event.getGroup() >= 0 && event.getChild() >= 0 && list.get(event.getGroup()).getPatientType().equals("follow")) {
            list.get(event.getGroup()).getPatientList().get(event.getChild()).setOrderDesc(event.getRemark());
            adpter.notifyDataSetChanged();
        }
    }

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, PatientActivity.class);
        mContext.startActivity(intent);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        PatientSearchActivity.start(this);
    }
}
