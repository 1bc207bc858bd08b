/*
 * Shows a dialog-style screen built from a JSON string passed in the "INFO" extra, which is parsed
 * once in onCreate into a TransferResp. initView fills the title and the optional name, age and
 * gender lines, and hides the action button when there is no child id. While the screen exists it
 * stays registered on the default EventBus, so a TokenExpiredEvent closes it.
 */
package com.valvator.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamevik.baselibrary.util.ActivityUtils;
import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.google.gson.Gson;
import com.valvator.doctor.bean.TransferResp;
import com.valvator.doctor.patients.HeathRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转诊弹窗
 */
public class TransferActivity extends AppCompatActivity {

    private static final String INFO = "INFO";
    @BindView(R.id.trans_name)
    TextView transName;
    @BindView(R.id.trans_gender)
    TextView transGender;
    @BindView(R.id.trans_age)
    TextView transAge;
    @BindView(R.id.trans_title)
    TextView transTitle;
    @BindView(R.id.trans_layout)
    LinearLayout transLayout;
    @BindView(R.id.trans_btn)
    TextView transBtn;
    private TransferResp resp = null;

    /**
     * The status bar is made transparent both before super.onCreate and again in onPostCreate. The
     * EventBus registration made here is paired with the unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityUtils.setStatusBarTransparent(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        String s = getIntent().getStringExtra(INFO);

        resp = new Gson().fromJson(s, TransferResp.class);

        initView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActivityUtils.setStatusBarTransparent(this);
    }

    /**
     * The title is always set from msg. Name, age and gender are set only when non-empty, leaving
     * the layout's default text otherwise. A childId of 0 hides the button, since there is no
     * record to open.
     */
    private void initView() {
        transTitle.setText(resp.getMsg());
        if (!TextUtils.isEmpty(resp.getName())) {
            transName.setText("姓名：" + resp.getName());
        }
        if (!TextUtils.isEmpty(resp.getAge())) {
            transAge.setText("年龄：" + resp.getAge());
        }
        if (!TextUtils.isEmpty(resp.getGender())) {
            transGender.setText("性别：" + resp.getGender());
        }
        if (resp.getChildId() == 0) {
            transBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Entry point that takes the raw JSON and adds NEW_TASK so the screen can be started from any
     * Context, including a non-activity one.
     */
    public static final void start(Context context, String info) {
        Intent intent = new Intent(context, TransferActivity.class);
        intent.putExtra(INFO, info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.transfer_close, R.id.trans_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transfer_close:
                finish();
                break;
            case R.id.trans_btn:
                // Opens the health record for the same childId whose non-zero value kept this
                // button visible, then closes the dialog.
                HeathRecordActivity.start(this, resp.getChildId());
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. The dialog closes and push is unbound when the session's token
     * expires, for example through SpnishActivity's forced-offline listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TokenExpiredEvent event) {
        finish();
        App.getInstance().unBindPush();
    }
}
