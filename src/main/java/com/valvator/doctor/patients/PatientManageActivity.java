/*
 * Lets the doctor browse and search all patients, and open the service-type and custom groups.
 * list holds every patient from the presenter's getNewPatientList reply, while filterList holds
 * the subset that the adapter shows. filterList(text) rebuilds the second list from the first by
 * name match. Searching runs on the keyboard's search action, clearing the box brings back every
 * patient after a short pause, and tapping a patient opens their health record by child id.
 */
package com.valvator.doctor.patients;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.bean.PatientTypeResp;
import com.valvator.doctor.patients.adapter.PatientListNewAdapter;
import com.valvator.doctor.presenter.PatientGroupPresenter;
import com.valvator.doctor.presenter.PatientGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PatientManageActivity extends CommonActivity implements PatientGroupView {
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.patient_recycle)
    RecyclerView patientRecycle;
    @BindView(R.id.et_patient_name)
    EditText etPatientName;
    private PatientListNewAdapter adapter;
    /**
     * Full result from the last patientList call; the adapter never shows this list directly.
     */
    private final List<NewPatientResp> list = new ArrayList<>();
    /**
     * The list the adapter displays; only filterList rebuilds it, always from list.
     */
    private final List<NewPatientResp> filterList = new ArrayList<>();

    PatientGroupPresenter presenter = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_manage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        presenter = new PatientGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        patientTitle.setTitle("患者管理");
        patientTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        patientRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatientListNewAdapter(this, filterList, resp -> HeathRecordActivity.start(this, resp.getChildId()));
        patientRecycle.setAdapter(adapter);
        presenter.getNewPatientList();
        etPatientName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard();
                String searchContent = etPatientName.getText().toString().trim();
                // An empty or blank query leaves the current results as they are; the text watcher
                // below handles a cleared box.
                if (!StringUtil.isEmpty(searchContent)) {
                    filterList(searchContent);
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

        // show the full list again once the search box is cleared
        compositeDisposable.add(RxTextView.textChanges(etPatientName)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchText -> {
                    if (TextUtils.isEmpty(searchText)) {
                        filterList("");
                        hideSoftKeyboard();
                    }
                })
        );
    }

    /**
     * Matches by case-sensitive substring on the real name. An empty query matches every patient
     * because every string contains the empty string: with 5 patients and text "", all 5 are
     * shown.
     */
    private void filterList(String searchContent) {
        filterList.clear();
        for (NewPatientResp resp : list) {
            if (resp.getRealname().contains(searchContent)) {
                filterList.add(resp);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void hideSoftKeyboard() {
        // Returns early if the field is null, as it is after the view bindings are cleared.
        if (etPatientName == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(etPatientName.getWindowToken(), 0);
    }

    @OnClick({R.id.rel_service, R.id.rel_custom})
    public void onViewClicked(View view) {
        // Both group rows share this handler, and the clicked view's id picks which group screen
        // to open.
        switch (view.getId()) {
            case R.id.rel_service:
                PatientGroupActivity.start(this);
                break;
            case R.id.rel_custom:
                CustomGroupActivity.start(this);
                break;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PatientManageActivity.class));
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
        list.clear();
        // A null reply or null data leaves list empty, so no patients are shown.
        if (typeRespBBDPageList != null && typeRespBBDPageList.getData() != null) {
            list.addAll(typeRespBBDPageList.getData());
        }
        // Applies the text now in the search box again, so a reload keeps the user's filter. With
        // "Li" typed, only names containing Li appear after new data arrives.
        filterList(etPatientName == null ? "" : etPatientName.getText().toString().trim());
    }

    @Override
    public void patientType(BBDPageListEntity<PatientTypeResp> typeRespBBDPageList) {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }
}
