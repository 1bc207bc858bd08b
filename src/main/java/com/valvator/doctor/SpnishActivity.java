/*
 * Runs the launch screen: on the first run it asks for consent through one or two dialogs, then
 * starts the SDKs, checks the stored login and signs in to the IM service before routing to a
 * screen. Consent is kept in the "isFirst" preference. Confirming calls init(), which posts a
 * delayed message that reaches handleMessage. handleMessage either sends the user to LoginActivity
 * or calls navToHome, which logs in with this activity as the TIMCallBack. The result comes back
 * in onSuccess or onError. The push payload is read from the "PUSHMSG" extra in onResume and kept
 * in two fields, which navToLogin and openIntent later use to forward or route.
 */
package com.valvator.doctor;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.quamevik.baselibrary.util.MessageHandler;
import com.quamevik.baselibrary.util.WeakHandler2;
import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.google.gson.Gson;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.DoctorResp;
import com.valvator.doctor.bean.ImPushBean;
import com.valvator.doctor.bean.InfoResp;
import com.valvator.doctor.bean.MonthPaperResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PushMsg3DInfo;
import com.valvator.doctor.bean.PushMsgLiveInfo;
import com.valvator.doctor.bean.PushMsgResp;
import com.valvator.doctor.bean.TempPushBean;
import com.valvator.doctor.bean.TransferResp;
import com.valvator.doctor.chart.ChatActivity;
import com.valvator.doctor.chart.DoctorChatActivity;
import com.valvator.doctor.chart.PrescritionChatActivity;
import com.valvator.doctor.chart.business.InitBusiness;
import com.valvator.doctor.chart.business.LoginBusiness;
import com.valvator.doctor.chart.event.FriendshipEvent;
import com.valvator.doctor.chart.event.MessageEvent;
import com.valvator.doctor.chart.event.RefreshEvent;
import com.valvator.doctor.chart.model.UserInfo;
import com.valvator.doctor.home.HomeMessageActivity;
import com.valvator.doctor.home.LiveDetailActivity;
import com.valvator.doctor.income.MyIncomeActivity;
import com.valvator.doctor.mine.activity.FansActivity;
import com.valvator.doctor.mine.activity.MessageActivity;
import com.valvator.doctor.patients.FollowUpInfoActivity;
import com.valvator.doctor.patients.HealthReportActivity;
import com.valvator.doctor.patients.HeathRecordActivity;
import com.valvator.doctor.patients.TemperatureReportActivity;
import com.valvator.doctor.patients.WebCommonActivity;
import com.valvator.doctor.posts.activity.PostDetailsActivity;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.study.PolyvPlayerActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.RemindDialog;
import com.valvator.doctor.widght.SecondaryDialog;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.activity.PhoneDetailActivity;
import com.valvator.doctor.work.activity.SchedulingActivity;
import com.valvator.doctor.work.activity.Service3dDetailActivity;
import com.valvator.doctor.work.activity.ServiceSettingActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpnishActivity extends CommonActivity implements MessageHandler, TIMCallBack {

    private String TAG = SpnishActivity.class.getSimpleName();
    /**
     * Request code shared by setPremission and onRequestPermissionsResult, where the switch
     * matches it to recognise its own permission request.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;
    private WeakHandler2 mHandler;
    /**
     * Parsed form of pushMsgStr, filled only in onResume; openIntent treats null as "no push" and
     * sends the user to MainActivity.
     */
    private PushMsgResp pushMsgResp = null;
    /**
     * Raw JSON of the "PUSHMSG" extra, passed on unparsed by navToLogin and by openIntent's
     * MainActivity path; null when the activity was launched without a push.
     */
    private String pushMsgStr = null;
    /**
     * Both dialogs are created lazily and reused, so a repeated call rebinds the callback on the
     * same instance instead of building a new fragment.
     */
    private RemindDialog remindDialog;
    private SecondaryDialog secondaryDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_spanish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created before either branch, because init() posts its delayed message through this
        // handler; the activity itself is passed in as the MessageHandler.
        mHandler = new WeakHandler2(this);
        // getInt falls back to 0 when the key was never written, so a fresh install shows the
        // consent dialog; only a confirm in either dialog stores 1, so refusing leaves the prompt
        // in place for the next launch.
        if (AppSharedPreferences.getInt("isFirst", 0) == 0) {
            if (remindDialog == null) remindDialog = RemindDialog.newInstance();
            remindDialog.setOnCallBack(new RemindDialog.onCallBack() {
                @Override
                public void onRefuse() {
                    // Refusing the first dialog does not exit; it opens the second dialog, whose
                    // refusal is the only path that closes the screen.
                    showSecondaryDialog();
                }

                @Override
                public void onConfirm() {
                    // Order matters: the flag is persisted first, then the SDKs start, then init()
                    // begins the IM setup and the delayed login check. No SDK starts before
                    // consent.
                    AppSharedPreferences.saveInt("isFirst", 1);
                    App.getInstance().initSdk();
                    init();
                }

                @Override
                public void onAgreement() {
                    PlayActivity.start(SpnishActivity.this, "http://files.example/app/useragreement/doctor1.html", "服务协议");
                }

                @Override
                public void onPrivacy() {
                    PlayActivity.start(SpnishActivity.this, "https://files.example/app/useragreement/doctoryinsi.html", "隐私协议");
                }

            });
            // Skips show() when the fragment is already attached, so the same dialog instance is
            // never added twice.
            if (!remindDialog.isAdded()) {
                remindDialog.show(getSupportFragmentManager(), "remind");
            }
        } else {
            App.getInstance().initSdk();
            init();
        }
    }


    /**
     * Second consent prompt. Confirm does the same as the first dialog's confirm (save flag, start
     * SDKs, run init); refuse finishes the activity without saving the flag.
     */
    private void showSecondaryDialog() {
        if (secondaryDialog == null) {
            secondaryDialog = SecondaryDialog.newInstance();
        }
        secondaryDialog.setOnCallBack(new SecondaryDialog.onCallBack() {
            @Override
            public void onRefuse() {
                // The flag stays 0 here, so the next launch starts again from the first dialog.
                SpnishActivity.this.finish();
            }

            @Override
            public void onConfirm() {

                AppSharedPreferences.saveInt("isFirst", 1);
                App.getInstance().initSdk();
                init();
            }

            @Override
            public void onAgreement() {
                PlayActivity.start(SpnishActivity.this, "http://files.example/app/useragreement/doctor1.html", "服务协议");
            }

            @Override
            public void onPrivacy() {
                PlayActivity.start(SpnishActivity.this, "https://files.example/app/useragreement/doctoryinsi.html", "隐私协议");
            }
        });
        if (!secondaryDialog.isAdded()) {
            secondaryDialog.show(getSupportFragmentManager(), "secondaryDialog");
        }
    }

    /**
     * Runs on every resume, so with onNewIntent's setIntent a push delivered to an existing
     * instance is picked up here; an empty or null extra skips parsing, and a parse exception is
     * swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pushMsgStr = getIntent().getStringExtra("PUSHMSG");
        if (!TextUtils.isEmpty(pushMsgStr)) {
            try {
                pushMsgResp = new Gson().fromJson(pushMsgStr, PushMsgResp.class);
            } catch (Exception e) {

            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the getIntent() call in onResume sees the newest push
        // extra rather than the one from the original launch.
        setIntent(intent);
    }

    /**
     * Login gate, run after init's one-second delay. USERINFO and IDENTIFY must be non-empty,
     * HOSSEL must be exactly "yes" and CATEGORY must not be -1; any one failing opens
     * LoginActivity and finishes this screen. USERSIG is not checked and may be empty when copied
     * into UserInfo, which navToHome then reads.
     */
    @Override
    public void handleMessage(Message msg) {
        if (TextUtils.isEmpty(AppSharedPreferences.getString("USERINFO", "")) || TextUtils.isEmpty(AppSharedPreferences.getString("IDENTIFY", ""))
                || !AppSharedPreferences.getString("HOSSEL", "").equals("yes") || AppSharedPreferences.getInt("CATEGORY") == -1) {
            LoginActivity.start(this);
            finish();
        } else {
            Log.e("handleMessage: ", AppSharedPreferences.getString("IDENTIFY", ""));
            UserInfo.getInstance().setId(AppSharedPreferences.getString("IDENTIFY", ""));
            UserInfo.getInstance().setUserSig(AppSharedPreferences.getString("USERSIG", ""));
            navToHome();
        }
    }

    /**
     * Failure side of the TIMCallBack given to loginIm. Code 6200 shows a toast and goes to login.
     * Code 6208 first unbinds push and then asks the user: the positive button calls navToHome
     * again, which is a fresh login attempt reporting back to this same callback, and the negative
     * one goes to login. Every other code shows the generic login_error toast and goes to login.
     */
    @Override
    public void onError(int i, String s) {
        if (i == 6200) {
            Toast.makeText(SpnishActivity.this, getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
            navToLogin();
        } else if (i == 6208) {
            App.getInstance().unBindPush();
            new CommonDialog(this).setSingle(false).setMessage(getString(R.string.kick_logout))
                    .setOnClickBottomListener(new OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            navToHome();
                        }

                        @Override
                        public void onNegtiveClick() {
                            navToLogin();
                        }
                    }).show();
        } else {
            Toast.makeText(SpnishActivity.this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
            navToLogin();
        }
    }

    @Override
    public void onSuccess() {
        // The MessageEvent singleton is obtained before routing, then openIntent decides the
        // destination and finishes this activity.
        MessageEvent.getInstance();
        Log.d("spanish", "imsdk env " + TIMManager.getInstance().getEnv());
        openIntent();


    }

    //判断当前是否运行在应用主进程
    private boolean shouldMiInit() {
        // Scans the running processes for an entry whose pid is this process's and whose name
        // equals the package name; a secondary process named like "package:remote" fails the name
        // test, and no match returns false.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Static, so one listener is shared by every instance and stays valid after this activity
     * finishes. Both callbacks act the same way: post TokenExpiredEvent, which makes
     * TransferActivity finish and unbind push, then open LoginActivity.
     */
    static TIMUserStatusListener statusListener = new TIMUserStatusListener() {
        @Override
        public void onForceOffline() {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            // Required because the start comes from the application context, which has no task of
            // its own.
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
     * Builds the IM user configuration, passes it through RefreshEvent, FriendshipEvent and
     * MessageEvent, and installs it with setUserConfig before loginIm is called, so the status and
     * message listeners are already set when the session opens. Login uses the id and signature
     * that handleMessage placed in UserInfo, and the result arrives in onSuccess or onError.
     */
    public void navToHome() {
        TIMUserConfig userConfig = new TIMUserConfig();
        //设置用户状态监听
        userConfig.setUserStatusListener(statusListener);

        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);

    }

    public void navToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // Forwards the untouched push string, which is null without a push, so LoginActivity
        // receives the same payload this screen got.
        intent.putExtra("PUSHMSG", pushMsgStr);
        startActivity(intent);
        finish();
    }


    /**
     * Reads the IM log level from the "data" preferences (key "loglvl", defaulting to DEBUG's
     * ordinal), starts the IM SDK with it, then schedules message 0 one second later. That message
     * runs the login gate in handleMessage.
     */
    private void init() {
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        final int logLevel = pref.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        InitBusiness.start(getApplicationContext(), logLevel);

        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * On API 23 and above, collects the permissions not yet granted. The two location permissions
     * are requested only when neither is granted, so holding coarse alone is enough. An empty
     * list, or an older API without runtime permissions, goes straight to init().
     */
    private void setPremission() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (permissions.size() == 0) {
                init();
            } else {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            init();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                // Only grantResults[0] is examined: [GRANTED, DENIED] still reaches init(), while
                // [DENIED, GRANTED] shows a toast and finishes. A null or empty array, as after a
                // cancelled request, also falls through to init().
                if (grantResults != null && grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    SystemToast.makeTextShow(getString(R.string.need_permission));
                    finish();
                } else {
                    init();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * No parsed push, or one without msgCode, goes to MainActivity with the raw string, which
     * may be null. Otherwise msgCode picks the target screen, and unknown codes open
     * HomeMessageActivity.
     */
    private void openIntent() {
        if (pushMsgResp == null || pushMsgResp.getMsgCode() == null) {
            Intent intent = new Intent(SpnishActivity.this, MainActivity.class);
            intent.putExtra("PUSHMSG", pushMsgStr);
            startActivity(intent);
            finish();
            return;
        }
        switch (pushMsgResp.getMsgCode()) {

            case "1001":
            case "1002":
            case "1003":
            case "1023":
            case "1007":
                // msgContent holds an InfoResp whose data gives the chat partner's identifier,
                // name, avatar and child id plus the objectId. The service code
                // "onlinePprescription" chooses the prescription chat; any other code opens the
                // regular one-to-one chat.
                InfoResp resp = new Gson().fromJson(pushMsgResp.getMsgContent(), InfoResp.class);
                if ("onlinePprescription".equals(pushMsgResp.getServiceCode())) {
                    PrescritionChatActivity.navToChat(this, resp.getData().getChildIdentifier(), resp.getData().getObjectId(), pushMsgResp.getServiceCode(), resp.getData().getChildName(), TIMConversationType.C2C, false, resp.getData().getChildAvatar(), resp.getData().getChildId());
                } else {
                    ChatActivity.navToChat(this, resp.getData().getChildIdentifier(), resp.getData().getObjectId(), pushMsgResp.getServiceCode(), resp.getData().getChildName(), TIMConversationType.C2C, false, resp.getData().getChildAvatar(), resp.getData().getChildId());
                }

                break;
            case "1006":
            case "1024":
                MainActivity.start(this, 2);
                break;
            case "1010":
            case "1011":
                MessageActivity.start(SpnishActivity.this, pushMsgResp.getFirstType());
                break;
            case "1008":
                MyIncomeActivity.start(SpnishActivity.this);
                break;
            case "1005":

                try {
                    // This is the only case wrapped in try, so a malformed payload here just opens
                    // nothing. A childId of 0 also opens nothing, yet this screen still finishes
                    // below.
                    TransferResp res = new Gson().fromJson(pushMsgResp.getMsgContent().toString(), TransferResp.class);
                    if (res.getChildId() != 0) {
                        HeathRecordActivity.start(this, res.getChildId());
                    }
                } catch (Exception e) {
                }
                break;
            case "1016":
                InfoResp res = new Gson().fromJson(pushMsgResp.getMsgContent(), InfoResp.class);
                PhoneDetailActivity.start(this, res.getData().getObjectId());
                break;
            case "1021":
            case "1022":
                SchedulingActivity.start(this);
                break;
            case "1100":
                // Same chat split as the 1001 group, but the payload is an ImPushBean: orderId
                // takes objectId's place and userName is the chat title.
                ImPushBean imPushBean = new Gson().fromJson(pushMsgResp.getMsgContent(), ImPushBean.class);
                if ("onlinePprescription".equals(pushMsgResp.getServiceCode())) {
                    PrescritionChatActivity.navToChat(this, imPushBean.getChildIdentifier(), imPushBean.getOrderId(), pushMsgResp.getServiceCode(), imPushBean.getUserName(), TIMConversationType.C2C, false, imPushBean.getChildAvatar(), imPushBean.getChildId());
                } else {
                    ChatActivity.navToChat(this, imPushBean.getChildIdentifier(), imPushBean.getOrderId(), pushMsgResp.getServiceCode(), imPushBean.getUserName(), TIMConversationType.C2C, false, imPushBean.getChildAvatar(), imPushBean.getChildId());
                }
                break;
            case "1200":
                // Doctor-to-doctor chat. Every argument, including the conversation id and the
                // sender's type, comes from the DoctorResp payload.
                DoctorResp doctorResp = new Gson().fromJson(pushMsgResp.getMsgContent(), DoctorResp.class);
                DoctorChatActivity.navToChat(this, doctorResp.getFromUserIdentifier(), doctorResp.getFromUserName(), TIMConversationType.C2C, false, doctorResp.getFromUserId(), doctorResp.getFromUserType(), doctorResp.getConvId(), doctorResp.getFromAvatar());
                break;
            case "5001":
                PostDetailsActivity.start(SpnishActivity.this, new Gson().fromJson(pushMsgResp.getMsgContent(), InfoResp.class).getData().getObjectId(), 1);
                break;
            case "5003":
                FansActivity.start(SpnishActivity.this, App.getDoctorId(), "doctor");
                break;
            case "5002":
                InfoResp videoResp = new Gson().fromJson(pushMsgResp.getMsgContent(), InfoResp.class);
                // objectId arrives as a string and is converted with Integer.parseInt, so a
                // non-numeric id throws NumberFormatException here.
                PolyvPlayerActivity.start(this, PolyvPlayerActivity.PlayMode.portrait, videoResp.getData().getPolyvId(), null, false, false, Integer.parseInt(videoResp.getData().getObjectId()));
                break;
            case "6001":
            case "6002":
                ServiceSettingActivity.start(this);
                break;
            case "3001":
                MonthPaperResp paperResp = new Gson().fromJson(pushMsgResp.getMsgContent(), MonthPaperResp.class);
                WebCommonActivity.start(this, paperResp.getUrl(), "月报");
                break;
            case "7001":
                TempPushBean tempPushBean = new Gson().fromJson(pushMsgResp.getMsgContent(), TempPushBean.class);
                TemperatureReportActivity.start(this, tempPushBean.getMeasurementRecordId(), tempPushBean.getChildId());
                break;
            case "7002":
                InfoResp reportResp = new Gson().fromJson(pushMsgResp.getMsgContent(), InfoResp.class);
                HealthReportActivity.start(this, reportResp.getData().getAnswerRecordId());
                break;
            case "1028":
            case "1029":
            case "1030":
            case "1031":
            case "1032":
                // Codes 1028 to 1032 all lead to the same 3D service order screen, keyed by the
                // order id in the payload.
                Service3dDetailActivity.start(this, new Gson().fromJson(pushMsgResp.getMsgContent(), PushMsg3DInfo.class).getOrderId());
                break;
            case "1034":
                PushMsgLiveInfo liveInfo = new Gson().fromJson(pushMsgResp.getMsgContent(), PushMsgLiveInfo.class);
                LiveDetailActivity.start(this, liveInfo.getLiveId());
                break;
            case "1035":
                // The follow-up payload is read with the record type nested in PatientFollowResp,
                // and only its id is passed on.
                PatientFollowResp.RecordsBean bean = new Gson().fromJson(pushMsgResp.getMsgContent(), PatientFollowResp.RecordsBean.class);
                FollowUpInfoActivity.start(this, bean.getId());
                break;
            default:
                HomeMessageActivity.start(this);
                break;
        }
        // Every switch branch ends here, so the launch screen never stays in the back stack; the
        // no-push path above finishes on its own before returning.
        finish();
    }


}
