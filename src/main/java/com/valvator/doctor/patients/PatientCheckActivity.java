/*
 * Lets the user pick patients from a grouped, expandable list and hand the picked ones, as JSON,
 * to GroupSendActivity. Patients are requested through PatientPresenter, and the reply arrives in
 * getPatients. The request can be narrowed by a ScreeningEvent received on the event bus and by a
 * name submitted in the search box. Three pieces of state are shared by every click handler: list
 * holds the displayed groups, idList holds the picked user ids so picks survive a reload, and num
 * and total drive the select-all box and the next-button label through setShow.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.event.ScreeningEvent;
import com.valvator.doctor.patients.adapter.PatientCheckedAdpter;
import com.valvator.doctor.presenter.PatientPresenter;
import com.valvator.doctor.presenter.PatientView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientCheckActivity extends CommonActivity implements PatientView {
    @BindView(R.id.group_title)
    TitleBarLayout groupTitle;
    @BindView(R.id.group_expand_list)
    ExpandableListView groupExpandList;
    @BindView(R.id.group_next)
    TextView groupNext;
    @BindView(R.id.group_search)
    SearchView searchView;
    @BindView(R.id.group_check)
    CheckBox checkBox;
    /**
     * The adapter is built over the same list instance. Every handler therefore mutates list in
     * place and then calls notifyDataSetChanged, and never replaces the list.
     */
    PatientCheckedAdpter adpter;
    PatientPresenter presenter;
    List<ExpandPatientResp> list = new ArrayList<>();
    /**
     * Counts checked children across all groups; setShow compares it with total, so each path that
     * changes checks must update or recompute it.
     */
    private int num = 0;
    /**
     * Number of children across all groups in the last response, summed in getPatients.
     */
    private int total = 0;
    /**
     * Last screening criteria; null means no filter, so loadData passes nulls for min, max and
     * gender.
     */
    ScreeningEvent event = null;
    private String patientName = null;
    /**
     * User ids of checked patients, kept outside list so that getPatients can re-check them after
     * a search or screening reload replaces the rows.
     */
    List<Integer> idList = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        adpter = new PatientCheckedAdpter(this, list);
        groupExpandList.setAdapter(adpter);
        groupTitle.setTitle("选择患者");
        groupTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        // Hands the current criteria to the screening screen as JSON, or null when none has been
        // received yet.
        groupTitle.setRightText("筛选", view -> {
            if (event == null) {
                ScreeningPatientsActivity.start(PatientCheckActivity.this, null);
            } else {
                ScreeningPatientsActivity.start(PatientCheckActivity.this, new Gson().toJson(event));
            }
        });
        groupExpandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Toggles the child first, so the branches below read its new state.
                list.get(groupPosition).getPatientList().get(childPosition).changeChecked();
                if (list.get(groupPosition).getPatientList().get(childPosition).isChecked()){
                    idList.add(list.get(groupPosition).getPatientList().get(childPosition).getUserId());
                }else {
                    // Removes every matching id, and i-- re-examines the slot that the next
                    // element shifted into after a removal.
                    for(int i = 0;i < idList.size(); i++){
                        if (idList.get(i) == list.get(groupPosition).getPatientList().get(childPosition).getUserId()){
                            idList.remove(i);
                            i--;
                        }
                    }
                }
                // the group is checked only when all of its children are checked
                boolean hasFai = false;
                for (int i = 0; i < list.get(groupPosition).getPatientList().size(); i++) {
                    if (!list.get(groupPosition).getPatientList().get(i).isChecked()) {
                        hasFai = true;
                        break;
                    }
                }
                if (hasFai) {
                    list.get(groupPosition).setChecked(false);
                } else {
                    list.get(groupPosition).setChecked(true);
                }
                // Adjusts num by one for this click instead of recounting with calc as the group
                // and select-all paths do.
                if (list.get(groupPosition).getPatientList().get(childPosition).isChecked()) {
                    num += 1;
                } else {
                    num -= 1;
                }
                setShow();
                adpter.notifyDataSetChanged();
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
        groupExpandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Toggles the group and copies its new state to every child. Checked ids are added
                // only when absent, and unchecked ones are removed in every occurrence, with j--
                // so no shifted element is skipped. Returning true keeps the list from expanding
                // or collapsing the group on this click.
                list.get(groupPosition).changeChecked();
                if (list.get(groupPosition).getPatientList() != null
                        && list.get(groupPosition).getPatientList().size() != 0) {
                    for (int i = 0; i < list.get(groupPosition).getPatientList().size(); i++) {
                        list.get(groupPosition).getPatientList().get(i).setChecked(list.get(groupPosition).isChecked());
                        if (list.get(groupPosition).getPatientList().get(i).isChecked()){
                            if (!idList.contains(list.get(groupPosition).getPatientList().get(i).getUserId())) {
                                idList.add(list.get(groupPosition).getPatientList().get(i).getUserId());
                            }
                        }else {
                            for(int j = 0;j < idList.size(); j++){
                                if (idList.get(j) == list.get(groupPosition).getPatientList().get(i).getUserId()){
                                    idList.remove(j);
                                    j--;
                                }
                            }
                        }
                    }
                }
                adpter.notifyDataSetChanged();
                // Recounts num from all children, because many children may have changed at once.
                calc();
                return true;
            }
        });
        presenter = new PatientPresenter(this);
        getLifecycle().addObserver(presenter);
        loadData();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submitted query reloads. Typing returns false and leaves the text to the
                // SearchView.
                patientName = query;
                loadData();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * Clears the rows at once so the old results disappear while the request runs. The current
     * name filter and any screening criteria go to the presenter together.
     */
    private void loadData() {
        list.clear();
        adpter.notifyDataSetChanged();
        if (event != null) {
            presenter.getPatients(event.getMin(), event.getMax(), event.getGender(), patientName);
        } else {
            presenter.getPatients(null, null, null, patientName);
        }
    }

    /**
     * Delivered on the main thread. Stores the new criteria so later searches keep them, then
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screeningEventBus(ScreeningEvent event) {
        this.event = event;
        loadData();
    }

    /**
     * Recomputes num by scanning every child of every group, skipping groups whose patient list is
     * null or empty, and then refreshes the labels.
     */
    private void calc() {
        num = 0;
        if (list == null) {
            setShow();
            return;
        }
        if (list.size() == 0) {
            setShow();
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPatientList() == null) {
                continue;
            }
            if (list.get(i).getPatientList().size() == 0) {
                continue;
            }
            for (int j = 0; j < list.get(i).getPatientList().size(); j++) {
                if (list.get(i).getPatientList().get(j).isChecked()) {
                    num += 1;
                }
            }
        }
        setShow();
    }

    /**
     * The select-all box shows checked when every child is checked. With an empty result, num 0
     * equals total 0, so it also shows checked.
     */
    private void setShow() {
        if (num == total) {
            checkBox.setChecked(true);
            checkBox.setText("取消");
        } else {
            checkBox.setChecked(false);
            checkBox.setText("全选");
        }
        if (num > 0) {
            // For example, three picked patients give the label 下一步（3）.
            groupNext.setText("下一步（" + num + "）");
        } else {
            groupNext.setText("下一步");
        }
    }

    /**
     * Reused across presses of next; goNext clears it before collecting.
     */
    List<ExpandPatientResp.PatientListBean> checkedList;

    /**
     * Collects checked children in group order. If any exist, it serializes them with Gson, starts
     * GroupSendActivity and finishes this screen; otherwise it only shows a toast.
     */
    private void goNext() {
        if (checkedList == null) {
            checkedList = new ArrayList<>();
        } else {
            checkedList.clear();
        }
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPatientList() == null) {
                continue;
            }
            if (list.get(i).getPatientList().size() == 0) {
                continue;
            }
            for (int j = 0; j < list.get(i).getPatientList().size(); j++) {
                if (list.get(i).getPatientList().get(j).isChecked()) {
                    checkedList.add(list.get(i).getPatientList().get(j));
                }
            }
        }
        if (checkedList.size() > 0) {
            GroupSendActivity.start(this, new Gson().toJson(checkedList));
            finish();
        } else {
            SystemToast.makeTextShow("你没有选择发送人员");
        }
    }

    @Override
    public void getPatients(BBDPageListEntity<ExpandPatientResp> result) {
        // The counts restart from zero, and num is rebuilt from the restored picks below.
        list.clear();
        num = 0;
        total = 0;
        // restore the checked state of patients selected before the reload
        if (idList!=null || idList.size() > 0){
            if (result.getData()!=null && result.getData().size() > 0){
                for (int i = 0; i < result.getData().size(); i++) {
                    if (result.getData().get(i).getPatientList() != null && result.getData().get(i).getPatientList().size() > 0){
                        for (int j = 0; j < result.getData().get(i).getPatientList().size(); j++) {
                            // Marks a returned patient checked when its user id is in idList. The
                            // break counts each patient at most once, even if its id appears more
                            // than once in idList.
                            for (int k = 0; k < idList.size(); k++) {
                                if (result.getData().get(i).getPatientList().get(j).getUserId() == idList.get(k)){
                                    result.getData().get(i).getPatientList().get(j).setChecked(true);
                                    num += 1;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        list.addAll(result.getData());
        adpter.notifyDataSetChanged();
        // Sums the children of every group into total and expands each group so all patients are
        // visible without tapping.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPatientList() != null && list.get(i).getPatientList().size() > 0) {
                total += list.get(i).getPatientList().size();
            }
            groupExpandList.expandGroup(i);
        }
        setShow();
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_checked;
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

    /**
     * Takes no extras, so each launch starts unfiltered with no picks.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PatientCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both bound views route here, and the view id chooses the action.
     */
    @OnClick({R.id.group_check, R.id.group_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_check:
                changeCheck();
                break;
            case R.id.group_next:
                goNext();
                break;
        }
    }

    /**
     * Runs after the click has already toggled the box, so isChecked is the new state. idList is
     * rebuilt from scratch: every child id when checking, and left empty when unchecking. calc
     * then recounts num from the children.
     */
    private void changeCheck() {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        idList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (checkBox.isChecked()) {
                checkBox.setText("取消");
                list.get(i).setChecked(true);
                if (list.get(i).getPatientList() == null) {
                    continue;
                }
                if (list.get(i).getPatientList().size() == 0) {
                    continue;
                }
                for (int j = 0; j < list.get(i).getPatientList().size(); j++) {
                    list.get(i).getPatientList().get(j).setChecked(true);
                    idList.add(list.get(i).getPatientList().get(j).getUserId());
                }
            } else {
                checkBox.setText("全选");
                list.get(i).setChecked(false);
                if (list.get(i).getPatientList() == null) {
                    continue;
                }
                if (list.get(i).getPatientList().size() == 0) {
                    continue;
                }
                for (int j = 0; j < list.get(i).getPatientList().size(); j++) {
                    list.get(i).getPatientList().get(j).setChecked(false);
                }
            }
        }
        adpter.notifyDataSetChanged();
        calc();
    }
}
