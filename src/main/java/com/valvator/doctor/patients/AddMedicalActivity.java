/*
 * Lets the user add or edit one medication entry of a given kind and returns it to the caller as
 * JSON. start passes the kind and an optional existing entry. init picks the title, decides
 * whether the drug is chosen from a list or typed in, and prefills the fields from the entry. For
 * list kinds, tapping the drug text loads the choices once through DrugsPresenter, which answers
 * through drugs or error. submit validates the fields, copies them into the shared bean and
 * finishes with result code 885.
 */
package com.valvator.doctor.patients;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.DrugListBean;
import com.valvator.doctor.presenter.DrugsPresenter;
import com.valvator.doctor.presenter.DrugsView;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class AddMedicalActivity extends CommonActivity implements DrugsView {

    private static String TYPE = "TYPE";
    private static String JSON = "JSON";
    private static String POSATION = "POSATION";
    @BindView(R.id.medical_add_title)
    TitleBarLayout medicalAddTitle;
    @BindView(R.id.medical_add_txt)
    TextView medicalAddTxt;
    @BindView(R.id.medical_add_check)
    LinearLayout medicalAddCheck;
    @BindView(R.id.medical_add_fill)
    LinearLayout medicalAddFill;
    @BindView(R.id.medical_add_fill_edit)
    EditText fillEdit;
    @BindView(R.id.medical_add_dose)
    EditText medicalAddDose;
    @BindView(R.id.medical_add_course)
    EditText medicalAddCourse;

    /**
     * Kinds 1 and 2 choose the drug from a list sent by the server. Any other value, including the
     * default 0 when the extra is missing, is treated as typed-in free text by init and submit.
     */
    private int type;// 1 控制 2 缓解 3 其他
    DrugsPresenter presenter;
    BottomSelector selector;
    DrugListBean bean = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_medical_add;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        this.type = getIntent().getIntExtra(TYPE, 0);
        if (type == 1) {
            medicalAddTitle.setTitle("控制药物");
            medicalAddCheck.setVisibility(View.VISIBLE);
            medicalAddFill.setVisibility(View.GONE);
        } else if (type == 2) {
            medicalAddTitle.setTitle("缓解药物");
            medicalAddCheck.setVisibility(View.VISIBLE);
            medicalAddFill.setVisibility(View.GONE);

        } else if (type == 3) {
            medicalAddTitle.setTitle("其他药物");
            medicalAddCheck.setVisibility(View.GONE);
            medicalAddFill.setVisibility(View.VISIBLE);
        }
        medicalAddTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        medicalAddTitle.setRightText("保存", v -> submit());
        String json = getIntent().getStringExtra(JSON);
        if (!TextUtils.isEmpty(json)) {
            bean = new Gson().fromJson(json, DrugListBean.class);
            // An existing entry fills the free-text box for typed-in kinds and the tap-to-choose
            // label for list kinds. Its drug name also stays in bean, so editing a list-kind entry
            // passes validation without choosing the drug again.
            if (type != 1 && type != 2) {
                fillEdit.setText(bean.getDrug());
            } else {
                medicalAddTxt.setText(bean.getDrug());
            }
            medicalAddDose.setText(bean.getDose());
            medicalAddCourse.setText(bean.getTreatment());
        } else {
            // A fresh bean lets submit always write into it. For list kinds its drug stays empty
            // until the selector callback sets it.
            bean = new DrugListBean();
        }

        presenter = new DrugsPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    private void submit() {
        // For list kinds the drug is read from bean, which the selector or the prefilled entry
        // set, so the label text is never checked. For other kinds the typed text is copied in
        // only after it is found non-empty.
        if (type == 1 || type == 2) {
            if (TextUtils.isEmpty(bean.getDrug())) {
                SystemToast.makeTextShow("请选择使用药品");
                return;
            }
        } else {
            if (TextUtils.isEmpty(fillEdit.getText().toString())) {
                SystemToast.makeTextShow("请输入使用药品");
                return;
            }
            bean.setDrug(fillEdit.getText().toString());
        }
        if (TextUtils.isEmpty(medicalAddDose.getText().toString())) {
            SystemToast.makeTextShow("请输入药品使用剂量");
            return;
        }
        if (TextUtils.isEmpty(medicalAddCourse.getText().toString())) {
            SystemToast.makeTextShow("请输入药品使用疗程");
            return;
        }
        bean.setDose(medicalAddDose.getText().toString());
        bean.setTreatment(medicalAddCourse.getText().toString());
        bean.setType(type);
        Intent i = new Intent();
        i.putExtra("MEDICAL", new Gson().toJson(bean));
        setResult(885, i);
        finish();
    }

    /**
     * Index of the last picked drug, so the selector reopens on the previous choice. It stays 0
     * for a prefilled entry.
     */
    private int cur = 0;

    @OnClick({R.id.medical_add_txt})
    public void onViewClicked() {
        // The drug list is fetched only on the first tap. Later taps reuse the selector and its
        // list without reloading.
        if (selector == null) {
            showLoading("");
            presenter.drugs(type);
        } else {
            selector.show(cur);
        }
    }

    @Override
    public void drugs(BBDPageListEntity<String> bean) {
        selector = new BottomSelector(this, bean.getData(), "选择药品");
        selector.setCallBcak((s, pos) -> {
            medicalAddTxt.setText(s);
            // The parameter shadows the field, so this.bean is needed to store the choice in the
            // entry that submit returns.
            this.bean.setDrug(s);
            cur = pos;
        });
        selector.show(cur);
        hideLoadingMsg();
    }

    @Override
    public void error(String s) {
        hideLoadingMsg();
        SystemToast.makeTextShow(s);
    }

    public static void start(Activity context, int type, String json, int rep) {
        Intent i = new Intent(context, AddMedicalActivity.class);
        i.putExtra(TYPE, type);
        i.putExtra(JSON, json);
        context.startActivityForResult(i, rep);
    }


    @Override
    public void setPresenter(DrugsView presenter) {

    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }
}
