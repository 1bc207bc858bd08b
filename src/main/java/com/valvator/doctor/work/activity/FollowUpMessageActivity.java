/*
 * Lets the user write a follow-up text message for one order and submit it. init reads the display
 * text and order id from the starting intent, and the title bar's right action runs sendMessage.
 * sendMessage rejects empty input, shows a loading indicator, fills the shared map and calls
 * upData. upData signs the request with a timestamp and posts the map through AppService; either
 * callback hides the indicator, and success also closes the screen.
 */
package com.valvator.doctor.work.activity;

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
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 随访短信
 */
public class FollowUpMessageActivity extends CommonActivity {
    /**
     * Extra keys shared with start(), which writes the values that init reads back.
     */
    private static final String INFO = "INFO";
    private static final String ID = "ID";
    @BindView(R.id.follow_up_message_title)
    TitleBarLayout followUpMessageTitle;
    @BindView(R.id.follow_up_message_info)
    TextView followUpMessageInfo;
    @BindView(R.id.follow_up_message_content)
    EditText followUpMessageContent;
    /**
     * Order id from the intent, sent as shopOrderId.
     */
    String id;
    /**
     * Created on first send and reused; it is cleared before each fill so no key from an earlier
     * attempt is left behind.
     */
    Map<String, Object> map;

    @Override
    protected int getContentView() {
        return R.layout.activity_follow_up_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        followUpMessageTitle.setTitle("发送消息");
        followUpMessageTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FollowUpMessageActivity.this.finish();
            }
        });
        followUpMessageTitle.setRightText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        String info = getIntent().getStringExtra(INFO);
        id = getIntent().getStringExtra(ID);
        followUpMessageInfo.setText(info);
    }

    private void sendMessage() {

        // Only an empty string is rejected; whitespace-only text passes, since TextUtils.isEmpty
        // checks length.
        if(TextUtils.isEmpty(followUpMessageContent.getText().toString())){
            SystemToast.makeTextShow("你还没有输入随访短信内容");
            return;
        }

        // The indicator is hidden only in upData's callbacks, so every path after this must reach
        // them.
        showLoadingMsg("");


        if(map == null){
            map = new HashMap<String,Object>();
        }
        map.clear();
        map.put("shopOrderId",id);
        // Every "%" is replaced by "%25" and every "+" by "%2B", nothing else is escaped; for
        // example, "50%" is sent as "50%25".
        map.put("smsContent",followUpMessageContent.getText().toString().replace("%","%25").replace("+","%2B"));
        upData();
    }


    /**
     * 提交随访短信
     */
    private void upData() {
        // The sign is derived from the same ts that is sent alongside it, so both must come from
        // this one timestamp.
        long ts = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(ts);
        AppService.getInstance().smsFollow(sign,ts, map).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On error the screen stays open with the text intact, so the user can send again.
                FollowUpMessageActivity.this.hideLoadingMsg();
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object o) {
                FollowUpMessageActivity.this.hideLoadingMsg();
                SystemToast.makeTextShow("发送成功");
                // When the list screen is shown again, its onResume reloads the messages, so the
                // new one can appear there.
                FollowUpMessageActivity.this.finish();
            }
        });
    }


    /**
     * info is shown above the editor; id becomes shopOrderId.
     */
    public static final void start(Context context, String info, String id) {
        Intent starter = new Intent(context, FollowUpMessageActivity.class);
        starter.putExtra(INFO, info);
        starter.putExtra(ID, id);
        context.startActivity(starter);
    }
}
