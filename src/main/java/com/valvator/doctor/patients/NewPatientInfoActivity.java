/*
 * Shows one patient's record. It reads the patient id passed in by start and requests that
 * patient's health record from the server with a signed, timestamped call. It then copies the
 * returned fields into text views. The views are bound by NewPatientInfoActivity_ViewBinding, so
 * init relies on them being set before it runs.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PatientDataResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;

public class NewPatientInfoActivity extends CommonActivity {
    @BindView(R.id.recycle_title)
    TitleBarLayout recycleTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_medical_history)
    TextView tvMedicalHistory;
    @BindView(R.id.tv_allergy_food)
    TextView tvAllergyFood;
    @BindView(R.id.tv_allergy_medicine)
    TextView tvAllergyMedicine;
    /**
     * Patient id read from the "USER" extra, 0 when the extra is absent.
     */
    private int userId;

    @Override
    protected int getContentView() {
        return R.layout.activity_health_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recycleTitle.setTitle("患者档案");
        recycleTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        userId = getIntent().getIntExtra("USER", 0);

        // The signature is derived from this timestamp and both are sent together, so they must
        // come from the same value.
        long time_temp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time_temp);
        HashMap<String, Object> hashMap = new HashMap<>();
        // The request body carries only the patient id.
        hashMap.put("id", userId);
        NewAppService.getInstance().childHealthRecords(sign, time_temp, hashMap).subscribe(new ApiSubscriber<PatientDataResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(PatientDataResp patientDataResp) {
                tvName.setText(patientDataResp.getRealname());
                // A gender of "1" selects the first label, and any other value selects the second.
                if (patientDataResp.getGender().equals("1")) {
                    tvSex.setText("男");
                } else {
                    tvSex.setText("女");
                }
                tvAge.setText(patientDataResp.getAge());
                tvWeight.setText(patientDataResp.getWeight());
                tvMedicalHistory.setText(patientDataResp.getMedicalHistory());
                tvAllergyFood.setText(patientDataResp.getAllergyFoodHistory());
                tvAllergyMedicine.setText(patientDataResp.getAllergyMedicineHistory());
            }
        });
    }

    /**
     * Opens the screen for a patient id, stored under the same "USER" key that init reads.
     */
    public static void start(Context mContext, int id) {
        Intent intent = new Intent(mContext, NewPatientInfoActivity.class);
        intent.putExtra("USER", id);
        mContext.startActivity(intent);
    }
}
