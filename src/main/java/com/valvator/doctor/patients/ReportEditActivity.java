/*
 * Lets a doctor write an evaluation of one health report and submit it. start() puts the record id
 * into the launch intent, and init() reads it back, wires the title bar's back and submit actions,
 * and attaches a length warning to the text box. Submitting checks that the text is 10 to 500
 * characters, then shows a confirmation dialog. Only the dialog's positive button calls upData(),
 * which signs and sends the request and closes the screen when it succeeds.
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

import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

public class ReportEditActivity extends CommonActivity {
    @BindView(R.id.fill_call_title)
    TitleBarLayout fillCallTitle;
    @BindView(R.id.fill_call_edit)
    EditText fillCallEdit;

    /**
     * Intent extra key shared by start() and init(); both must use it for the id to arrive.
     */
    private static final String ID = "ID";
    /**
     * Record id read from the intent and sent as answerRecordId; it is null if the activity is
     * launched without the extra.
     */
    private String id;

    private Map<String, String> map = null;
    private String remark = null;
    /**
     * Created on the first confirmation and reused afterwards, so the listener inside refers to
     * this same instance when it dismisses it.
     */
    CommonDialog dialog = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_report;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(ID);
        fillCallTitle.setTitle("健康报告评价");
        fillCallTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fillCallTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Prefills the editor only when remark holds text; a null or empty remark leaves the
        // layout's own content.
        if (!TextUtils.isEmpty(remark)) {
            fillCallEdit.setText(remark);
        }

//给EditText设置输入监听
        fillCallEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns and does not stop typing. It fires on every change while the
                // length is over 500, which submit() rejects.
                if (fillCallEdit.getText().toString().length() > 500) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static final void start(Context context, String id) {
        Intent intent = new Intent(context, ReportEditActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    /**
     * 提交标记
     */
    private void submit() {
        String s = fillCallEdit.getText().toString();
        // Lengths are counted in UTF-16 chars and 10 to 500 inclusive pass: 9 chars shows the
        // minimum toast, 501 the maximum toast, and either returns before any dialog.
        if (s.length() < 10) {
            SystemToast.makeTextShow("点评不少于10个字");
            return;
        }
        if (s.length()>500){
            SystemToast.makeTextShow("点评不大于500个字");
            return;
        }

        // Passing the checks only asks for confirmation; nothing is sent until the dialog's
        // positive button is pressed.
        showSureDialog();
    }

    private void showSureDialog() {

        if (dialog == null) {
            dialog = new CommonDialog(this).setTitle("提交提醒")
                    .setMessage("评价内容提交成功后信息会同步展示给患者且不可编辑").setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // Sends first, then dismisses; the request runs on, and its own
                            // callbacks handle the loading message and closing.
                            upData();
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            dialog.dismiss();
                        }
                    });
        }
        dialog.show();
    }


    private void upData() {
        if (map == null) {
            map = new HashMap<>();
        }
        // The map is reused across submits, so it is cleared to drop values from a previous call.
        map.clear();
        map.put("answerRecordId", id);
        // Escapes % before +, so the %2B added by the second replace is not escaped again: "a+b%"
        // becomes "a+b%25", then "a%2Bb%25". Other characters are sent as typed.
        map.put("content",fillCallEdit.getText().toString().replace("%", "%25").replace("+", "%2B"));

        showLoadingMsg("提交中。。。");
        // The same timestamp goes both to SignUtils to build the sign and into the request, so
        // both must come from this one value.
        long tamp = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(tamp);

        // On success the loading message is hidden and the screen closes; on failure the error's
        // display message is toasted and the screen stays open with the text, so the user can
        // submit again.
        AppService.getInstance()
                .assessment(sign, tamp, map)
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object object) {
                        hideLoadingMsg();
                        finish();
                    }

                    @Override
                    protected void onResultError(ApiException ae) {
                        SystemToast.makeTextShow(ae.getDisplayMessage());
                        hideLoadingMsg();
                    }
                });

    }
}
