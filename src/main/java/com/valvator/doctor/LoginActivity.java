/*
 * Runs the phone-number plus SMS-code sign-in screen. init wipes any earlier session state and
 * points both network clients at a placeholder identity. The user then requests a code, which
 * starts a 60-second resend countdown, and submits it, and LoginPresenter answers through the
 * LoginView callbacks. On a successful response smsCodeLogin stores the token and chat credentials
 * and re-points the network clients at the new token. It then either starts PosationActivity or
 * logs in to the chat SDK through navToHome. When that chat login succeeds, openIntent uses any
 * push payload from the launching intent to pick the next screen, then closes this one.
 */
package com.valvator.doctor;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.google.gson.Gson;
import com.valvator.doctor.bean.ErroLoginResp;
import com.valvator.doctor.bean.ImPushBean;
import com.valvator.doctor.bean.LoginResp;
import com.valvator.doctor.bean.PushMsgResp;
import com.valvator.doctor.bean.TransferResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.chart.business.LoginBusiness;
import com.valvator.doctor.chart.event.FriendshipEvent;
import com.valvator.doctor.chart.event.MessageEvent;
import com.valvator.doctor.chart.event.RefreshEvent;
import com.valvator.doctor.chart.model.UserInfo;
import com.valvator.doctor.event.LoginFinishEvent;
import com.valvator.doctor.income.MyIncomeActivity;
import com.valvator.doctor.net.AppNets;
import com.valvator.doctor.net.NewAppNets;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.presenter.LoginPresenter;
import com.valvator.doctor.presenter.LoginView;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.AppUtils;
import com.valvator.doctor.utils.PhoneUtils;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.MyCountDownTimer;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's LoginView and as the TIMCallBack for the chat login started in
 * navToHome, so onSuccess and onError here answer that chat login, not the SMS login.
 */
