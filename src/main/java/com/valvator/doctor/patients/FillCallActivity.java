/*
 * Edits and submits the follow-up note for one record, which is identified by the ID extra and
 * optionally prefilled from the REMARK extra. init wires up the title bar, the editor and a
 * FillCallPresenter that is registered as a lifecycle observer. Submitting sends objectId and
 * doctorRemark through presenter.updateRemark. The presenter answers through updateRemark on
 * success or error on failure. When a note was passed in, submission first goes through an
 * overwrite confirmation dialog, and leaving with non-blank text goes through a discard
 * confirmation.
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
import com.valvator.doctor.presenter.FillCallPresenter;
import com.valvator.doctor.presenter.FillCallView;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

public class FillCallActivity extends CommonActivity implements FillCallView {

    /**
     * Holds the request parameters for updateRemark. Both submit paths share it, and it is cleared
     * before each fill so no key from an earlier attempt is sent.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Holds the note passed in at launch. A non-empty value means an existing note is being
     * replaced, which sends the submit button through submit() and its confirmation.
     */
    private String remark;
    private String id;
    @BindView(R.id.fill_call_title)
    TitleBarLayout fillCallTitle;
    @BindView(R.id.fill_call_edit)
    EditText fillCallEdit;
    FillCallPresenter presenter;
    CommonDialog exitDilog;
    CommonDialog changeDialog;
    static final String REMARK = "REMARK";
    static final String ID = "ID";

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras come from start(); a null or empty remark leaves the editor blank.
        remark = getIntent().getStringExtra(REMARK);
        if (!TextUtils.isEmpty(remark))
            fillCallEdit.setText(remark);
        id = getIntent().getStringExtra(ID);
        presenter = new FillCallPresenter(this);
        // Registering the presenter lets it follow this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
        fillCallTitle.setTitle("随访记录");
        fillCallTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only blank text (after trim) leaves without asking. A prefilled note counts as
                // non-blank, so backing out of an edit always prompts.
                if (TextUtils.isEmpty(fillCallEdit.getText().toString().trim())) {
                    finish();
                } else {
                    showExit();
                }

            }
        });
        fillCallEdit.setHint("请输入本次随访后记录");
        fillCallEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast on each change once the text reaches 2000 characters; for example,
                // typing the 2001st character shows it again. The input itself is not limited
                // here.
                if (fillCallEdit.getText().toString().length() >= 2000) {
                    SystemToast.makeTextShow("输入字符个数超出限制");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        fillCallTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch depends on whether a note was passed in, not on whether the text
                // changed.
                if (!TextUtils.isEmpty(remark)) {
                    submit();
                } else {
                    if (TextUtils.isEmpty(fillCallEdit.getText().toString().trim())) {
                        SystemToast.makeTextShow("提交内容不能为空");
                    } else {
                        // The loading message stays up until updateRemark or error hides it.
                        showLoadingMsg("");
                        map.clear();
                        map.put("objectId", id);
                        // Each '%' is sent as "%25" and each '+' as "%2B", so "50%" becomes "50%25".
                        // The rest is the trimmed text as typed.
                        map.put("doctorRemark", fillCallEdit.getText().toString().trim().replace("%", "%25").replace("+", "%2B"));
                        presenter.updateRemark(map);
                    }

                }
            }
        });
    }


    private void showExit() {
        // Created on first use and then reused; onDestroy drops the reference.
        if (exitDilog == null) {
            exitDilog = new CommonDialog(FillCallActivity.this);
            exitDilog.setTitle("取消提醒").setMessage("随访记录内容已发生改变，是否取消本次修改？")
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                            exitDilog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            exitDilog.dismiss();
                        }
                    });
        }
        exitDilog.show();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void setPresenter(FillCallView presenter) {

    }

    /**
     * Guards the replace path: blank text is refused with a toast, and otherwise the user must
     * confirm before the request is built.
     */
    private void submit() {
        if (TextUtils.isEmpty(fillCallEdit.getText().toString().trim())) {
            SystemToast.makeTextShow("提交内容不能为空");
        } else {
            if (changeDialog == null) {
                changeDialog = new CommonDialog(FillCallActivity.this);
                changeDialog.setTitle("修改提醒").setMessage("随访记录内容已发生改变，提交成功后新纪录将覆盖原有记录")
                        .setOnClickBottomListener(new OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                if (!TextUtils.isEmpty(fillCallEdit.getText().toString())) {
                                    showLoadingMsg("");
                                    map.clear();
                                    map.put("objectId", id);
                                    // Trimmed and escaped exactly as in the first-time submit
                                    // path, so both paths send the same form.
                                    map.put("doctorRemark", fillCallEdit.getText().toString().trim().replace("%", "%25").replace("+", "%2B"));
                                    presenter.updateRemark(map);
                                }
                                changeDialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                changeDialog.dismiss();
                            }
                        });
            }
            changeDialog.show();
        }

    }


    @Override
    public void hideLoading() {

    }

    /**
     * Launch helper: remark may be null or empty for a first note, and id becomes the objectId
     * sent on submit.
     */
    public static void start(Context mcontext, String remark, String id) {
        Intent intent = new Intent(mcontext, FillCallActivity.class);
        intent.putExtra(REMARK, remark);
        intent.putExtra(ID, id);
        mcontext.startActivity(intent);
    }

    @Override
    public void updateRemark(Object data) {
        // Success closes the screen. error only hides the loading message and keeps the text, so
        // the user can submit again.
        hideLoadingMsg();
        finish();
    }

    @Override
    public void error(String message) {
        hideLoadingMsg();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_followup_edit;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialogs hold this activity, so their references are dropped when it is destroyed.
        exitDilog = null;
        changeDialog = null;
    }
}
