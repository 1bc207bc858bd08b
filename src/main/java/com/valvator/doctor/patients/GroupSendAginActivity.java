/*
 * Lets the user send one text to a group of users described by a JSON payload. start puts that
 * JSON into the intent under the RESP key. init parses it with Gson into resp, shows its users
 * string, and routes the keyboard Send action to sendMessage. sendMessage packs the users, their
 * info list, its count, the escaped text and the user name into a string map for
 * GroupSendPresener.multiPushMsg. The presenter answers through multiPushMsg on success or error
 * on failure, and init must run first because resp and presener are only set there.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.GroupMessageResp;
import com.valvator.doctor.presenter.GroupSendPresener;
import com.valvator.doctor.presenter.GroupSendView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

public class GroupSendAginActivity extends CommonActivity implements GroupSendView {

    /**
     * Intent extra key written by start and read back in init; both must use the same key for the
     * JSON to arrive.
     */
    private static  String RESP="RESP";

    @BindView(R.id.group_send_title)
    TitleBarLayout groupSendTitle;
    @BindView(R.id.group_send_num)
    TextView groupSendNum;
    @BindView(R.id.group_send_names)
    TextView groupSendNames;
    @BindView(R.id.group_send_edit)
    EditText groupSendEdit;
    GroupSendPresener presener;
    GroupMessageResp resp;
    @Override
    protected void init(Bundle savedInstanceState) {
        groupSendTitle.setTitle("发送消息");
        groupSendTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        groupSendEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND){
                    sendMessage();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling of
                // the action still runs after sendMessage.
                return false;
            }
        });

        resp=new Gson().fromJson(getIntent().getStringExtra(RESP),GroupMessageResp.class);
        groupSendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: the text is not trimmed, and the toast repeats on every change while
                // the length stays at 200 or more.
                if (groupSendEdit.getText().toString().length()>=200){
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presener=new GroupSendPresener(this);
        // Registering the presenter as a lifecycle observer lets it receive this activity's
        // lifecycle events.
        getLifecycle().addObserver(presener);
        groupSendNames.setText(resp.getUsers());

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_group_send;
    }

    private void sendMessage(){
        // TextUtils.isEmpty checks only for null or zero length, so text made only of spaces is
        // still sent.
        if (!TextUtils.isEmpty(groupSendEdit.getText().toString())){
            // The loading dialog opened here is closed by multiPushMsg or error, whichever the
            // presenter calls.
            showLoadingMsg("");
            Map<String,String> map=new HashMap<>();
            map.put("userInfo",new Gson().toJson(resp.getUserInfo()));
            map.put("users",resp.getUsers());
            // userNum is the size of the userInfo list as a string, so three entries give "3".
            map.put("userNum",resp.getUserInfo().size()+"");
            // Each '%' is replaced by its percent-encoded form "%25", so "50%" is sent as "50%25",
            // and each '+' by "%2B". Other characters are unchanged.
            map.put("data",groupSendEdit.getText().toString().replace("%","%25").replace("+","%2B"));
            map.put("doctorName", App.getUserName());
            presener.multiPushMsg(map);
        }else {
            SystemToast.makeTextShow("请输入群发消息内容");
        }
    }

    public static void start(Context context,String respJson){
        Intent intent=new Intent(context,GroupSendAginActivity.class);
        intent.putExtra(RESP,respJson);
        context.startActivity(intent);
    }

    @Override
    public void multiPushMsg(Object resp) {
        hideLoadingMsg();
        SystemToast.makeTextShow("发送成功");
        finish();
    }

    @Override
    public void error(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }

    /**
     * These view callbacks are left empty; loading is shown and hidden through showLoadingMsg and
     * hideLoadingMsg instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(GroupSendView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }
}
