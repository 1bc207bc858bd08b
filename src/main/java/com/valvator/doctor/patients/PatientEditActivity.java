/*
 * Edits the doctor's remark about one patient and submits it through RemarkPresenter. The start
 * method packs an id, an existing remark and a type into the intent, and init reads them back and
 * prefills the text box. Submitting rejects text over 200 characters, builds a parameter map keyed
 * by type, escapes the text and shows a loading message. That message is hidden by either
 * saveRecord, which also closes the screen, or error.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.presenter.RemarkPresenter;
import com.valvator.doctor.presenter.RemarkView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

public class PatientEditActivity extends CommonActivity implements RemarkView {

    /**
     * Intent extra keys shared by start and init.
     */
    private static final String ID = "ID";
    private static final String TYPE = "TYPE";
    private static final String REMARK = "REMARK";
    @BindView(R.id.fill_call_title)
    TitleBarLayout fillCallTitle;
    @BindView(R.id.fill_call_edit)
    EditText fillCallEdit;
    /**
     * A patient id or a user id, depending on type.
     */
    private int id = 0;
    private RemarkPresenter presenter = null;
    private Map<String, String> map = null;
    private String remark = null;
    private int type;


    @Override
    protected int getContentView() {
        return R.layout.activity_fill_call;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra(ID, 0);
        remark = getIntent().getStringExtra(REMARK);
        // A missing extra gives -1, which submit treats like any non-zero type and sends as
        // userId.
        type = getIntent().getIntExtra(TYPE, -1);
        fillCallTitle.setTitle("备注");
        fillCallTitle.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        fillCallTitle.setRightText("提交", view -> {
            submit();
        });
        // Prefills only a non-empty remark, so a new note starts blank.
        if (!TextUtils.isEmpty(remark)) {
            fillCallEdit.setText(remark);
        }
        fillCallEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns over 200 characters and does not block input. submit does
                // the hard check.
                if (fillCallEdit.getText().toString().length() > 200) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presenter = new RemarkPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    /**
     * The id, remark and type are read back in init under the same keys.
     */
    public static final void start(Context context, int id, String remark, int type) {
        Intent intent = new Intent(context, PatientEditActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        intent.putExtra(REMARK, remark);
        context.startActivity(intent);
    }

    private void submit() {
        // A hard limit: over 200 characters, nothing is sent and the loading message is never
        // shown.
        if (fillCallEdit.getText().toString().length() > 200) {
            SystemToast.makeTextShow("请控制在200字内");
            return;
        }
        // The map is reused across submits, and clear drops the previous key so that only one of
        // patientId or userId is sent.
        if (map == null) {
            map = new HashMap<>();
        }
        map.clear();
        if (type == 0) {
            map.put("patientId", id + "");
        } else {
            map.put("userId", id + "");
        }
        // % is replaced before +, because the reverse order would turn the %2B just inserted into
        // %252B. For example, a+b% becomes a%2Bb%25.
        map.put("doctorRemark", fillCallEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));
        presenter.saveRemark(map);
        // Shown after the request is issued; saveRecord or error hides it.
        showLoadingMsg("提交中。。。");
    }


    @Override
    public void saveRecord(Object result) {
        hideLoadingMsg();
        finish();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(RemarkView presenter) {

    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
        // Hides the loading message and keeps the screen open, so the text can be submitted again.
        hideLoadingMsg();
    }
}
