/*
 * Shows payment success or failure from a PayResultResp passed as JSON in the "json" extra. init
 * decodes it with Gson. Only payStatus 1 counts as success; any other status, a null parse or an
 * empty extra shows the failure state. The button then either posts PaySuccessEvent and closes, or
 * opens a call dialog.
 */
package com.valvator.doctor.home;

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

public class PayLiveSuccessActivity extends CommonActivity {
    @BindView(R.id.success_title)
    TitleBarLayout successTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.success_btn)
    TextView successBtn;
    /**
     * Starts false, so every path that is not a confirmed success falls through to the failure
     * state.
     */
    private boolean isPaySuccess = false;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("json");
        // Parsing is skipped when the extra is empty, which leaves the failure state.
        if (!StringUtil.isEmpty(json)) {
            PayResultResp payResultResp = new Gson().fromJson(json, PayResultResp.class);
            // E.g. payStatus 1 gives the success icon and text; 0 or any other value gives the
            // failure one.
            if (payResultResp != null && payResultResp.getPayStatus() == 1)
                isPaySuccess = true;
        }
        successTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        ivImage.setImageResource(isPaySuccess ? R.mipmap.ic_wx_success : R.mipmap.ic_error);
        tvMessage.setText(isPaySuccess ? "支付成功" : "支付失败");
        successBtn.setText(isPaySuccess ? "查看详情" : "立即联系客服");
    }

    @OnClick(R.id.success_btn)
    public void onViewClicked() {
        // Success posts PaySuccessEvent so other screens on the bus can react, then closes;
        // failure offers a call instead.
        if (isPaySuccess) {
            EventBus.getDefault().post(new PaySuccessEvent());
            finish();
        } else {
            CallUtils.showCallDialog(this);
        }
    }

    /**
     * The "json" key must match what init reads.
     */
    public static void start(Context context, String json) {
        Intent intent = new Intent(context, PayLiveSuccessActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

}