public class LoginActivity extends BaseActivity implements LoginView, TIMCallBack {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.login_code_btn)
    TextView loginCodeBtn;
    @BindView(R.id.login_title)
    TitleBarLayout loginTitle;
    @BindView(R.id.login_clear)
    ImageView loginClear;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    /**
     * dialog is built on first need in onError and reused on later calls.
     */
    private CommonDialog dialog, erroDialog;
    /**
     * Resend countdown length and tick in ms: 60000 with a 1000 tick gives sixty one-second ticks.
     * These must stay declared above mCountDownTimer, because field initializers run in textual
     * order and its initializer reads them.
     */
    private long mMillisInFuture = 60000;
    private long mCountDownInterval = 1000;
    private LoginPresenter presenter = null;
    /**
     * Only the phone field's focus listener writes this; login and sendMsg check the text again
     * themselves.
     */
    private boolean isPhone = false;
    private String TAG = "LoginActivity";
    private InputMethodManager mInputMethodManager;
    /**
     * Stays null when the PUSHMSG extra is missing or fails to parse, which sends openIntent
     * straight to MainActivity.
     */
    private PushMsgResp pushMsgResp = null;
    private String pushMsgJson = null;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so a LoginFinishEvent posted from elsewhere
        // closes this screen.
        EventBus.getDefault().register(this);
        loginTitle.setTitle("登录");
        // Clears the previous session's app status, sets the doctor category to -1 and clears the
        // stored certificate before anything else runs.
        App.getInstance().clearStatus();
        App.doctorCategory = -1;
        BJCASDK.getInstance().clearCert(this);


        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        loginTitle.setLeftImage(R.mipmap.ic_back_w, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        pushMsgJson = getIntent().getStringExtra("PUSHMSG");
        // Parse failures are swallowed on purpose here, so a bad payload only means no deep link
        // after login.
        if (!TextUtils.isEmpty(pushMsgJson)) {
            try {
                pushMsgResp = new Gson().fromJson(pushMsgJson, PushMsgResp.class);
            } catch (Exception e) {

            }
        }
        // Shows the clear icon only while the phone field has text; deleting the last digit hides
        // it again.
        loginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (loginPhone.getText().toString().length() > 0) {
                    loginClear.setVisibility(View.VISIBLE);
                } else {
                    loginClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs when the phone field loses focus (b is false) and only warns; the real gate is in
        // login and sendMsg.
        loginPhone.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                isPhone = PhoneUtils.isPhone(loginPhone.getText().toString());
                if (!isPhone) {
                    SystemToast.makeTextShow("请正确输入电话号码");
                }
            }
        });
        // Pre-fills the number that the last successful smsCodeLogin saved under PHONE.
        String s = AppSharedPreferences.getString("PHONE", "");
        if (!TextUtils.isEmpty(s)) {
            loginPhone.setText(s);
        }
        presenter = new LoginPresenter(this);
        // Registered as a lifecycle observer so the presenter follows this activity's lifecycle
        // events.
        getLifecycle().addObserver(presenter);

        // Drops stored user data and resets both clients to token and user id "-1", so the code
        // and login requests made from this screen carry no earlier credentials.
        AppSharedPreferences.removeKey("USER");
        AppSharedPreferences.removeKey("USERINFO");

        AppNets.getInstance().setApi("-1", "-1", AppUtils.getVersion(), AppUtils.getPhoneInfo());
        NewAppNets.getInstance().setApi("-1", "-1", AppUtils.getVersion(), AppUtils.getPhoneInfo());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves four ids; every path except the clear button also hides the soft keyboard
     * for both fields, after its action has run.
     */
    @OnClick({R.id.login_code_btn, R.id.login_btn, R.id.login_deal, R.id.login_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_code_btn:
                sendMsg();
                if (mInputMethodManager.isActive()) {
                    //隐藏软键盘
                    mInputMethodManager.hideSoftInputFromWindow(loginPhone.getWindowToken(), 0);
                    mInputMethodManager.hideSoftInputFromWindow(loginCode.getWindowToken(), 0);
                }
                break;
            case R.id.login_btn:
                login();
                if (mInputMethodManager.isActive()) {
                    //隐藏软键盘
                    mInputMethodManager.hideSoftInputFromWindow(loginPhone.getWindowToken(), 0);
                    mInputMethodManager.hideSoftInputFromWindow(loginCode.getWindowToken(), 0);
                }
                break;
            case R.id.login_deal:
                PlayActivity.start(this, "http://file.doctor-app.example/app/useragreement/doctor1.html", "服务协议");
                if (mInputMethodManager.isActive()) {
                    //隐藏软键盘
                    mInputMethodManager.hideSoftInputFromWindow(loginPhone.getWindowToken(), 0);
                    mInputMethodManager.hideSoftInputFromWindow(loginCode.getWindowToken(), 0);
                }
                break;
            case R.id.login_clear:
                // Emptying the field also fires the text watcher, which hides the clear icon.
                loginPhone.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first failing check with a single toast: phone format first, then a non-empty
     * code. Only then does it pass the code and the phone, in that order, to the presenter.
     */
    private void login() {
        if (!PhoneUtils.isPhone(loginPhone.getText().toString())) {
            SystemToast.makeTextShow("请正确输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(loginCode.getText().toString())) {
            SystemToast.makeTextShow("请填写验证码");
            return;
        }
        presenter.login(loginCode.getText().toString(), loginPhone.getText().toString());
    }

    /**
     * The countdown starts as soon as the request is handed to the presenter, not when sendCode
     * later reports success.
     */
    private void sendMsg() {
        if (!PhoneUtils.isPhone(loginPhone.getText().toString())) {
            SystemToast.makeTextShow("请正确输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(loginPhone.getText().toString())) {
            SystemToast.makeTextShow("请输入手机号码");
        } else {
            presenter.sendCode(loginPhone.getText().toString());
            mCountDownTimer.start();
        }
    }

    /**
     * Each tick disables the code button and shows whole seconds by integer division; for example,
     * 45500 ms left gives "45秒". onFinish re-enables the button with the resend label. onDestroy
     * nulls this field.
     */
    private MyCountDownTimer mCountDownTimer = new MyCountDownTimer(mMillisInFuture, mCountDownInterval) {

        @Override
        public void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);
            setVailCodeButtonEnable(false);
            setVailCodeButtonText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            setVailCodeButtonEnable(true);
            setVailCodeButtonText("重新发送");
        }
    };

    /**
     * Null or empty text is ignored and the current label is kept.
     */
    private void setVailCodeButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            loginCodeBtn.setText(text);
        }
    }

    /**
     * Returns early while finishing or when the state already matches, so the per-tick call
     * changes enablement and colour only once per countdown. The button is black when enabled and
     * colorPrimary when disabled.
     */
    private void setVailCodeButtonEnable(boolean enable) {
        if (isFinishing()) {
            return;
        }

        if (loginCodeBtn.isEnabled() == enable) {
            return;
        }
        loginCodeBtn.setEnabled(enable);
        loginCodeBtn.setTextColor(enable ? getResources().getColor(R.color.black) : getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void sendCode(Object resp) {
        SystemToast.makeTextShow("验证码发送成功");
    }

    @Override
    public void smsCodeLogin(LoginResp resp) {
        if (resp != null) {
            App.getInstance().setStatus(resp.getBusinessStatus());
            AppSharedPreferences.saveString("USERINFO", new Gson().toJson(resp));
            AppSharedPreferences.saveInt("CATEGORY", resp.getDoctorCategory());
            AppNets.getInstance().setApi(resp.getToken(), resp.getUserId(), AppUtils.getVersion(), AppUtils.getPhoneInfo());
            NewAppNets.getInstance().setApi(resp.getToken(), resp.getUserId(), AppUtils.getVersion(), AppUtils.getPhoneInfo());
            // HOSSEL becomes "yes" for hospitalSel 0 and "no" for any other value.
            if (resp.getHospitalSel() == 0) {
                AppSharedPreferences.saveString("HOSSEL", "yes");
            } else {
                AppSharedPreferences.saveString("HOSSEL", "no");
            }
            SignUtils.setResp();
            // Cancels the countdown, then calls onFinish directly to put the code button back to its
            // enabled "重新发送" state.
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
            AppSharedPreferences.saveString("AUDIENCE", resp.getAudience());
            AppSharedPreferences.saveString("IDENTIFY", resp.getIdentifier());
            AppSharedPreferences.saveString("USERSIG", resp.getSig());
            AppSharedPreferences.saveString("PHONE", loginPhone.getText().toString());
            UserInfo.getInstance().setId(AppSharedPreferences.getString("IDENTIFY", ""));
            UserInfo.getInstance().setUserSig(AppSharedPreferences.getString("USERSIG", ""));
            // With 0, the flow continues to the chat login and leaves this screen only from
            // onSuccess. With 1, it starts PosationActivity and finishes at once. Any other value
            // keeps the user here.
            if (resp.getHospitalSel() == 0) {
                navToHome();
            } else if (resp.getHospitalSel() == 1) {
                PosationActivity.start(this);
                finish();
            }
        }
    }

    @Override
    public void erro(String resp) {
        try {
            ErroLoginResp erroLoginResp = new Gson().fromJson(resp, ErroLoginResp.class);
            SystemToast.makeTextShow(erroLoginResp.getErrMsg());
        } catch (Exception ex) {
            Log.e(TAG, "erro: " + ex.toString());
        }
    }


    @Override
    public void setPresenter(LoginView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are reported here, with the matching end and pause in onPause
        // under the same page name.
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);


    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void error(String resp) {
        SystemToast.makeTextShow(resp);
    }

    public static final void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(LoginFinishEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.onFinish();
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "login error : code " + i + " " + s);
        switch (i) {
            case 6200:
                Toast.makeText(this, getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
                break;
            case 6208:
                App.getInstance().unBindPush();
                BJCASDK.getInstance().clearCert(this);
                // Created only once; later 6208 errors just show the same dialog again.
                if (null == dialog) {
                    dialog = new CommonDialog(this);
                    dialog.setSingle(false).setMessage(this.getString(R.string.kick_logout)).setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                        }
                    });

                }
                dialog.show();
                break;
            default:
                Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess() {
        MessageEvent.getInstance();
        Log.d("spanish", "imsdk env " + TIMManager.getInstance().getEnv());
        openIntent();
    }

    /**
     * With no push payload it opens MainActivity. Otherwise the msgCode picks the target, and
     * every path finishes this activity.
     */
    private void openIntent() {
        if (pushMsgResp == null) {

            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        // An empty msgCode or "1006" opens MainActivity. "1008" opens MyIncomeActivity. A code
        // that matches no branch opens nothing, but the activity still finishes below.
        if (!TextUtils.isEmpty(pushMsgResp.getMsgCode()) && !pushMsgResp.getMsgCode().equals("1006")) {
            if (pushMsgResp.getMsgCode().equals("1001") || pushMsgResp.getMsgCode().equals("1002") || pushMsgResp.getMsgCode().equals("1003")) {

                ImPushBean imPushBean = new Gson().fromJson(pushMsgResp.getMsgContent(), ImPushBean.class);
                // The serviceCode value "onlinePprescription" (spelled as here) selects
                // PrescritionChatActivity; any other value selects ChatActivity. Both get the same
                // arguments taken from the push content.
                if ("onlinePprescription".equals(pushMsgResp.getServiceCode())) {
                    PrescritionChatActivity.navToChat(this, imPushBean.getChildIdentifier(), imPushBean.getOrderId(), pushMsgResp.getServiceCode(), imPushBean.getUserName(), TIMConversationType.C2C, false, null, imPushBean.getChildId());
                } else {
                    ChatActivity.navToChat(this, imPushBean.getChildIdentifier(), imPushBean.getOrderId(), pushMsgResp.getServiceCode(), imPushBean.getUserName(), TIMConversationType.C2C, false, null, imPushBean.getChildId());
                }

            } else if (pushMsgResp.getMsgCode().equals("1005")) {
                try {
                    // A parse error is swallowed and a childId of 0 opens nothing; in both cases
                    // the activity still finishes below.
                    TransferResp transferResp = new Gson().fromJson(pushMsgResp.getMsgContent().toString(), TransferResp.class);
                    if (transferResp.getChildId() != 0) {

                        HeathRecordActivity.start(this, transferResp.getChildId());
                    }

                } catch (Exception e) {

                }
            } else if (pushMsgResp.getMsgCode().equals("1008")) {
                MyIncomeActivity.start(this);
            }
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * Returns true only when the running-process list holds an entry with this process's pid under
     * the package name, that is, when the code runs in the app's main process.
     */
    private boolean shouldMiInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Static, so it does not hold this activity. Both callbacks post TokenExpiredEvent and reopen
     * login from the application context, which needs FLAG_ACTIVITY_NEW_TASK because that context
     * is not an activity.
     */
    static TIMUserStatusListener statusListener = new TIMUserStatusListener() {
        @Override
        public void onForceOffline() {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            EventBus.getDefault().post(new TokenExpiredEvent());
            App.getInstance().startActivity(intent);
        }

        @Override
        public void onUserSigExpired() {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            EventBus.getDefault().post(new TokenExpiredEvent());
            App.getInstance().startActivity(intent);
        }
    };

    /**
     * Builds one TIMUserConfig and attaches the status listener. RefreshEvent, FriendshipEvent and
     * MessageEvent then add to it, and the last two return the config, which is reassigned. The
     * config is set on TIMManager before loginIm, which reports back to this activity's onSuccess
     * or onError.
     */
    public void navToHome() {
        TIMUserConfig userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(statusListener);
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }
}
