/*
 * Collects a school doctor's real name and school, saves them through DoctorPresenter, then logs
 * into the Tencent IM SDK and opens the main screen. Choosing a school opens
 * HospitalSearchActivity, and the choice comes back as a HosEvent that fills hosEvent. submit()
 * checks the name and the school, then calls updateDoc. That callback asks for user info, and
 * getUserInfo stores preferences and calls navToHome, which builds the IM user config and starts
 * login with this activity as the TIMCallBack. onSuccess or onError ends the loading message shown
 * at submit.
 */
package com.valvator.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CategoryGroupResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.chart.business.LoginBusiness;
import com.valvator.doctor.chart.event.FriendshipEvent;
import com.valvator.doctor.chart.event.MessageEvent;
import com.valvator.doctor.chart.event.RefreshEvent;
import com.valvator.doctor.chart.model.UserInfo;
import com.valvator.doctor.event.HosEvent;
import com.valvator.doctor.event.LoginFinishEvent;
import com.valvator.doctor.presenter.DoctorPresenter;
import com.valvator.doctor.presenter.DoctorView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements DoctorView to receive presenter results and TIMCallBack to receive the result of the
 * IM login started in navToHome.
 */
public class SchoolDocInfoActivity extends CommonActivity implements DoctorView, TIMCallBack {
    @BindView(R.id.school_doc_info_title)
    TitleBarLayout schoolDocInfoTitle;
    @BindView(R.id.doc_info_name)
    EditText docInfoName;
    @BindView(R.id.school_doc_info_hos)
    TextView schoolDocInfoHos;
    /**
     * Last chosen station name, passed back to HospitalSearchActivity. It is null until a HosEvent
     * arrives.
     */
    private String oldPos = null;
    /**
     * Each dialog is built lazily and reused on later calls: dialog serves onError code 6208, and
     * erroDialog serves an expired user signature.
     */
    private CommonDialog dialog;
    private CommonDialog erroDialog;
    /**
     * Built in navToHome and handed to TIMManager; the field keeps it so that onDestroy can
     * replace its listeners.
     */
    private TIMUserConfig userConfig;
    private String TAG = "SchoolDocInfoActivity";
    @Override
    protected int getContentView() {
        return R.layout.activity_school_doc_info;
    }
    /**
     * Last school chosen; it is null until a HosEvent arrives, and submit refuses to continue
     * while it is null or has no station id.
     */
    HosEvent hosEvent;
    DoctorPresenter presenter;
    @Override
    protected void init(Bundle savedInstanceState) {
        schoolDocInfoTitle.setTitle("个人信息");
        schoolDocInfoTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new DoctorPresenter(this);
        getLifecycle().addObserver(presenter);

        // typeFilter is the only filter on the name field, so any inserted text must pass it.
        docInfoName.setFilters(new InputFilter[]{typeFilter});
    }
    /**
     * Keeps an edit only if the whole inserted text is Latin letters or CJK ideographs (U+4E00 to
     * U+9FA5): typing "a" or pasting "ab" is kept, but pasting "a1" drops all of it, not just the
     * digit.
     */
    InputFilter typeFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                   int dend) {

            // 中文，字母
            String speChat = "[a-zA-Z\u4e00-\u9fa5]+";

            Pattern p = Pattern.compile(speChat);
            Matcher m = p.matcher(source.toString());

            // Returning null keeps source as typed. On a deletion source is empty and "+" needs
            // one character, so the match fails and "" is returned; that inserts nothing, and the
            // deletion still takes effect.
            if (m.matches()) {
                return null;
            } else {
                return "";
            }

        }
    };

    @Override
    public void setPresenter(DoctorView presenter) {

    }

    @OnClick({R.id.school_doc_info_hos, R.id.school_doc_info_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.school_doc_info_hos:
                //医院
                HospitalSearchActivity.start(this, 632, oldPos);
                break;
            case R.id.school_doc_info_submit:
                //提交
                submit();
                break;
        }
    }
    private void submit() {
        //判断所有信息是否完整
        if (!TextUtils.isEmpty(docInfoName.getText().toString()) && docInfoName.getText().toString().length() <= 10) {
            if (hosEvent == null||TextUtils.isEmpty(hosEvent.getStationId())) {
                SystemToast.makeTextShow("请选择您所在学校");
                return;
            }
        } else {
            SystemToast.makeTextShow("输入您的真实姓名");
            return;
        }

        // The loading message stays up through updateDoc, getUserInfo and the IM login. It is
        // hidden only in error, onError or onSuccess.
        showLoadingMsg("");
        this.presenter.updateDoc(hosEvent.getStationId(), hosEvent.getStationName(), hosEvent.getProvince(), hosEvent.getCity(), hosEvent.getDistrict(),
            null, null, docInfoName.getText().toString(), 1,8);
    }

    /**
     * A successful update leads to getUserInfo, whose callback continues to navToHome.
     */
    @Override
    public void updateDoc(Object resp) {
        //更新医生个人信息成功,下一步
        presenter.getUserInfo();
    }

    @Override
    public void getDoctorTitles(BBDPageListEntity<CategoryGroupResp> resp) {

    }

    @Override
    public void getUserInfo(UserResp resp) {

        // Stores the doctor category and the HOSSEL flag before the IM login, so both stay saved
        // even if that login fails.
        AppSharedPreferences.saveInt("CATEGORY", resp.getDoctorCategory());
        AppSharedPreferences.saveString("HOSSEL", "yes");
        navToHome();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Any presenter failure stops the chain here; the user stays on this screen and can submit
     * again.
     */
    @Override
    public void error(String text) {
        hideLoadingMsg();
        SystemToast.makeTextShow(text);
    }

    /**
     * Runs on the main thread, so the TextView can be set directly; a later event replaces the
     * earlier choice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(HosEvent event) {
        hosEvent = event;
        oldPos = hosEvent.getStationName();

        schoolDocInfoHos.setText(hosEvent.getStationName());
    }
    public static void start(Context context) {
        Intent starter = new Intent(context, SchoolDocInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void isFinishBase(UserResp resp, int type) {

    }
    /**
     * 登录错误的回调
     *
     * @param code 错误码
     * @param desc 错误描述
     */
    @Override
    public void onError(int code, String desc) {
        Log.e(TAG, "login error : code " + code + " " + desc);
        hideLoadingMsg();
        // Code 6200 and the default case show short toasts. Code 6208 unbinds push and shows the
        // logout dialog, whose positive button only dismisses it.
        switch (code) {
            case 6200:
                Toast.makeText(this, getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
                break;
            case 6208:
                App.getInstance().unBindPush();
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                    dialog.setSingle(false)
                            .setMessage(getString(R.string.kick_logout))
                            .setOnClickBottomListener(new OnClickBottomListener() {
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
        //初始化消息监听
        MessageEvent.getInstance();
        Log.d("spanish", "imsdk env " + TIMManager.getInstance().getEnv());
        hideLoadingMsg();
        // LoginFinishEvent is posted for its subscribers before MainActivity starts and this
        // screen finishes.
        EventBus.getDefault().post(new LoginFinishEvent());
        //跳转首页
        MainActivity.start(this, -1);

        finish();
    }

    /**
     * 跳转到主页
     */
    public void navToHome() {
        //消息监听初始化
        userConfig = new TIMUserConfig();
        // The listeners are set on the new config before the event helpers init it, so they are
        // part of the config handed to TIMManager.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.d(TAG, "receive force offline message");
                // Posts TokenExpiredEvent and opens LoginActivity in a new task; this screen
                // itself is not finished here.
                Intent intent = new Intent(SchoolDocInfoActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EventBus.getDefault().post(new TokenExpiredEvent());
                startActivity(intent);
            }

            @Override
            public void onUserSigExpired() {
                //票据过期，需要重新登录
                App.getInstance().unBindPush();
                // Built once and then reused; both of its buttons only dismiss it.
                if (erroDialog == null) {
                    erroDialog = new CommonDialog(SchoolDocInfoActivity.this);
                    erroDialog.setSingle(false)
                            .setMessage(getString(R.string.kick_logout))
                            .setOnClickBottomListener(new OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    erroDialog.dismiss();
                                }

                                @Override
                                public void onNegtiveClick() {
                                    erroDialog.dismiss();
                                }
                            });
                }
                erroDialog.show();
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                Log.i(TAG, "onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Log.i(TAG, "onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String name) {
                Log.i(TAG, "onWifiNeedAuth");
            }
        });
        //群资料管理初始化
        RefreshEvent.getInstance().init(userConfig);
        //好友管理初始化
        userConfig = FriendshipEvent.getInstance().init(userConfig);

        userConfig = MessageEvent.getInstance().init(userConfig);
        // The config must be set before loginIm, which reports back to onSuccess or onError on
        // this activity.
        TIMManager.getInstance().setUserConfig(userConfig);

        //登录
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }

    /**
     * The IM manager outlives this screen and keeps the config from navToHome: from here on its
     * status events go to the app-wide listener, and the config holds this screen no more.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userConfig is still null if navToHome never ran, for example when the user leaves
        // without submitting.
        if (userConfig != null) {
            userConfig.setUserStatusListener(MainActivity.statusListener).setConnectionListener(null);
        }
    }
}
