/*
 * Collects a consultation record and submits it through RecordPresenter: a main symptom, a home or
 * hospital suggestion, and a free-text opinion of up to 500 characters. start packs display text
 * and any earlier values into intent extras, and init reads them back to prefill the form. Symptom
 * choices come back from RecordOptionActivity as OptionSelect events. Submitting validates the
 * form, fills the shared records map, calls presenter.saveRecord and shows a loading indicator.
 * saveRecord or error then hides the indicator, and on success the screen posts ConsulEvent and
 * closes.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.event.ConsulEvent;
import com.valvator.doctor.event.OptionSelect;
import com.valvator.doctor.presenter.RecordPresenter;
import com.valvator.doctor.presenter.RecordView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsulRecordActivity extends CommonActivity implements RecordView {

    private static final String TYPE = "TYPE";
    private static final String ID = "ID";
    private static final String SUGGEST = "SUGGEST";
    private static final String SYMPTOM = "SYMPTOM";
    private static final String RECORD = "RECORD";
    private static final String INFO = "INFO";
    private static final String TIME = "TIME";
    private static final String SERVICE = "SERVICE";

    @BindView(R.id.consul_record_title)
    TitleBarLayout consulRecordTitle;

    @BindView(R.id.consul_record_info)
    TextView consulRecordInfo;
    @BindView(R.id.consul_record_time)
    TextView consulRecordTime;

    @BindView(R.id.consul_record_option)
    TextView consulRecordOption;
    @BindView(R.id.consul_record_home)
    RadioButton consulRecordHome;
    @BindView(R.id.consul_record_hosp)
    RadioButton consulRecordHosp;
    @BindView(R.id.consul_record_edit)
    EditText consulRecordEdit;
    @BindView(R.id.consul_record_indicator)
    TextView consulRecordIndicator;
    @BindView(R.id.consul_record_other)
    EditText consulRecordOther;

    private int type = 0; // 1 - consultation id, 2 - record id
    private String symptom = null;
    private String suggest = null;

    private RecordPresenter presenter = null;
    /**
     * Reused across submissions and cleared on each submit once the symptom checks pass, so keys
     * from an earlier attempt do not linger.
     */
    private Map<String, String> records = null;

    private String id = null;
    private String detailRecord = null;
    /**
     * Holds the option value from the last OptionSelect event and stays -1 until one arrives. It
     * is passed to RecordOptionActivity.start.
     */
    private int option = -1;
    /**
     * Read from the SERVICE extra: 1 sends serviceCode "orderIm", 0 sends "phone", and any other
     * value sends no serviceCode at all.
     */
    private int service = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_consul_record;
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
        // A missing TYPE yields 0, in which case submitRecord adds neither consultId nor recorId.
        type = getIntent().getIntExtra(TYPE, 0);
        symptom = getIntent().getStringExtra(SYMPTOM);
        if(!TextUtils.isEmpty(symptom)) {
            consulRecordOption.setText(symptom);
        }
        suggest = getIntent().getStringExtra(SUGGEST);
        service = getIntent().getIntExtra(SERVICE, 0);
        // With no suggestion passed in, home is checked. Any non-empty suggestion other than
        // "在家治疗" or "在家观察" checks hospital.
        if(!TextUtils.isEmpty(suggest))  {
            if(suggest.equals("在家治疗") || suggest.equals("在家观察")) {
                consulRecordHome.setChecked(true);
            } else {
                consulRecordHosp.setChecked(true);
            }
        } else {
            consulRecordHome.setChecked(true);
        }
        detailRecord = getIntent().getStringExtra(RECORD);
        if(!TextUtils.isEmpty(detailRecord)) {
            consulRecordEdit.setText(detailRecord);
            // The counter is set here only when a prefilled record exists, and the text watcher
            // keeps it current afterwards. For example, a 42-character record shows "42/500".
            consulRecordIndicator.setText(String.valueOf(detailRecord.length()) + "/" + "500");
        }
        String retString = null;
        retString = getIntent().getStringExtra(INFO);
        consulRecordInfo.setText(retString);
        retString = getIntent().getStringExtra(TIME);
        consulRecordTime.setText(retString);

        consulRecordOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordOptionActivity.start(ConsulRecordActivity.this, option);
            }
        });
        consulRecordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recounts the whole field on every change. Going past 500 only warns here,
                // because submitRecord is what rejects over-long text.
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

        // The presenter observes this activity's lifecycle and reports back through saveRecord or
        // error.
        presenter = new RecordPresenter(this);
        getLifecycle().addObserver(presenter);
        records = new HashMap<>();
    }

    /**
     * Runs on the main thread for each OptionSelect delivered and updates both the label and the
     * symptom that gets sent. The extra text box is shown only for "其它". Choosing anything else
     * hides the box and clears what was typed, so reselecting "其它" starts empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectEventBus(OptionSelect event) {
        consulRecordOption.setText(event.getName());
        symptom = event.getName();
        option = event.getOption();
        if("其它".equals(event.getName())) {
            consulRecordOther.setVisibility(View.VISIBLE);
        } else {
            consulRecordOther.setVisibility(View.GONE);
            consulRecordOther.setText("");
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without sending: a
     * symptom must be chosen, "其它" text must be filled, and the opinion length must be from 1 to
     * 500.
     */
    private void submitRecord() {
        if (TextUtils.isEmpty(symptom)) {
            SystemToast.makeTextShow("请选择主要症状");
            return;
        }
        if(symptom.equals("其它")) {
            String s = consulRecordOther.getText().toString();
            if(TextUtils.isEmpty(s)) {
                SystemToast.makeTextShow("请填写完整");
                return;
            }
        }

        records.clear();
        String content = consulRecordEdit.getText().toString();
        int len = content.length();
        if(len < 1) {
            SystemToast.makeTextShow("请填写咨询意见");
            return;
        }
        else if(len > 500) {
            SystemToast.makeTextShow("咨询意见超过500字");
            return;
        }

        // sentSymptom holds the typed text instead of "其它".
        String sentSymptom = symptom;
        if(symptom.equals("其它")) {
            sentSymptom = consulRecordOther.getText().toString();
        }
        // If neither button is checked, suggest keeps the value passed in the intent.
        if(consulRecordHome.isChecked()) {
            suggest = "在家治疗";
        }
        if(consulRecordHosp.isChecked()){
            suggest = "到医院就诊";
        }

        records.put("symptom", sentSymptom);
        records.put("suggest", suggest);
        // "%" is escaped before "+" so that the "%" inside the added "%2B" is not escaped again.
        // For example, "5%+1" becomes "5%25%2B1".
        records.put("detailRecord", consulRecordEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));
        if(service == 1 ) {
            records.put("serviceCode", "orderIm");
        } else if(service == 0) {
            records.put("serviceCode", "phone");
        }
        if(type == 1) {
            records.put("consultId", id);
        }
        if(type == 2) {
            records.put("recorId", id);
        }

        // The loading indicator is shown after the request is handed off, and saveRecord or error
        // hides it.
        presenter.saveRecord(records);
        showLoadingMsg(null);
    }

    @Override
    public void saveRecord(Object obj) {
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
     * info and time are only displayed. type, id, symptom, suggest and record prefill the form and
     * shape the request, and serv is stored as the SERVICE extra.
     */
    public static final void start(Context context, String info, String time, int type, String id, String symptom, String suggest, String record, int serv) {
        Intent intent = new Intent(context, ConsulRecordActivity.class);

        intent.putExtra(INFO, info);
        intent.putExtra(TIME, time);

        intent.putExtra(TYPE, type);
        intent.putExtra(ID, id);
        intent.putExtra(SYMPTOM, symptom);
        intent.putExtra(SERVICE, serv);
        intent.putExtra(SUGGEST, suggest);
        intent.putExtra(RECORD, record);

        context.startActivity(intent);
    }
}
