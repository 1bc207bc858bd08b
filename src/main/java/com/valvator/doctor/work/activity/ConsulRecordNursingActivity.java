/*
 * Collects a free-text consultation opinion of up to 500 characters, with no symptom or suggestion
 * fields, and submits it through RecordPresenter. start puts display text and an earlier record
 * into intent extras, and init reads them back. The title bar's submit action validates the text
 * and sends a map through presenter.saveRecord. The presenter answers via saveRecord, which posts
 * ConsulEvent and closes the screen, or via error, which shows the message and keeps the form.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.event.ConsulEvent;
import com.valvator.doctor.presenter.RecordPresenter;
import com.valvator.doctor.presenter.RecordView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ConsulRecordNursingActivity extends CommonActivity implements RecordView {
    private static final String SERVICE = "SERVICE";
    private static final String TYPE = "TYPE";
    private static final String ID = "ID";
    private static final String RECORD = "RECORD";
    private static final String INFO = "INFO";
    private static final String TIME = "TIME";

    @BindView(R.id.consul_record_title)
    TitleBarLayout consulRecordTitle;
    @BindView(R.id.consul_record_info)
    TextView consulRecordInfo;
    @BindView(R.id.consul_record_time)
    TextView consulRecordTime;
    @BindView(R.id.consul_record_edit)
    EditText consulRecordEdit;
    @BindView(R.id.consul_record_indicator)
    TextView consulRecordIndicator;

    private int type = 0; // 1 - consultation id, 2 - record id
    private RecordPresenter presenter = null;
    /**
     * Cleared at the start of each submission that passes the length check.
     */
    private Map<String, String> records = null;
    private String id = null;
    private String detailRecord = null;
    /**
     * 1 maps to serviceCode "orderIm" and 0 to "phone"; any other value adds no serviceCode.
     */
    private int service = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_consul_record_nursing;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        consulRecordTitle.setTitle("填写咨询建议");
        setStatusBarColor(getResources().getColor(R.color.translate));
        consulRecordTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        consulRecordTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRecord();
            }
        });
        id = getIntent().getStringExtra(ID);
        // Without a TYPE extra this is 0, and the request then carries no id key.
        type = getIntent().getIntExtra(TYPE, 0);
        service = getIntent().getIntExtra(SERVICE, 0);
        detailRecord = getIntent().getStringExtra(RECORD);
        if(!TextUtils.isEmpty(detailRecord)) {
            consulRecordEdit.setText(detailRecord);
            // When no earlier record is passed, the counter is left untouched until the first
            // edit.
            consulRecordIndicator.setText(String.valueOf(detailRecord.length()) + "/" + "500");
        }
        String retString = null;
        retString = getIntent().getStringExtra(INFO);
        consulRecordInfo.setText(retString);
        retString = getIntent().getStringExtra(TIME);
        consulRecordTime.setText(retString);

        consulRecordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole field after each change. Going over 500 characters only warns
                // here, and submitRecord is what blocks sending.
                String content = consulRecordEdit.getText().toString();
                int len = content.length();
                consulRecordIndicator.setText(String.valueOf(len) + "/" + "500");
                if(len > 500) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registered as a lifecycle observer so the presenter follows this activity's lifecycle.
        presenter = new RecordPresenter(this);
        getLifecycle().addObserver(presenter);
        records = new HashMap<>();
    }

    /**
     * Rejects empty text and text over 500 characters with a toast before touching records. For
     * example, 501 characters never reach the presenter.
     */
    private void submitRecord() {
        String content = consulRecordEdit.getText().toString();
        int len = content.length();
        if(len < 1) {
            SystemToast.makeTextShow("请填写咨询建议");
            return;
        }
        else if(len > 500) {
            SystemToast.makeTextShow("咨询意见超过500字");
            return;
        }

        records.clear();
        // "%" is escaped before "+" so that the "%" in "%2B" is not escaped twice. For example,
        // "a+b%" becomes "a%2Bb%25".
        records.put("detailRecord", consulRecordEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));
        if(service == 1 ) {
            records.put("serviceCode", "orderIm");
        } else if(service == 0) {
            records.put("serviceCode", "phone");
        }
        if(type == 1) {
            // The same id extra fills consultId for type 1 and recorId for type 2.
            records.put("consultId", id);
        }
        if(type == 2) {
            records.put("recorId", id);
        }

        presenter.saveRecord(records);
        // The loading indicator stays up until saveRecord or error hides it.
        showLoadingMsg(null);
    }

    @Override
    public void saveRecord(Object obj) {
        // Hides the loading indicator, posts ConsulEvent for its subscribers, then finishes.
        hideLoadingMsg();
        EventBus.getDefault().post(new ConsulEvent());
        finish();
    }

    @Override
    public void consultationOrderDetail(ImOrderResp detail) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(RecordView presenter) {

    }

    @Override
    public void error(String errorMsg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(errorMsg);
    }

    /**
     * Unlike ConsulRecordActivity.start, takes no symptom or suggestion; serv is stored as the
     * SERVICE extra.
     */
    public static final void start(Context context, String info, String time, int type, String id, String record, int serv) {
        Intent intent = new Intent(context, ConsulRecordNursingActivity.class);

        intent.putExtra(INFO, info);
        intent.putExtra(TIME, time);

        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(SERVICE, serv);
        intent.putExtra(RECORD, record);

        context.startActivity(intent);
    }
}
