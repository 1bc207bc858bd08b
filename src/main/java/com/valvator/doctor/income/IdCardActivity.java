/*
 * Lets the user enter an ID card number and send it to the server. The title bar's right-hand text
 * calls submit. submit rejects empty input and any input IdCardVerification does not accept, then
 * sends the number through AppService.updateDoc with a signed timestamp. On success it posts an
 * IdCardEvent carrying the number and closes the screen. On failure it hides the loading dialog,
 * shows the server's message and stays open.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.event.IdCardEvent;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.IdCardVerification;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IdCardActivity extends CommonActivity {

    @BindView(R.id.name_title)
    TitleBarLayout nameTitle;
    @BindView(R.id.name_tips)
    TextView nameTips;
    @BindView(R.id.info_name)
    EditText infoName;

    @Override
    protected void init(Bundle savedInstanceState) {
        nameTitle.setTitle("身份证号码");
        nameTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Empty text is caught first, so the validator never runs on a blank string; both rejections
     * show the same prompt.
     */
    private void submit() {
        if (TextUtils.isEmpty(infoName.getText().toString())) {
            SystemToast.makeTextShow("请正确输入本人身份证号码");
            return;
        }
        // Starts false, so a ParseException from the validator leaves the number treated as
        // invalid.
        boolean isFlg = false;
        try {
            isFlg = IdCardVerification.IDCardValidate(infoName.getText().toString());
        } catch (ParseException e) {

        }
        if (!isFlg) {
            SystemToast.makeTextShow("请正确输入本人身份证号码");
            return;
        }
        showLoadingMsg("");
        Map<String, Object> map = new HashMap<>();
        map.put("idCard", infoName.getText().toString());
        // The same timestamp is used for the signature and sent with the request, so both come
        // from this one value.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);
        AppService.getInstance().updateDoc(sign, time, map).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException e) {
                hideLoadingMsg();
                SystemToast.makeTextShow(e.getDisplayMessage());
            }

            @Override
            public void onNext(Object info) {
                // The event carries the number in the field to subscribers before the screen
                // closes.
                EventBus.getDefault().post(new IdCardEvent(infoName.getText().toString()));
                hideLoadingMsg();
                finish();
            }
        });
    }

    /**
     * Starts the screen with no extras; nothing is loaded on open.
     */
    public static final void start(Context context) {
        Intent intent = new Intent(context, IdCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_idcard;
    }
}
