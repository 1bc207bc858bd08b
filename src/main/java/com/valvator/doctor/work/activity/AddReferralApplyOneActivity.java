/*
 * First step of a referral form. start packs a diagnose id and the patient's data as a JSON string
 * into the launching Intent. init parses that JSON to prefill the read-only patient fields and the
 * editable phone number. The next button checks the phone, then the address, before it opens step
 * two with the id and both entered values. Receiving an AddReferralEvent closes this screen.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.event.AddReferralEvent;
import com.valvator.doctor.utils.PhoneUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddReferralApplyOneActivity extends CommonActivity {
    @BindView(R.id.referral_title)
    TitleBarLayout referralTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    /**
     * Taken from the Intent extra in init and only passed on to step two. It is null if the
     * launcher did not supply it.
     */
    private String diagnoseId;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_referral_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        referralTitle.setTitle("转诊单");
        // The back icon just finishes this activity. Nothing entered here is saved.
        referralTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());

        Gson gson = new Gson();
        // Gson returns null when the extra is absent, so a launch without patientInfo leaves the
        // fields blank and does not crash.
        ReferralApplyInfo.PatientInfoBean info = gson.fromJson(getIntent().getStringExtra("patientInfo"), ReferralApplyInfo.PatientInfoBean.class);
        diagnoseId = getIntent().getStringExtra("diagnoseId");
        if (info != null) {
            tvName.setText(info.getName());
            tvCardType.setText(info.getIdCardType());
            tvCard.setText(info.getIdCard());
            tvSex.setText(info.getSex());
            tvDate.setText(info.getBirthday());
            // The stored mobile is only a suggestion: it goes into an editable field and is
            // checked again on submit.
            etNumber.setText(info.getMobile());
        }
    }

    /**
     * Bound to the next button only. The switch leaves room for more ids.
     */
    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The phone is checked before the address, so when both are invalid only the phone
                // message is shown.
                if (!PhoneUtils.isPhone(etNumber.getText().toString())) {
                    SystemToast.makeTextShow("请输入正确的联系方式");
                    return;
                }

                if (StringUtil.isEmpty(etAddress.getText().toString())) {
                    SystemToast.makeTextShow("请输入家庭住址");
                    return;
                }
                // Passes the edited values, not the prefilled ones, so any change the user made to
                // the phone number is carried forward.
                AddReferralApplyTwoActivity.start(this, diagnoseId, etNumber.getText().toString(), etAddress.getText().toString());

                break;
        }

    }

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(AddReferralEvent event) {
        finish();
    }

    /**
     * patientInfo must be JSON for ReferralApplyInfo.PatientInfoBean, since init parses it with
     * that class.
     */
    public static void start(Context context, String diagnoseId, String patientInfo) {
        Intent intent = new Intent(context, AddReferralApplyOneActivity.class);
        intent.putExtra("diagnoseId", diagnoseId);
        intent.putExtra("patientInfo", patientInfo);
        context.startActivity(intent);
    }
}
