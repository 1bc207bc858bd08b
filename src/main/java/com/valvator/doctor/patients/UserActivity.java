/*
 * Shows one patient's profile, that patient's follow-up list and a button that starts a follow-up
 * call, all driven by UserPatientPresenter and its UserPatientView callbacks. The patient arrives
 * as JSON in the "USER" extra; init decodes it, sets up the list and asks for the children page,
 * and each onResume asks again for the profile. Tapping the call row shows a loading message and
 * calls phoneCall; a successful reply starts a 90 second countdown that keeps the row disabled.
 * The note row opens the edit screen only after the profile has arrived.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.bean.UserInfoResp;
import com.valvator.doctor.bean.UserPatientResp;
import com.valvator.doctor.patients.adapter.UserAdpter;
import com.valvator.doctor.presenter.UserPatientPresenter;
import com.valvator.doctor.presenter.UserPatientView;
import com.valvator.doctor.widght.CircleImageView;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户资料
 */

public class UserActivity extends CommonActivity implements UserPatientView{
    @BindView(R.id.user_title)
    TitleBarLayout userTitle;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_note)
    TextView userNote;
    @BindView(R.id.user_recycle)
    RecyclerView userRecycle;
    @BindView(R.id.user_call_img)
    ImageView userCallImg;
    @BindView(R.id.user_call_txt)
    TextView userCallTxt;
    @BindView(R.id.user_call_layout)
    LinearLayout userCallLayout;


    //90s倒计时间
    private long mMillisInFuture = 90000;
    //1s间隔
    private long mCountDownInterval = 1000;
    //随访adapter
    UserAdpter userAdpter;
    /**
     * Holds the follow-up rows; getChild appends each page it receives here.
     */
    List<UserPatientResp> datas = new ArrayList<>();
    //病人信息
    private ExpandPatientResp.PatientListBean resp = null;
    UserPatientPresenter presenter;
    /**
     * Stays null until the first getUserInfo reply, and the note click checks for that.
     */
    UserInfoResp infoResp = null;

    @Override
    protected int getContentView() {
        return R.layout.activity_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        userTitle.setTitle("用户资料");
        userTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requires the JSON written by start(); resp is used by getUserId() right away and again
        // in onResume and in the call click.
        String patient = getIntent().getStringExtra("USER");
        resp = new Gson().fromJson(patient,ExpandPatientResp.PatientListBean.class);
        userRecycle.setLayoutManager(new LinearLayoutManager(this));
        userAdpter = new UserAdpter(this,datas);
        userRecycle.setAdapter(userAdpter);

        presenter = new UserPatientPresenter(this);
        // Registers the presenter as a lifecycle observer, so it can react to this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        presenter.getChild(resp.getUserId());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than once in init, so the name, avatar and remark are
        // fetched again whenever this screen comes back to the front.
        presenter.getUserInfo(resp.getUserId());
    }

    @OnClick({R.id.user_note, R.id.user_call_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_note:
                if (infoResp != null)
                    PatientEditActivity.start(this, infoResp.getUserId(), infoResp.getDoctorRemark(), 1);
                break;
            case R.id.user_call_layout:
                // The loading message is cleared only by the phoneCall success callback or by
                // error().
                showLoadingMsg("");
                presenter.phoneCall(resp.getUserId());
                break;
        }
    }

    public static void start(Context context, String param) {
        Intent starter = new Intent(context, UserActivity.class);
        starter.putExtra("USER", param);
        context.startActivity(starter);
    }

    @Override
    public void getChild(BBDPageListEntity<UserPatientResp> pageListEntity) {
        // Appends and never clears, so two replies give both pages in order; then the adapter that
        // was given datas in init is asked to redraw.
        datas.addAll(pageListEntity.getData());
        userAdpter.notifyDataSetChanged();
    }

    @Override
    public void phoneCall(Object o) {
        hideLoadingMsg();
        //倒计时
        mCountDownTimer.start();
    }

    @Override
    public void getUserInfo(UserInfoResp resp) {
        infoResp = resp;
        userName.setText(resp.getNickName());
        ImageLoader2.loadImage(this, resp.getAvatarUrl(), userHead);
        userNote.setText(resp.getDoctorRemark());
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }


    @Override
    public void setPresenter(UserPatientView presenter) {

    }

    /**
     * Relies on Java running field initialisers in source order: mMillisInFuture (90000) and
     * mCountDownInterval (1000) are declared above this field, so they are already set when the
     * timer is built.
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {
        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setVailCodeButtonEnable(false);
            // Integer division drops the fraction, so 45500 ms left shows as "45s".
            setVailCodeButtonText("正在发起随访…(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Re-enables the row and restores the label, so another call can be started.
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("联系用户");
        }
    };

    private void setVailCodeButtonText(String str) {
        // Empty text is ignored, so the current label stays.
        if (!TextUtils.isEmpty(str)) {
            userCallTxt.setText(str);
        }
    }

    private void setVailCodeButtonEnable(boolean enable) {
        if (isFinishing()) return;
        // Every tick calls this with false, so the check skips re-setting a state the row already
        // has.
        if (userCallLayout.isEnabled() == enable) return;
        userCallLayout.setEnabled(enable);
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            // onFinish runs first so the row is re-enabled and relabelled, then cancel stops any
            // further ticks; nulling the field stops later use.
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
    }
}
