/*
 * Shows a patient's basic record: reads a patient id from the launching intent, requests the
 * record from NewAppService with a timestamp signature, and fills seven bound text views. Name,
 * gender and birth value are copied as returned. Medical history, food allergies and medicine
 * allergies come from one JSON string parsed into BasicsResp, and each is shown as a joined list
 * or as "无". On a request error only a toast appears.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.BasicsResp;
import com.valvator.doctor.bean.PatientBasicsInfo;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;

public class PatientBasicsInfoActivity extends CommonActivity {

    /**
     * Package-private so the binding class in this package can assign them directly; init() reads
     * them, so binding must have run before it.
     */
    @BindView(R.id.recycle_title)
    TitleBarLayout recycleTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_medical_history)
    TextView tvMedicalHistory;
    @BindView(R.id.tv_allergy_food)
    TextView tvAllergyFood;
    @BindView(R.id.tv_allergy_medicine)
    TextView tvAllergyMedicine;

    @Override
    protected int getContentView() {
        return R.layout.activity_patient_basics_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        recycleTitle.setTitle("基础档案");
        recycleTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        // Defaults to 0 when the intent lacks the extra, for example when the activity is not
        // started through start(); the request is then still sent, with id 0.
        int id = getIntent().getIntExtra("USER", 0);
        // The signature is derived from this same timestamp, and both are sent together in the
        // call.
        long temps = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(temps);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        NewAppService.getInstance().getPatientBasicsInfo(sign, temps, map).subscribe(new ApiSubscriber<PatientBasicsInfo>() {
            // On failure only the display message is toasted; the seven text views keep whatever
            // the layout gives them.
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(PatientBasicsInfo patientBasicsInfo) {
                tvName.setText(patientBasicsInfo.getChildName());
                tvSex.setText(patientBasicsInfo.getChildGenderStr());
                tvAge.setText(patientBasicsInfo.getChildBirth());
                // Declared outside the first try so the two later blocks reuse the parsed object.
                // If parsing throws, it stays null, both later blocks fail into their catch, and
                // all three lines read "无".
                BasicsResp basicsResp = null;
                try {
                    // Any exception in one of the three blocks sends only its own line to "无".
                    // Causes include Gson returning null for absent or empty JSON, or a missing
                    // entry.
                    basicsResp = new Gson().fromJson(patientBasicsInfo.getMedicalHistoryJson(), BasicsResp.class);
                    // Only the exact value "是" lists entries; any other value, including one with
                    // surrounding spaces, shows "无".
                    if (basicsResp.getMedical().getValue().equals("是")) {
                        StringBuilder builder = new StringBuilder();
                        // "、" is placed only between entries: for [A, B, C], i < size - 1 holds
                        // for i = 0 and 1, giving "A、B、C". An empty list with "是" yields empty
                        // text, not "无".
                        for (int i = 0; i < basicsResp.getMedicalHistory().size(); i++) {
                            builder.append(basicsResp.getMedicalHistory().get(i));
                            if (i < basicsResp.getMedicalHistory().size() - 1) {
                                builder.append("、");
                            }
                        }
                        tvMedicalHistory.setText(builder.toString());
                    } else {
                        tvMedicalHistory.setText("无");
                    }
                } catch (Exception e) {
                    tvMedicalHistory.setText("无");
                }
                try {
                    // Same rule as the medical history block, applied to the food allergy flag and
                    // its list.
                    if (basicsResp.getAllergyFood().getValue().equals("是")) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < basicsResp.getAllergyFoodHistory().size(); i++) {
                            builder.append(basicsResp.getAllergyFoodHistory().get(i));
                            if (i < basicsResp.getAllergyFoodHistory().size() - 1) {
                                builder.append("、");
                            }
                        }
                        tvAllergyFood.setText(builder.toString());
                    } else {
                        tvAllergyFood.setText("无");
                    }
                } catch (Exception e) {
                    tvAllergyFood.setText("无");
                }
                try {
                    // Same rule again for the medicine allergy flag and its list.
                    if (basicsResp.getAllergyMedicine().getValue().equals("是")) {
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < basicsResp.getAllergyMedicineHistory().size(); i++) {
                            builder.append(basicsResp.getAllergyMedicineHistory().get(i));
                            if (i < basicsResp.getAllergyMedicineHistory().size() - 1) {
                                builder.append("、");
                            }
                        }
                        tvAllergyMedicine.setText(builder.toString());

                    } else {
                        tvAllergyMedicine.setText("无");
                    }
                } catch (Exception e) {
                    tvAllergyMedicine.setText("无");
                }


            }
        });
    }

    /**
     * Callers pass the patient id here; the "USER" key must match the one init() reads.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, PatientBasicsInfoActivity.class);
        intent.putExtra("USER", id);
        context.startActivity(intent);
    }
}
