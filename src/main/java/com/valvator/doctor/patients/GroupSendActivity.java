/*
 * Composes one group message to the patients picked on the previous screen, which arrive as a JSON
 * list in the INFO extra. init decodes the list, builds the recipient count and the comma-joined
 * name line, and collects one SendReq per distinct father id. sendMessage checks the text length
 * and hands a form map to GroupSendPresener, whose reply arrives in multiPushMsg or error. On
 * success the screen closes.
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
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valvator.doctor.App;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.bean.SendReq;
import com.valvator.doctor.presenter.GroupSendPresener;
import com.valvator.doctor.presenter.GroupSendView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSendActivity extends CommonActivity implements GroupSendView{
    @BindView(R.id.group_send_title)
    TitleBarLayout groupSendTitle;
    @BindView(R.id.group_send_num)
    TextView groupSendNum;
    @BindView(R.id.group_send_names)
    TextView groupSendNames;
    @BindView(R.id.group_send_edit)
    EditText groupSendEdit;

    GroupSendPresener presener;

    /**
     * One request per distinct father id, so patients sharing a father id yield a single entry
     * carrying the first such patient's phone.
     */
    private List<SendReq> reqs;

    /**
     * Used only as a set of father ids already seen during deduplication in init.
     */
    Map<String,String> stringMap = new HashMap<>();

    List<ExpandPatientResp.PatientListBean> checkedList;
    /**
     * Comma-joined user names of every checked patient, duplicates kept; sent as the users field.
     */
    private StringBuilder names;

    private static String INFO = "INFO";

    /**
     * Count of checked patients, not of distinct father ids; sent as userNum.
     */
    int userNum = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_group_send;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        groupSendTitle.setTitle("发送消息");
        groupSendTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupSendActivity.this.finish();
            }
        });

        groupSendEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //回车键
                    sendMessage();//发送
                }
                return false;
            }
        });

        groupSendEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only warns: nothing stops typing, and the toast repeats on each change while the
                // trimmed length is 500 or more.
                if (groupSendEdit.getText().toString().trim().length()>=500){
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        presener = new GroupSendPresener(this);
        getLifecycle().addObserver(presener);

        Type type = new TypeToken<List<ExpandPatientResp.PatientListBean>>() {
        }.getType();
        // The list type is captured with a TypeToken so that Gson builds PatientListBean elements;
        // a plain List class would lose the element type.
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();

        checkedList = gson.fromJson(getIntent().getStringExtra(INFO), type);
        userNum = checkedList.size();
        reqs = new ArrayList<>();
        names = new StringBuilder();

        for (int i = 0;i<checkedList.size();i++){
            ExpandPatientResp.PatientListBean entity = checkedList.get(i);
            names.append(entity.getUserName()).append(",");
            //去重
                if (stringMap.get(checkedList.get(i).getFatherId())==null){
                    // A null father id is stored with a null value, so get still returns null and
                    // each such patient adds its own request.
                    stringMap.put(entity.getFatherId(),entity.getFatherId());
                    SendReq req = new SendReq();
                    req.setFatherUserId(entity.getFatherId());
                    req.setPhone(entity.getPhone());
                    reqs.add(req);
                }
        }
        groupSendNum.setText(checkedList.size()+"位收信人：");
        // Drops the trailing comma, e.g. "A,B," becomes "A,B"; with no patients names is empty and
        // delete(-1, 0) throws, so the list must not be empty.
        names.delete(names.length()-1,names.length());
        groupSendNames.setText(names.toString());


    }

    private void sendMessage() {
        // Accepted trimmed lengths run from 11 to 199 characters: 10 characters fail the <=10 test
        // and 200 fail the >=200 test. Empty input fails the first test before trimming.
        if(TextUtils.isEmpty(groupSendEdit.getText().toString()) || groupSendEdit.getText().toString().trim().length()<=10 || groupSendEdit.getText().toString().trim().length()>=200){
            SystemToast.makeTextShow("输入内容字数应在10-200之间(空格除外)");
        }else {
            showLoadingMsg("");
            Map<String,String> map = new HashMap<>();
            // userInfo is the deduplicated SendReq list as JSON, and userNum is sent as text.
            map.put("userInfo",new Gson().toJson(reqs));
            map.put("users",names.toString());
            map.put("userNum",""+userNum);
            // The text is trimmed again, each % becomes %25 and each + %2B. No other character is encoded.
            map.put("data",groupSendEdit.getText().toString().trim().replace("%","%25").replace("+","%2B"));
            map.put("doctorName", App.getUserName());
            presener.multiPushMsg(map);

        }
    }

    public static void start(Context context,String info){
        Intent intent = new Intent(context,GroupSendActivity.class);
        intent.putExtra(INFO,info);
        context.startActivity(intent);
    }
    @Override
    public void multiPushMsg(Object data) {
        hideLoadingMsg();
        SystemToast.makeTextShow("发送成功");
       GroupSendActivity.this.finish();
    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);

    }

    @Override
    public void setPresenter(GroupSendView presenter) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String s) {

    }
}
