/*
 * Shows one visit's medical record for the order id passed to start(). init reads that id from the
 * intent and calls loadData, which signs a request with the current timestamp and asks AppService
 * for the record. On success, onNext fills the diagnosis and advice text views and inflates one
 * row per prescription into diagnosisRecordContent; on a result error a toast shows the server
 * message. Both callbacks end with hideLoadingMsg. The bound view fields are assigned by
 * DiagnosisRecordActivity_ViewBinding.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.quamevik.baselibrary.util.DensityUtil;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.DiagnosisRecordResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

public class DiagnosisRecordActivity extends CommonActivity {
    @BindView(R.id.diagnosis_record_title)
    TitleBarLayout diagnosisRecordTitle;
    @BindView(R.id.diagnosis_record_east)
    TextView diagnosisRecordEast;
    @BindView(R.id.diagnosis_record_west)
    TextView diagnosisRecordWest;
    @BindView(R.id.diagnosis_record_secondary)
    TextView diagnosisRecordSecondary;
    @BindView(R.id.diagnosis_record_content)
    LinearLayout diagnosisRecordContent;
    @BindView(R.id.diagnosis_record_advice)
    TextView diagnosisRecordAdvice;
    /**
     * Created in init and used in onNext to inflate each prescription row.
     */
    LayoutInflater inflater=null;
    /**
     * One params object is built per successful response and shared by every row added in that
     * pass.
     */
    LinearLayout.LayoutParams params=null;
    /**
     * start() writes the order id under this key and init reads it back, so both must use the same
     * key.
     */
    private static final String ID = "ID";
    /**
     * Null when the activity is started without the extra; it is passed to the request as is.
     */
    String orderId;
    @Override
    protected int getContentView() {
        return R.layout.activity_diagnosis_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        diagnosisRecordTitle.setTitle("就诊病历");
        diagnosisRecordTitle.setLeftImage(R.mipmap.ic_back_w,view->finish());
        inflater=LayoutInflater.from(this);
        // getStringExtra returns null if the intent was not built through start().
        orderId = getIntent().getStringExtra(ID);
        loadData();
    }

    private void loadData() {
        // The timestamp and the signature come from the same value, so the sign sent matches the
        // time sent.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().getMedcialRecord(sign, time, orderId).subscribe(new ApiSubscriber<DiagnosisRecordResp>() {
            @Override
            protected void onResultError(ApiException ex) {
                SystemToast.makeTextShow(ex.getDisplayMessage());
                hideLoadingMsg();
            }

            @Override
            public void onNext(DiagnosisRecordResp diagnosisRecordResp) {
                // Any exception while filling the views, such as a null getDiagnose(), is logged
                // and shown as a toast. The screen stays partly filled, and hideLoadingMsg below
                // still runs.
                try {
                    diagnosisRecordEast.setText(diagnosisRecordResp.getDiagnose().getTcmDiagnose());
                    diagnosisRecordWest.setText(diagnosisRecordResp.getDiagnose().getDiagnose());
                    diagnosisRecordSecondary.setText(diagnosisRecordResp.getDiagnose().getSecondaryDiagnose());
                    diagnosisRecordAdvice.setText(diagnosisRecordResp.getSuggestion());
                    // A null or empty prescription list adds no rows and leaves only the text
                    // fields filled.
                    if (diagnosisRecordResp.getPrescriptions() != null && diagnosisRecordResp.getPrescriptions().size() > 0) {
                        // Each row is 218dp tall, converted to pixels, with an 18dp top margin
                        // spacing it from the view above.
                        params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dp2px(218.0F));
                        params.setMargins(0, DensityUtil.dp2px(18.0F),0,0);
                        for (int i = 0; i < diagnosisRecordResp.getPrescriptions().size(); i++) {
                            // The row is inflated without a parent, so its root layout attributes
                            // are not applied; the params set below give it its size.
                            View medical=inflater.inflate(R.layout.item_diagnosis_record_medical,null);
                            TextView medicalName=medical.findViewById(R.id.item_medical_name);
                            TextView medicalSingle=medical.findViewById(R.id.item_medical_single);
                            TextView medicalMethod=medical.findViewById(R.id.item_medical_method);
                            TextView medicalFrequency=medical.findViewById(R.id.item_medical_frequency);
                            TextView medicalDay=medical.findViewById(R.id.item_medical_day);
                            TextView medicalAll=medical.findViewById(R.id.item_medical_all);
                            medicalName.setText(diagnosisRecordResp.getPrescriptions().get(i).getDoctorAdvice());
                            medicalSingle.setText(diagnosisRecordResp.getPrescriptions().get(i).getUnitQuantity());
                            medicalMethod.setText(diagnosisRecordResp.getPrescriptions().get(i).getUsage());
                            medicalFrequency.setText(diagnosisRecordResp.getPrescriptions().get(i).getExecuteFreqency());
                            medicalDay.setText(diagnosisRecordResp.getPrescriptions().get(i).getDays());
                            medicalAll.setText(diagnosisRecordResp.getPrescriptions().get(i).getTotalQuantity());
                            medical.setLayoutParams(params);
                            // Rows are only appended, so a second onNext on the same screen would
                            // add the rows again after the first set.
                            diagnosisRecordContent.addView(medical);
                        }
                    }
                }catch (Exception e){
                    Log.e("onNext: ", e.toString());
                    SystemToast.makeTextShow("病历数据加载失败");
                }
                hideLoadingMsg();
            }
        });
    }

    /**
     * Builds the intent that init expects, with the order id stored under ID.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DiagnosisRecordActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }
}
