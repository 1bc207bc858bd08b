/*
 * Shows one student's details, which arrive as two JSON strings in the launching Intent. start()
 * puts a student JSON and a class JSON into the extras. init() parses them with Gson into
 * MailChildResp and MailGroupResp and fills the text views. Tapping the call view opens a confirm
 * dialog. Confirming places the call and starts a 30-second countdown that disables the call view
 * and shows the seconds left. The countdown re-enables the view when it ends, and onDestroy stops
 * it. The title's "编辑" action hands the same two strings to StudentAddActivity and closes this
 * screen.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StudentInfoActivity extends CommonActivity {
    @BindView(R.id.student_info_title)
    TitleBarLayout studentInfoTitle;
    @BindView(R.id.student_info_name)
    TextView studentInfoName;
    @BindView(R.id.student_info_gender)
    TextView studentInfoGender;
    @BindView(R.id.student_info_birthday)
    TextView studentInfoBirthday;
    @BindView(R.id.student_info_class)
    TextView studentInfoClass;
    @BindView(R.id.student_info_phone)
    TextView studentInfoPhone;
    @BindView(R.id.student_info_call)
    TextView callTxt;
    @BindView(R.id.student_info_idCard)
    TextView studentInfoIdCard;

    private MailChildResp childResp = null;
    private String info = null;
    private String className = null;
    private MailGroupResp groupResp = null;
    /**
     * Extra keys shared by start() and init(). Both sides must use the same key for each value.
     */
    private static final String INFO = "INFO";
    private static final String CLASSNAME = "CLASSNAME";
    /**
     * The countdown lasts 30 * 1000 = 30000 ms and ticks every 1000 ms.
     */
    private long mMillisInFuture = 30 * 1000;
    private long mCountDownInterval = 1000;
    CommonDialog dialog = null;
    private RxPermissions rxPermission = null;

    /**
     * The call view stays disabled for the whole countdown, which blocks repeated calls until
     * onFinish restores it.
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setVailCodeButtonEnable(false);
            // Integer division truncates the seconds, so 15500 ms left shows "正在呼叫(15s)".
            setVailCodeButtonText("正在呼叫(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("拨打电话");
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras must hold JSON for these types, because the parsed objects are dereferenced
        // below without a null check.
        info = getIntent().getStringExtra(INFO);
        className = getIntent().getStringExtra(CLASSNAME);
        groupResp = new Gson().fromJson(className, MailGroupResp.class);
        childResp = new Gson().fromJson(info, MailChildResp.class);
        studentInfoTitle.setTitle(childResp.getStudentName());
        studentInfoName.setText(childResp.getStudentName());
        studentInfoTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        studentInfoTitle.setRightText("编辑", view -> {
            // Passes the unparsed JSON strings and mode 2. This screen then finishes, so going
            // back does not return to this copy.
            StudentAddActivity.start(StudentInfoActivity.this, info, className, 2);
            finish();
        });
        info = getIntent().getStringExtra(INFO);
        className = getIntent().getStringExtra(CLASSNAME);
        groupResp = new Gson().fromJson(className, MailGroupResp.class);
        childResp = new Gson().fromJson(info, MailChildResp.class);
        studentInfoName.setText(childResp.getStudentName());
        // Sex code 1 shows 男 and 2 shows 女. Any other code leaves the gender view as the layout
        // set it.
        if (childResp.getSex() == 1) {
            studentInfoGender.setText("男");
        } else if (childResp.getSex() == 2) {
            studentInfoGender.setText("女");
        }
        // An empty or null ID card leaves the view unchanged rather than blanking it.
        if (!TextUtils.isEmpty(childResp.getIdcard())) {
            studentInfoIdCard.setText(childResp.getIdcard());
        }
        studentInfoBirthday.setText(childResp.getBirth());
        studentInfoPhone.setText(childResp.getMobile());
        studentInfoClass.setText(groupResp.getClassName());

    }

    /**
     * Expects info as MailChildResp JSON and groupInfo as MailGroupResp JSON, which init() parses.
     */
    public static void start(Context context, String info, String groupInfo) {
        Intent intent = new Intent(context, StudentInfoActivity.class);
        intent.putExtra(INFO, info);
        intent.putExtra(CLASSNAME, groupInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_student_info;
    }

    @OnClick(R.id.student_info_call)
    public void onViewClicked() {
        // The dialog is built once and reused on later taps. Its message and call target read
        // childResp when clicked, and childResp is set in init().
        if (dialog == null) {
            dialog = new CommonDialog(this)
                    .setTitle("拨打电话")
                    .setMessage("您确定拨打：" + childResp.getMobile())
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            CallUtils.call(StudentInfoActivity.this, childResp.getMobile());
                            // The countdown starts only after the positive button, so cancelling
                            // the dialog leaves the call view enabled.
                            mCountDownTimer.start();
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

    /**
     * Empty strings are ignored, so the current label stays.
     */
    private void setVailCodeButtonText(String str) {
        if (!TextUtils.isEmpty(str)) {
            callTxt.setText(str);
        }
    }

    private void setVailCodeButtonEnable(boolean isEnable) {
        // Does nothing once the activity is finishing. Otherwise it calls setEnabled only when the
        // state actually changes.
        if (isFinishing()) {
            return;
        }
        boolean before = callTxt.isEnabled();
        if (before == isEnable) {
            return;
        }
        callTxt.setEnabled(isEnable);
    }

    @Override
    protected void onDestroy() {
        // onFinish runs first to restore the label and enabled state, then cancel stops further
        // ticks. Nulling the field drops the anonymous timer, which refers to this activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
