/*
 * Serves two modes chosen by the isAdd extra: naming a new group, which moves on to patient
 * selection, or renaming an existing label, which saves through the presenter. Each onResume
 * reloads the existing labels into list, and both modes check the name against that list and
 * reject it if it is empty or already used. Presenter results return through the CustomGroupView
 * callbacks. A successful rename posts an UpdateGroupNameEvent and closes the screen, and an
 * incoming AddGroupEvent also closes it.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.event.AddGroupEvent;
import com.valvator.doctor.event.UpdateGroupNameEvent;
import com.valvator.doctor.presenter.CustomGroupPresenter;
import com.valvator.doctor.presenter.CustomGroupView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//添加分组
public class AddGroupActivity extends CommonActivity implements CustomGroupView {
    @BindView(R.id.patient_title)
    TitleBarLayout patientTitle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.lin_clear)
    LinearLayout lin_clear;
    CustomGroupPresenter presenter;
    /**
     * Set once from the intent in init; it is false when the extra is absent, which selects rename
     * mode.
     */
    private boolean isAdd = false;
    /**
     * The label being renamed; when it is null, the save button does nothing after validation.
     */
    private LableResp lableResp;
    /**
     * Names already in use, refilled by labelsList; the list is empty until the first response
     * arrives, so checks made earlier find no duplicate.
     */
    private final List<LableResp> list = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        lin_clear.setVisibility(View.GONE);
        presenter = new CustomGroupPresenter(this);
        getLifecycle().addObserver(presenter);
        lableResp = (LableResp) getIntent().getSerializableExtra("lableResp");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        patientTitle.setTitle(isAdd ? "添加分组" : "修改分组名称");
        if (!isAdd && lableResp != null) {
            et_name.setText(lableResp.getLabel());
        }
        patientTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        if (isAdd) {
            patientTitle.setRightText("下一步", v -> {
                // Input is trimmed, so a name made only of spaces counts as empty.
                String label = et_name.getText().toString().trim();
                if (StringUtil.isEmpty(label)) {
                    SystemToast.makeTextShow("请输入分组名称");
                    return;
                }
                if (containsName(label)) {
                    SystemToast.makeTextShow("当前标签已存在，请勿重复创建");
                    return;
                }
                // This screen stays open and is closed later when an AddGroupEvent arrives.
                SelectPatientActivity.start(this, true, label, -1);
            });
        } else {
            patientTitle.setRightText("保存", v -> {
                String label = et_name.getText().toString().trim();
                if (StringUtil.isEmpty(label)) {
                    SystemToast.makeTextShow("请输入分组名称");
                    return;
                }
                if (containsName(label)) {
                    SystemToast.makeTextShow("当前标签已存在，请勿重复创建");
                    return;
                }
                if (lableResp != null) {
                    // The loading dialog is hidden again by labelSave on success or by error on
                    // failure.
                    showLoadingMsg("");
                    HashMap<String, Object> params = new HashMap<>();
                    // The request carries the existing label id and the new trimmed name.
                    params.put("id", lableResp.getLabelId());
                    params.put("label", label);
                    presenter.labelSave(params);
                }
            });
        }
        et_name.requestFocus();
        // textChanges also emits the current text when subscribed, so in rename mode the clear
        // button shows at once for the prefilled name; the subscription is held in
        // compositeDisposable.
        compositeDisposable.add(RxTextView.textChanges(et_name)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> {
                    lin_clear.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                }));
        lin_clear.setOnClickListener(v -> {
            et_name.setText("");
        });
    }

    public static void start(Context context, boolean isAdd, LableResp lableResp) {
        Intent intent = new Intent(context, AddGroupActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("lableResp", lableResp);
        context.startActivity(intent);
    }

    /**
     * Uses an exact, case-sensitive comparison against every loaded label.
     */
    private boolean containsName(String name) {
        for (LableResp lableResp : list) {
            if (lableResp.getLabel().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the duplicate check after returning from patient
        // selection.
        presenter.getLabelsList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void classEventBus(AddGroupEvent event) {
        finish();
    }

    @Override
    public void labelsList(BBDPageListEntity<LableResp> data) {
        list.clear();
        if (data != null && data.getData() != null) {
            list.addAll(data.getData());
        }
    }

    @Override
    public void labelDelete(Object data) {

    }

    @Override
    public void labelPatientList(BBDPageListEntity<NewPatientResp> data) {

    }

    @Override
    public void saveLabelPatient(Object data) {

    }

    @Override
    public void labelSave(Object data) {
        hideLoadingMsg();
        // The event carries the text still in the field, which matches the saved name as long as
        // the field was not changed while the request ran.
        String label = et_name.getText().toString().trim();
        UpdateGroupNameEvent event = new UpdateGroupNameEvent(label);
        EventBus.getDefault().post(event);
        SystemToast.makeTextShow("标签名修改成功");
        finish();
    }

    @Override
    public void patientList(BBDPageListEntity<NewPatientResp> data) {

    }

    @Override
    public void error(String msg) {
        // Any presenter error clears the loading dialog and shows the message as a toast.
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(CustomGroupView view) {

    }
}
