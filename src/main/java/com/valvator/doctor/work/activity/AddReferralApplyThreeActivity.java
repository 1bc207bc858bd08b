/*
 * Third step of the referral form: it only sets the title and a back button that finishes the
 * screen, and start opens it with no extras.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

public class AddReferralApplyThreeActivity extends CommonActivity {
    @BindView(R.id.referral_title)
    TitleBarLayout referralTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_referral_three;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        referralTitle.setTitle("转诊单");
        referralTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
    }

    /**
     * Takes no data, unlike the first step, so nothing from the earlier steps reaches this screen
     * through its Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddReferralApplyThreeActivity.class);
        context.startActivity(intent);
    }
}
