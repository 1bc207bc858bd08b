/*
 * Shows the doctor's patients in an expandable list grouped by type and opens a detail screen when
 * a patient is tapped. init registers on the event bus, attaches the adapter over list and
 * requests all patients with no filters. getPatients then replaces the groups. The RefreshPatient
 * events update one patient's note in place, and onDestroy unregisters from the bus.
 */
package com.valvator.doctor.patients;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.event.RefreshPatient;
import com.valvator.doctor.patients.adapter.PatientAdpter;
import com.valvator.doctor.presenter.PatientPresenter;
import com.valvator.doctor.presenter.PatientView;
import com.valvator.doctor.widght.SystemToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientFragment extends BaseFragment implements PatientView {
    @BindView(R.id.expand_list)
    ExpandableListView expandList;
    PatientAdpter adpter;
    PatientPresenter presenter;
    /**
     * Shared with the adapter, so it is refilled in place and never replaced.
     */
    List<ExpandPatientResp> list = new ArrayList<>();
    boolean isOpen = false;

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void init(View view) {
        // Registered here and unregistered in onDestroy, so statusEventBus receives events only
        // while the fragment lives.
        EventBus.getDefault().register(this);
        adpter = new PatientAdpter(getContext(), list);
        expandList.setAdapter(adpter);
        expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Patients in groups whose type is follow open UserActivity with the whole patient
                // as JSON. Every other group opens HeathRecordActivity with only the user id.
                if (!list.get(groupPosition).getPatientType().equals("follow")) {
                    HeathRecordActivity.start(getContext(), list.get(groupPosition).getPatientList().get(childPosition).getUserId());
                } else {
                    UserActivity.start(getContext(), new Gson().toJson(list.get(groupPosition).getPatientList().get(childPosition)));
                }
                return true;
            }
        });
        presenter = new PatientPresenter(this);
        getLifecycle().addObserver(presenter);
        // The four nulls request every patient with no filter.
        presenter.getPatients(null, null, null, null);
    }

    @Override
    public void getPatients(BBDPageListEntity<ExpandPatientResp> result) {
        // Replaces all groups with the response.
        list.clear();
        list.addAll(result.getData());
        adpter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(RefreshPatient refreshPatient) {
        // A negative group or child index means there is nothing to update.
        if (refreshPatient.getGroup() < 0 || refreshPatient.getChild() < 0) {
            return;
        }
        // Only follow groups take the remark, stored as the patient's order description, and the
        // list is then redrawn.
        if (list.get(refreshPatient.getGroup()).getPatientType().equals("follow")) {
            list.get(refreshPatient.getGroup()).getPatientList().get(refreshPatient.getChild()).setOrderDesc(refreshPatient.getRemark());
            adpter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no event arrives during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(PatientView presenter) {

    }

    @Override
    public int getFragmentView() {
        return R.layout.fragment_patient;
    }

    public void setOpen(boolean open) {
    }
}
