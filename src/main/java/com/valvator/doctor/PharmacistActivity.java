/*
 * Lets the user enter a name, hospital, department and job title for the pharmacist profile, then
 * submits it, reloads the user record and logs into the IM service. The hospital and department
 * are picked in other screens and come back as EventBus events on the main thread. The job titles
 * are fetched on the first tap and cached in a bottom selector. On submit, the presenter's
 * updateDoc callback triggers getUserInfo, whose callback saves preferences and calls navToHome.
 * navToHome installs the IM user config and logs in, with this activity as the TIMCallBack that
 * receives the result in onSuccess or onError.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements DoctorView to take the presenter's results and TIMCallBack to take the IM login
 * result started in navToHome.
 */
public class PharmacistActivity extends CommonActivity implements DoctorView, TIMCallBack {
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
    /**
     * Created in init; the click handlers and the submit chain all call it, so they depend on init
     * having run.
     */
    DoctorPresenter presenter;
    /**
     * Display strings built in the same order as titleRespList, so a selector index picks the
     * matching entry in both lists.
     */
    private List<String> jobList = new ArrayList<>();

    /**
     * Stays null until the first title load, and may be set to null by the server data; submit
     * rejects null or empty.
     */
    private List<CategoryGroupResp> titleRespList = null;
    /**
     * Assigned only in getDoctorTitles, in the same call that fills jobList, so a non-empty
     * jobList means the selector exists.
     */
    private BottomSelector jobTitleSelector = null;

