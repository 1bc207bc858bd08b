/*
 * Shows the details of one consultation record. start passes a PatientDetailsResp as a JSON
 * string, and init decodes it with Gson and sets the title bar with a back button that finishes
 * the activity. initView then copies the symptom, the suggestion and the detail record into three
 * text views.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PatientDetailsResp;
import com.valvator.doctor.widght.TitleBarLayout;

public class PhoneDetailsActivity extends CommonActivity {
    private static final String INFO = "INFO";
    @BindView(R.id.phone_detail_title)
    TitleBarLayout phoneDetailTitle;
    @BindView(R.id.phone_detail_symptom)
    TextView phoneDetailSymptom;
    @BindView(R.id.phone_detail_suggest)
    TextView phoneDetailSuggest;
    @BindView(R.id.phone_detail_record)
    TextView phoneDetailRecord;
    /**
     * Decoded in init and read only by initView, so init must set it before calling initView.
     */
    private PatientDetailsResp resp = null;

    public static final void start(Context context, String info) {
        Intent intent = new Intent(context, PhoneDetailsActivity.class);
        intent.putExtra(INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String info = getIntent().getStringExtra(INFO);
        Gson gson = new Gson();
        resp = gson.fromJson(info, PatientDetailsResp.class);
        phoneDetailTitle.setTitle("咨询详情");
        phoneDetailTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        // Any exception here, such as resp being null when the extra could not be decoded, is
        // swallowed, and the text views keep their layout contents.
        try {
            phoneDetailSymptom.setText(resp.getSymptom());
            phoneDetailSuggest.setText(resp.getSuggest());
            phoneDetailRecord.setText(resp.getDetailRecord());
        } catch (Exception err) {

        }
    }
}
