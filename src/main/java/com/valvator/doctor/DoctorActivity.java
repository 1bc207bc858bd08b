/*
 * Collects a doctor's name, hospital, department and job title, submits them, then logs the user
 * into the IM service and moves on to the main screen. The hospital and department arrive as
 * HosEvent and DepartEvent from the screens that onViewClicked launches; job titles are loaded
 * lazily through DoctorPresenter and picked in a BottomSelector. Submission runs as a chain:
 * submit validates and calls presenter.updateDoc, the updateDoc callback requests getUserInfo,
 * getUserInfo stores preferences and calls navToHome, and navToHome logs into IM with this
 * activity as the TIMCallBack, ending in onSuccess or onError. The loader shown by submit stays up
 * through the whole chain until error, onError or onSuccess hides it.
 */
package com.valvator.doctor;

import android.app.ActivityManager;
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
import com.valvator.doctor.event.DepartEvent;
import com.valvator.doctor.event.HosEvent;
import com.valvator.doctor.event.LoginFinishEvent;
import com.valvator.doctor.presenter.DoctorPresenter;
import com.valvator.doctor.presenter.DoctorView;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.IBottomBack;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorActivity extends CommonActivity implements DoctorView, TIMCallBack {

    @BindView(R.id.doc_info_title)
    TitleBarLayout docInfoTitle;
    @BindView(R.id.doc_info_name)
    EditText docInfoName;
    @BindView(R.id.doc_info_hos)
    TextView docInfoHos;
    @BindView(R.id.doc_info_depart)
    TextView docInfoDepart;
    @BindView(R.id.doc_info_pos)
    TextView docInfoPos;
    DoctorPresenter presenter;
    private List<String> departList = null;
    private List<String> jobList = new ArrayList<>();
    /**
     * Raw title entries from getDoctorTitles; index i here matches index i in jobList, so
     * jobPosition selects both the text on screen and the value that gets submitted.
     */
    private List<CategoryGroupResp> titleRespList = null;
    private BottomSelector jobTitleSelector = null;
    /**
     * Index of the chosen title; it stays -1 until the user picks one, and submit rejects that.
     */
    private int jobPosition = -1;
    /**
     * Last hospital chosen; it is null until a HosEvent arrives, and submit requires its station
     * id.
     */
    HosEvent hosEvent;
    /**
     * Current hospital name, passed back to the hospital search when it is reopened.
     */
    private String oldPos = null;
    private String TAG = "DoctorActivity";
    private CommonDialog dialog;
    private CommonDialog erroDialog;
    /**
     * Kept in a field so onDestroy can redirect the listeners that navToHome registered.
     */
    private TIMUserConfig userConfig;

    /**
     * Read from the launch intent with a default of 0, and sent with both the title request and
     * the update.
     */
    private int groupValue;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        docInfoTitle.setTitle("个人信息");
        docInfoTitle.setLeftImage(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        docInfoTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        groupValue = getIntent().getIntExtra("groupValue", 0);
        docInfoName.setFilters(new InputFilter[]{typeFilter});
        presenter = new DoctorPresenter(this);
        // The presenter observes this activity's lifecycle.
        getLifecycle().addObserver(presenter);
        docInfoName.setFilters(new InputFilter[]{typeFilter});
    }

    /**
     * -99 means no department has been chosen; only departEventBus replaces it, using the id from
     * the picker.
     */
    private int departId = -99;

    // Accepts only Latin letters and Chinese characters in the name field
    InputFilter typeFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted text is tested. Returning "" drops the whole insertion and null
            // keeps it, so typing "Li" passes but pasting "Li3" fails as a whole and inserts
            // nothing. A deletion has an empty source, which fails the "+", but replacing it with
            // "" still deletes, so erasing still works.
            Pattern pattern = Pattern.compile("[a-zA-Z\\u4e00-\\u9fa5]+");
            if (!pattern.matcher(source.toString()).matches()) {
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: a name
     * of 1 to 10 characters, a hospital with a station id, a department with departId not -99,
     * then a chosen title. Only when all pass does it show the loader and send the title's value
     * and the department id as a string.
     */
    private void submit() {
        if (!TextUtils.isEmpty(docInfoName.getText().toString())
                && docInfoName.getText().toString().length() <= 10
                ) {
            if (hosEvent != null && !TextUtils.isEmpty(hosEvent.getStationId())) {

                if (departId == -99) {
                    SystemToast.makeTextShow("请正确选择科室");
                    return;
                }
                if (titleRespList == null || titleRespList.size() == 0 || jobPosition < 0) {
                    SystemToast.makeTextShow("请正确选择职称");
                    return;
                } else {
                    showLoadingMsg("");
                    presenter.updateDoc(hosEvent.getStationId(), hosEvent.getStationName(), hosEvent.getProvince()
                            , hosEvent.getCity(), hosEvent.getDistrict(), titleRespList.get(jobPosition).getValue()
                            , "" + departId, docInfoName.getText().toString(), 0, groupValue);
                }
            } else {
                SystemToast.makeTextShow("请正确选择医院");
            }
        } else {
            SystemToast.makeTextShow("输入姓名长度在1-10个字符");
        }
    }


    @OnClick({R.id.doc_info_hos, R.id.doc_info_depart, R.id.doc_info_pos})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.doc_info_hos:
                // Passes oldPos so the search starts from the current hospital; the choice comes
                // back through focusEventBus.
                HospitalSearchActivity.start(this, 633, oldPos);
                break;
            case R.id.doc_info_depart:
                // The chosen department comes back through departEventBus, not as an activity
                // result.
                DepartSelectActivity.start(this, 0);
                break;
            case R.id.doc_info_pos:
                selectJobTitle();
                break;
        }
    }

    public static void start(Context context, int groupValue) {
        Intent intent = new Intent(context, DoctorActivity.class);
        intent.putExtra("groupValue", groupValue);
        context.startActivity(intent);
    }

    /**
     * Receives the department chosen in DepartSelectActivity: it shows the title and stores the id
     * that submit checks and sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void departEventBus(DepartEvent event) {
        docInfoDepart.setText(event.getTitle());
        departId = event.getId();
    }

    /**
     * The first tap fetches the titles behind a loader; later taps reuse the selector that was
     * already built and open it at the current selection.
     */
    private void selectJobTitle() {
        if (jobList == null || jobList.size() == 0) {
            showLoadingMsg("加载中。。。", false);
            presenter.getDoctorTitles(groupValue);
        } else {
            jobTitleSelector.show(jobPosition);
        }
    }

    @Override
    public void getDoctorTitles(BBDPageListEntity<CategoryGroupResp> respBBDPageListEntity) {
        // Rebuilds jobList from the display names. If the server returns null or an empty list,
        // jobList stays empty, so the next tap fetches again.
        titleRespList = respBBDPageListEntity.getData();
        jobList.clear();
        if (respBBDPageListEntity.getData() != null && respBBDPageListEntity.getData().size() > 0) {
            for (int i = 0; i < respBBDPageListEntity.getData().size(); i++) {
                jobList.add(respBBDPageListEntity.getData().get(i).getDisplay());
            }
        }
        jobTitleSelector = new BottomSelector(this, jobList, "职称选择");
        // The selection callback updates the label and jobPosition, which submit later uses.
        jobTitleSelector.setCallBcak(new IBottomBack() {
            @Override
            public void selectTime(String str, int pos) {
                docInfoPos.setText(str);
                jobPosition = pos;
            }
        });
        hideLoadingMsg();
        jobTitleSelector.show(jobPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(HosEvent event) {
        // Keeps the whole event for submit and the station name for the next search.
        hosEvent = event;
        oldPos = event.getStationName();
        docInfoHos.setText(event.getStationName());
    }

    /**
     * Once the update succeeds, the profile is fetched again so that the category saved in
     * getUserInfo comes from the server.
     */
    @Override
    public void updateDoc(Object obj) {
        presenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserResp userResp) {
        // Saves the doctor category and the HOSSEL flag before the IM login; the loader stays up
        // while navToHome continues.
        AppSharedPreferences.saveInt("CATEGORY", userResp.getDoctorCategory());
        AppSharedPreferences.saveString("HOSSEL", "yes");
        navToHome();
    }

    /**
     * Presenter failures land here; this hides the loader shown by submit or selectJobTitle and
     * shows the message.
     */
    @Override
    public void error(String msg) {
        hideLoadingMsg();
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void isFinishBase(UserResp doctorResp, int type) {

    }

    @Override
    public void setPresenter(DoctorView view) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * IM login failure. For 6208 it unbinds push and shows a dialog that is created once and
     * reused; 6200 and every other code show different toasts.
     */
    @Override
    public void onError(int i, String s) {
        Log.e(TAG, "login error : code " + i + " " + s);
        hideLoadingMsg();
        switch (i) {
            case 6208: //异地登录被踢下线
                App.getInstance().unBindPush();
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                    dialog.setSingle(false).setMessage(getString(R.string.kick_logout))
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
            case 6200:
                Toast.makeText(this, getString(R.string.login_error_timeout), Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(this, getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * IM login success: it posts LoginFinishEvent, opens MainActivity with -1, and finishes this
     * screen so Back does not return here.
     */
    @Override
    public void onSuccess() {
        MessageEvent.getInstance();
        Log.d("spanish", "imsdk env " + TIMManager.getInstance().getEnv());
        hideLoadingMsg();
        EventBus.getDefault().post(new LoginFinishEvent());
        MainActivity.start(this, -1);
        finish();
    }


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


    public void navToHome() {
        // The config is built before the login. The status and connection listeners are attached
        // here, then the config passes through RefreshEvent, FriendshipEvent and MessageEvent init
        // in that order and is set on TIMManager before loginIm, so handlers are in place when the
        // session starts. The results of FriendshipEvent and MessageEvent replace userConfig;
        // RefreshEvent's return value is not kept.
        userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.d(TAG, "receive force offline message");
                Intent intent = new Intent(DoctorActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EventBus.getDefault().post(new TokenExpiredEvent());
                startActivity(intent);
            }

            @Override
            public void onUserSigExpired() {
                // Unbinds push and reuses a single dialog; both buttons only dismiss it.
                App.getInstance().unBindPush();
                if (erroDialog == null) {
                    erroDialog = new CommonDialog(DoctorActivity.this);
                    erroDialog.setSingle(false).setMessage(getString(R.string.kick_logout))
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
            public void onDisconnected(int i, String s) {
                Log.i(TAG, "onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String s) {
                Log.i(TAG, "onWifiNeedAuth");
            }
        });
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        // Logs in with the id and sig held by UserInfo; the result comes back to this activity's
        // onSuccess or onError.
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }

    /**
     * The IM manager outlives this screen and keeps the config from navToHome: from here on its
     * status events go to the app-wide listener, and the config holds this screen no more.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userConfig != null) {
            userConfig.setUserStatusListener(MainActivity.statusListener).setConnectionListener(null);
        }
    }
}