    /**
     * Holds -1 until a title is picked; submit rejects any negative value.
     */
    private int jobPosition = -1;
    /**
     * Name of the last chosen hospital, handed back to HospitalSearchActivity. It is null before the
     * first choice.
     */
    private String oldPos = null;
    private String TAG = "DoctorActivity";
    /**
     * Null until a hospital comes back; submit needs its station id and sends its name, province,
     * city and district.
     */
    HosEvent hosEvent;
    /**
     * -99 marks "no department chosen"; submit compares against exactly this value, so a
     * DepartEvent id of -99 would also read as unchosen.
     */
    private int departId = -99;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_info;
    }

    @Override
    protected void init(Bundle bundle) {
        // The back image only finishes this screen, and the right text runs the checks in submit.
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

        docInfoName.setFilters(new InputFilter[]{typeFilter});

        presenter = new DoctorPresenter(this);
        // Registering the presenter as a lifecycle observer lets it follow this activity's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        docInfoName.setFilters(new InputFilter[]{typeFilter});
    }

    /**
     * 提交数据
     */
    private void submit() {
        // The checks run in order (name, hospital, department, title), and the first failure shows
        // its toast and returns. Length counts chars, so "张三" (2) passes and an 11-char name
        // fails.
        if (TextUtils.isEmpty(docInfoName.getText().toString()) || docInfoName.getText().toString().length() > 10) {
            SystemToast.makeTextShow("输入姓名长度在1-10个字符");
            return;
        }
        if (hosEvent == null || TextUtils.isEmpty(hosEvent.getStationId())) {
            SystemToast.makeTextShow("请正确选择医院");
            return;
        }

        if (departId == -99) {
            SystemToast.makeTextShow("请正确选择科室");
            return;
        }
        if (titleRespList == null || titleRespList.size() == 0 || jobPosition < 0) {
            SystemToast.makeTextShow("请正确选择职称");
            return;
        }
        // The loading message is hidden only later, in error, onError or onSuccess, because
        // updateDoc and getUserInfo pass control on without hiding it.
        showLoadingMsg("");
        // Sends the chosen title's value rather than its display text, and the department id as a
        // string, e.g. 12 becomes "12".
        presenter.updateDoc(hosEvent.getStationId(), hosEvent.getStationName(), hosEvent.getProvince(), hosEvent.getCity(), hosEvent.getDistrict(), titleRespList.get(jobPosition).getValue(), departId + "", docInfoName.getText().toString(), 0, 2);
    }

    /**
     * Accepts an inserted chunk only if every char is an ASCII letter or an ideograph in U+4E00 to
     * U+9FA5. One bad char drops the whole chunk, so
     * pasting "ab1" inserts nothing. A deletion arrives as an empty source and gets "", which
     * keeps the deletion.
     */
    InputFilter typeFilter = new InputFilter() {// 过滤非法字符

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String regex = "[a-zA-Z\u4e00-\u9fa5]+";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(source.toString());
            if (!m.matches()) {
                return "";
            }
            // Returning null tells the framework to keep the source text unchanged.
            return null;
        }

    };

    @OnClick({R.id.doc_info_hos, R.id.doc_info_depart, R.id.doc_info_pos})
    public void onViewClicked(View view) {
        // The hospital and department screens return their results through events, while the title
        // is chosen in this screen.
        switch (view.getId()) {
            case R.id.doc_info_hos:
                // Passes the last hospital name so the search screen gets the prior choice; this
                // is null on the first open.
                HospitalSearchActivity.start(this, 633, oldPos);
                break;
            case R.id.doc_info_depart:
                DepartSelectActivity.start(this, 2);
                break;
            case R.id.doc_info_pos:
                selectJobTitle();
                break;
        }
    }


    /**
     * 选择科室返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void departEventBus(DepartEvent event) {
        docInfoDepart.setText(event.getTitle());
        // Replacing departId clears the -99 marker, which lets submit pass its department check.
        this.departId = event.getId();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, PharmacistActivity.class);
        context.startActivity(intent);
    }

    /**
     * 选择职称
     */
    private void selectJobTitle() {
        // The first tap fetches titles and shows loading; getDoctorTitles later hides it and opens
        // the selector. Later taps reuse the cached selector.
        if (jobList == null || jobList.size() == 0) {
            showLoadingMsg("加载中。。。", false);
            presenter.getDoctorTitles(2);
        } else {
            jobTitleSelector.show(jobPosition);
        }
    }

    @Override
    public void getDoctorTitles(BBDPageListEntity<CategoryGroupResp> respEntity) {
        // Both lists are rebuilt from the same response, so the selector index stays valid for
        // titleRespList.
        titleRespList = respEntity.getData();
        jobList.clear();
        if (respEntity.getData() != null && respEntity.getData().size() > 0) {
            for (int i = 0; i < respEntity.getData().size(); i++) {
                jobList.add(respEntity.getData().get(i).getDisplay());
            }
        }
        // The callback stores both the text shown and the index that submit uses to pick the
        // title's value.
        jobTitleSelector = new BottomSelector(this, jobList, "职称选择");
        jobTitleSelector.setCallBcak(new IBottomBack() {
            @Override
            public void selectTime(String str, int index) {
                docInfoPos.setText(str);
                jobPosition = index;
            }
        });
        hideLoadingMsg();
        // If the server returned no titles, the selector opens empty, jobList stays empty, and the
        // next tap fetches again.
        jobTitleSelector.show(jobPosition);
    }

    /**
     * 选择医院返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void focusEventBus(HosEvent event) {
        // Keeps the whole event for submit and the name for the next hospital search.
        hosEvent = event;
        oldPos = event.getStationName();
        docInfoHos.setText(event.getStationName());
    }

    @Override
    public void updateDoc(Object object) {
        // A successful update does not leave the screen; it asks for the user record, and
        // getUserInfo continues the chain.
        presenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserResp resp) {
        // Saves the category and the flag before starting the IM login in navToHome.
        AppSharedPreferences.saveInt("CATEGORY", resp.getDoctorCategory());

        AppSharedPreferences.saveString("HOSSEL", "yes");
        navToHome();
    }

    @Override
    public void isFinishBase(UserResp resp, int type) {

    }

    @Override
    public void error(String erro) {
        // Every presenter failure ends here, which clears the loading message left over from
        // submit or from the title fetch.
        hideLoadingMsg();
        SystemToast.makeTextShow(erro);
    }

    @Override
    public void setPresenter(DoctorView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(int i, String s) {
        // IM login failure: logs the code, hides loading, then picks a reaction by code.
        Log.e(TAG, "login error : code " + i + " " + s);
        hideLoadingMsg();
        switch (i) {
            case 6208:
                App.getInstance().unBindPush();
                // The dialog is built once and reused for repeated failures; its positive button
                // dismisses it and the negative one does nothing.
                if (dialog == null) {
                    dialog = new CommonDialog(this);
                    dialog.setSingle(false).setMessage(getString(R.string.kick_logout)).setOnClickBottomListener(new OnClickBottomListener() {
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

    @Override
    public void onSuccess() {
        MessageEvent.getInstance();

        Log.d("spanish", "imsdk env " + TIMManager.getInstance().getEnv());
        hideLoadingMsg();
        // Posted before leaving; PosationActivity subscribes to this event and finishes, so the
        // role screen also leaves the back stack.
        EventBus.getDefault().post(new LoginFinishEvent());

//        跳转主页
        MainActivity.start(this, -1);
        finish();
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name.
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

    private CommonDialog dialog;
    private CommonDialog erroDialog;
    /**
     * Kept after navToHome so onDestroy can swap its listeners.
     */
    private TIMUserConfig userConfig;

    /**
     * Builds the IM user config, passes it through the Refresh, Friendship and Message event
     * inits, installs it, and only then logs in, so the listeners are in place during login.
     */
    public void navToHome() {
        userConfig = new TIMUserConfig();
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.d(TAG, "receive force offline message");
                // Posts TokenExpiredEvent and opens the login screen with FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(PharmacistActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EventBus.getDefault().post(new TokenExpiredEvent());
                startActivity(intent);
            }

            @Override
            public void onUserSigExpired() {
                App.getInstance().unBindPush();
                // Unbinds push, then builds the dialog once and reuses it; both of its buttons
                // dismiss it.
                if (erroDialog == null) {
                    //票据过期，需要重新登录
                    erroDialog = new CommonDialog(PharmacistActivity.this);
                    erroDialog.setSingle(false).setMessage(getString(R.string.kick_logout)).setOnClickBottomListener(new OnClickBottomListener() {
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
        // The value returned by RefreshEvent's init is not kept, while the Friendship and Message
        // inits return the config that is carried forward.
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
        // Uses the stored user id and signature; the result comes back to onSuccess or onError on
        // this activity.
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }

    /**
     * The IM manager outlives this screen and keeps the config from navToHome: from here on its
     * status events go to the app-wide listener, and the config holds this screen no more.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userConfig is null unless navToHome ran, so screens closed before the update finished
        // skip the swap.
        if (userConfig != null) {
            userConfig.setUserStatusListener(MainActivity.statusListener).setConnectionListener(null);
        }
    }
}
