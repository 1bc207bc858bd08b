/*
 * Shows the outcome of a course payment from a PayResultResp passed in as JSON by start(). init()
 * parses it and sets isPaySuccess only when payStatus is 1. That one flag chooses the icon, the
 * message, the button label and what the button does. On success the button posts PaySuccessEvent
 * and closes the screen; on failure it opens a call dialog.
 */
package com.valvator.doctor.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.PayResultResp;
import com.valvator.doctor.event.PaySuccessEvent;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends CommonActivity {

    @BindView(R.id.success_title)
    TitleBarLayout successTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.success_btn)
    TextView successBtn;

    /**
     * Stays false when the JSON extra is missing or empty, or when parsing yields null, so those
     * cases all show the failure view.
     */
    private boolean isPaySuccess = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        String json = getIntent().getStringExtra(KEY);
        if (!StringUtil.isEmpty(json)) {
            PayResultResp datas = new Gson().fromJson(json, PayResultResp.class);
            // Any status other than 1, such as 0 or 2, is treated as failure.
            if (datas != null && datas.getPayStatus() == 1) {
                isPaySuccess = true;
            }
        }

        successTitle.setLeftImage(R.mipmap.ic_back, view -> {
            finish();
        });

        // The icon, message and button label all come from the same flag, so they always agree.
        ivImage.setImageResource(isPaySuccess ? R.mipmap.ic_wx_success : R.mipmap.ic_error);
        tvMessage.setText(isPaySuccess ? "购买成功，可以在我的课程中查看" : "支付失败");
        successBtn.setText(isPaySuccess ? "查看课程" : "立即联系客服");


    }

    @OnClick(R.id.success_btn)
    public void onViewClicked() {
        if (isPaySuccess) {
            //支付成功
            EventBus.getDefault().post(new PaySuccessEvent());
            finish();
        } else {
            //支付失败 立即联系客服
            CallUtils.showCallDialog(this);
        }
    }

    /**
     * The static key is shared by start() and init(), which reads it even though it is declared
     * further down.
     */
    private static final String KEY = "json";

    public static void start(Context context, String json) {
        Intent starter = new Intent(context, PaySuccessActivity.class);
        starter.putExtra(KEY, json);
        context.startActivity(starter);
    }
}
