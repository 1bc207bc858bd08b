/*
 * Lets the doctor set a patient filter made of an age range and a gender, and hands it back
 * through EventBus. start() passes the current filter as JSON, and init() parses it to prefill the
 * fields. Reset posts an empty ScreeningEvent and submit posts one built from the fields. Both
 * then finish, so the result reaches whatever subscribes to ScreeningEvent on the default bus.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.event.ScreeningEvent;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;

public class ScreeningPatientsActivity extends CommonActivity {


    @BindView(R.id.screening_patient_title)
    TitleBarLayout screeningPatientTitle;
    @BindView(R.id.screening_patient_min)
    EditText screeningPatientMin;
    @BindView(R.id.screening_patient_max)
    EditText screeningPatientMax;
    @BindView(R.id.screening_patient_boy)
    RadioButton screeningPatientBoy;
    @BindView(R.id.screening_patient_girl)
    RadioButton screeningPatientGirl;
    @BindView(R.id.screening_patient_all)
    RadioButton screeningPatientAll;

    /**
     * Intent extra key for the JSON form of the current ScreeningEvent; start() and init() share
     * it.
     */
    private static final String INFO = "INFO";

    @Override
    protected int getContentView() {
        return R.layout.activity_screening_patients;
    }

    /**
     * Stays null when no filter was passed, and then every field keeps its layout default.
     */
    ScreeningEvent screeningEvent = null;

    @Override
    protected void init(Bundle savedInstanceState) {
        screeningPatientTitle.setTitle("筛选患者");
        screeningPatientTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String info = getIntent().getStringExtra(INFO);
        if (!TextUtils.isEmpty(info)) {
            // Parsed only when the extra has text; Gson fills ScreeningEvent from the JSON fields.
            screeningEvent = new Gson().fromJson(info, ScreeningEvent.class);
        }
        if (screeningEvent != null) {
            if (!TextUtils.isEmpty(screeningEvent.getMax())) {
                screeningPatientMax.setText(screeningEvent.getMax());
            }
            if (!TextUtils.isEmpty(screeningEvent.getMin())) {
                screeningPatientMin.setText(screeningEvent.getMin());
            }
            // Gender 1 checks the boy button and 2 the girl button; null or any other value checks
            // neither here, leaving the layout's choice.
            if (screeningEvent.getGender() != null) {
                if (screeningEvent.getGender() == 1) {
                    screeningPatientBoy.setChecked(true);
                } else if (screeningEvent.getGender() == 2) {
                    screeningPatientGirl.setChecked(true);
                }
            }
        }


    }

    public static final void start(Context context, String info) {
        Intent intent = new Intent(context, ScreeningPatientsActivity.class);
        intent.putExtra(INFO, info);
        context.startActivity(intent);
    }

    @OnClick({R.id.screening_patient_reset, R.id.screening_patient_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.screening_patient_reset:
                reset();
                break;
            case R.id.screening_patient_submit:
                submit();
                break;
        }
    }

    private void reset() {
        // A new event with nothing set is posted as the reset result.
        ScreeningEvent bean = new ScreeningEvent();
        EventBus.getDefault().post(bean);
        finish();
    }

    private void submit() {
        ScreeningEvent bean = new ScreeningEvent();

        // Rejects the case where exactly one of the two age fields is filled; both empty or both
        // filled pass. An empty field sets no bound on the event.
        if ((TextUtils.isEmpty(screeningPatientMin.getText().toString()) && !TextUtils.isEmpty(screeningPatientMax.getText().toString())) ||
                (TextUtils.isEmpty(screeningPatientMax.getText().toString()) && !TextUtils.isEmpty(screeningPatientMin.getText().toString()))) {
            SystemToast.makeTextShow("请完整填写年龄区间");
            return;
        }
        if (!TextUtils.isEmpty(screeningPatientMin.getText().toString())) {
            bean.setMin(screeningPatientMin.getText().toString());
        }
        if (!TextUtils.isEmpty(screeningPatientMax.getText().toString())) {
            bean.setMax(screeningPatientMax.getText().toString());
        }
        if (!TextUtils.isEmpty(screeningPatientMin.getText().toString()) && !TextUtils.isEmpty(screeningPatientMax.getText().toString())) {
            // When both bounds are present and reversed they are swapped, so min "60" and max "20"
            // are posted as min "20" and max "60"; equal values stay as they are. The comparison
            // needs both fields to hold whole-number text.
            if (Integer.parseInt(screeningPatientMin.getText().toString()) > Integer.parseInt(screeningPatientMax.getText().toString())) {
                bean.setMin(screeningPatientMax.getText().toString());
                bean.setMax(screeningPatientMin.getText().toString());
            }
        }
        // Girl wins if checked, then boy; with neither checked (the all option) gender is null.
        if (screeningPatientGirl.isChecked()) {
            bean.setGender(2);
        } else if (screeningPatientBoy.isChecked()) {
            bean.setGender(1);
        } else {
            bean.setGender(null);
        }

        EventBus.getDefault().post(bean);
        finish();
    }
}
