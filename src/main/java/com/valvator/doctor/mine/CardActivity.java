/*
 * Shows the doctor business-card screen on top of CommonActivity. getContentView supplies
 * activity_card, and init sets the title and the back button, which relies on cardTitle already
 * being bound. Tapping card_identify opens one of two certificate screens. onResume and onPause
 * wrap the page in MobclickAgent analytics calls under the page name activity_code_school.
 */
package com.valvator.doctor.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.mine.activity.CertificateActivity;
import com.valvator.doctor.mine.activity.SchoolCertificateActivity;
import com.valvator.doctor.widght.TitleBarLayout;
import com.umeng.analytics.MobclickAgent;

public class CardActivity extends CommonActivity {

    @BindView(R.id.card_title)
    TitleBarLayout cardTitle;

    @Override
    protected void init(Bundle savedInstanceState) {
        cardTitle.setTitle("医生名片");
        cardTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.card_identify)
    public void onViewClicked() {
        // Doctor category 8 goes to SchoolCertificateActivity. Every other value goes to
        // CertificateActivity.
        if (App.getDoctorCategory() == 8) {
            SchoolCertificateActivity.start(this);
        } else {
            CertificateActivity.start(this);
        }

    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CardActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_card;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("activity_code_school");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("activity_code_school");
        MobclickAgent.onPause(this);
    }
}
