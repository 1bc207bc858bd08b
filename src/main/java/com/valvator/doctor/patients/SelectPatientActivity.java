/*
 * Shows a patient list with a check mark on each patient and saves the checked set to a label,
 * either creating a new label by name or editing an existing one by id. init() reads the mode from
 * the intent and asks the presenter for the list. The presenter answers through the
 * CustomGroupView callbacks patientList, saveLabelPatient and error. list holds every patient
 * returned, filterList holds those whose name matches the search text, and the adapter shows
 * filterList. Both lists share the same item objects, so a check made while filtered stays on the
 * item in list.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.event.AddGroupEvent;
import com.valvator.doctor.patients.adapter.SelectPatientAdapter;
import com.valvator.doctor.presenter.CustomGroupPresenter;
import com.valvator.doctor.presenter.CustomGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SelectPatientActivity extends CommonActivity implements CustomGroupView {
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.et_patient_name)
    EditText etPatientName;
    @BindView(R.id.patient_recycle)
    RecyclerView patientRecycle;
    /**
     * -1 when the extra is missing; used for loading and, in edit mode, for saving.
     */
    private int labelId;
    /**
     * true makes the right button create a label named name; false makes it update the label
     * labelId.
     */
    private boolean isAdd;
    private CustomGroupPresenter presenter;
    private final List<NewPatientResp> list = new ArrayList<>();
    private final List<NewPatientResp> filterList = new ArrayList<>();
    private SelectPatientAdapter adapter;
    private String name;

    @Override
    protected int getContentView() {
        return R.layout.activity_select_patient;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        patientTitle.setTitle("选择患者");
        name = getIntent().getStringExtra("name");
        labelId = getIntent().getIntExtra("labelId", -1);
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        presenter = new CustomGroupPresenter(this);
        getLifecycle().addObserver(presenter);

        patientTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        if (isAdd){
            patientTitle.setRightText("添加", v -> {
                HashMap<String, Object> map = new HashMap<>();
                map.put("label",name);
                // Checked ids come from list, not filterList, so patients hidden by the current
                // search are still sent. With isHaveThisLabel 1, 0, 1 on A, B, C, the ids sent are
                // A's and C's.
                map.put("childIdList", Stream.of(list).filter(value -> value.getIsHaveThisLabel() == 1).map(NewPatientResp::getChildId).collect(Collectors.toList()));
                showLoadingMsg("");
                presenter.saveLabelPatient(map);
            });
        }else {
            patientTitle.setRightText("确定", v -> {
                HashMap<String, Object> map = new HashMap<>();
                map.put("labelId", labelId);
                map.put("childIdList", Stream.of(list).filter(value -> value.getIsHaveThisLabel() == 1).map(NewPatientResp::getChildId).collect(Collectors.toList()));
                showLoadingMsg("");
                presenter.saveLabelPatient(map);
            });
        }

        // The search action filters on the trimmed text; blank text is ignored here and handled by
        // the text-change stream below. Returning false leaves the event to default handling.
        etPatientName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard();
                String s = etPatientName.getText().toString().trim();
                if (!StringUtil.isEmpty(s)) {
                    filterList(s);
                }
            }
            return false;
        });

        // Text changes are debounced by 300 ms, and only an empty value acts, restoring the full
        // list; non-empty text filters only through the search action. debounce emits on another
        // scheduler, so observeOn brings the result back to the main thread before the adapter is
        // touched.
        compositeDisposable.add(
                RxTextView.textChanges(etPatientName)
                        .debounce(300, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(sequence -> {
                            if (TextUtils.isEmpty(sequence)) {
                                filterList("");
                                hideSoftKeyboard();
                            }
                        })
        );

        patientRecycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectPatientAdapter(this, filterList, new SelectPatientAdapter.OnClickListener() {
            @Override
            public void onItemClick(NewPatientResp item) {
                HeathRecordActivity.start(SelectPatientActivity.this,item.getChildId());
            }

            @Override
            public void onCheckClick(NewPatientResp item) {
                // Flips 0 and 1 and leaves any other value as is. The item object is shared with
                // list, so the change reaches the save request.
                if (item.getIsHaveThisLabel() == 0){
                    item.setIsHaveThisLabel(1);
                }else if (item.getIsHaveThisLabel() == 1){
                    item.setIsHaveThisLabel(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        patientRecycle.setAdapter(adapter);
        showLoadingMsg("");
        presenter.getNewPatientList(labelId);
    }

    /**
     * Case-sensitive substring match on the real name; an empty s keeps every item, since
     * contains("") is true for any string.
     */
    private void filterList(String s) {
        filterList.clear();
        for (NewPatientResp item : list) {
            if (item.getRealname().contains(s)) {
                filterList.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void hideSoftKeyboard() {
        // Returns quietly if the view is unbound or no input method service is available.
        if (etPatientName == null) {
            return;
        }
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(etPatientName.getWindowToken(), 0);
    }

    public static void start(Context context, boolean isAdd, String name, int labelId) {
        Intent intent = new Intent(context, SelectPatientActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("labelId", labelId);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * These presenter loading hooks do nothing; this screen shows and hides its own loading
     * message around each request.
     */
    @Override
    public void showLoading(String s) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void patientList(BBDPageListEntity<NewPatientResp> data) {
        hideLoadingMsg();
        list.clear();
        // A null page or null data leaves list empty instead of failing.
        if (data != null && data.getData() != null) {
            list.addAll(data.getData());
        }
        // Reapplies the current search text so a reload keeps the filter that is showing.
        filterList(etPatientName.getText().toString().trim());
    }

    @Override
    public void labelPatientList(BBDPageListEntity<NewPatientResp> data) {
    }

    @Override
    public void labelsList(BBDPageListEntity<LableResp> data) {

    }

    @Override
    public void labelDelete(Object o) {

    }

    @Override
    public void labelSave(Object o) {

    }

    @Override
    public void saveLabelPatient(Object o) {
        // The toast wording depends on the mode, and AddGroupEvent tells EventBus subscribers
        // about the change before the screen closes.
        hideLoadingMsg();
        SystemToast.makeTextShow(isAdd ? "标签创建成功" : "编辑成功");
        EventBus.getDefault().post(new AddGroupEvent());
        finish();
    }

    @Override
    public void error(String e) {
        // On error the screen stays open with its checks kept, so saving can be tried again.
        hideLoadingMsg();
        SystemToast.makeTextShow(e);
    }

    @Override
    public void setPresenter(CustomGroupView presenter) {

    }
}
