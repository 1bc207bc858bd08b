/*
 * Hosts the app's five bottom tabs, swapping one fragment per tab inside a single frame. On start
 * it also checks for app updates, refreshes the user profile and binds the push account, and when
 * restored from saved state it starts the Tencent IM SDK. init fixes the startup order: it builds
 * the handler and presenter, fills the tab bar, then initFragment either re-links the fragments
 * the manager restored or shows the tab named by the start intent. Tab clicks go through
 * showFragment, which hides every added fragment and adds or shows the chosen one. IM login
 * results come back through onSuccess and onError, because the activity itself is the TIMCallBack
 * passed to loginIm.
 */
package com.valvator.doctor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.quamevik.baselibrary.util.MessageHandler;
import com.quamevik.baselibrary.util.WeakHandler2;
import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.UpdateResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.chart.business.InitBusiness;
import com.valvator.doctor.chart.business.LoginBusiness;
import com.valvator.doctor.chart.event.FriendshipEvent;
import com.valvator.doctor.chart.event.MessageEvent;
import com.valvator.doctor.chart.event.RefreshEvent;
import com.valvator.doctor.chart.model.UserInfo;
import com.valvator.doctor.home.HomeFragment;
import com.valvator.doctor.mine.MineFragment;
import com.valvator.doctor.posts.PostsFragment;
import com.valvator.doctor.presenter.VersionPresenter;
import com.valvator.doctor.presenter.VersionView;
import com.valvator.doctor.service.UpdataService;
import com.valvator.doctor.study.StudyHomeFragment;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.AppUtils;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TabEntity;
import com.valvator.doctor.work.PharmacistFragment;
import com.valvator.doctor.work.SchoolWorkFragment;
import com.valvator.doctor.work.WorkFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends CommonActivity implements MessageHandler, VersionView, TIMCallBack {

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.main_tab)
    CommonTabLayout mainTab;
    /**
     * Static flag that is true from init until onDestroy, so other code can read it without
     * holding an activity reference.
     */
    public static boolean isForeground = false;

    /**
     * Key shared by the start intent extra and the saved-state bundle for the shown tab index,
     * while SELECT_ITEM keys the tab bar's own selection in saved state.
     */
    private static final String POSITION = "position";
    private static final String SELECT_ITEM = "selectItem";
    /**
     * Last response given to getNewVersion; showUpdate and goUpdate read it, so they can only run
     * after it is set.
     */
    private UpdateResp resp = null;
    private RxPermissions rxPermission = null;
    private Intent updataService = null;
    private WeakHandler2 mHandler;
    private HomeFragment homeFragment;
    private StudyHomeFragment studyHomeFragment;
    /**
     * Typed as Fragment because the work tab holds one of three classes, chosen by doctor category
     * when the fragment is first created.
     */
    private Fragment workFragment;
    private PostsFragment postsFragment;
    private MineFragment mineFragment;
    /**
     * Index of the visible tab; showFragment compares against it to skip re-showing the current
     * tab, and -1 means nothing is shown yet.
     */
    private int position;
    /**
     * The titles and both icon arrays are parallel: index i in each describes tab i, which is also
     * the case number in showFragment, so all three must keep five entries in the same order.
     */
    private final String[] mTitles = {
            "首页", "学习", "工作区", "论坛", "我的"
    };
    private final int[] mIconUnselectIds = {
            R.mipmap.ic_home_u, R.mipmap.ic_study_u,
            R.mipmap.ic_work_u,R.mipmap.ic_post_u, R.mipmap.ic_mine_u
    };
    private final int[] mIconSelectIds = {
            R.mipmap.ic_home, R.mipmap.ic_study,
            R.mipmap.ic_work,R.mipmap.ic_post, R.mipmap.ic_mine
    };
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        // Startup clears the push binding and the launcher badge, both the shown badge and its
        // stored count; setAlias binds the account again at the end of init.
        App.getInstance().unBindPush();
        ShortcutBadger.removeCount(this);
        AppSharedPreferences.saveInt("badgeCount", 0);
        mHandler = new WeakHandler2(this);
        // The presenter observes this activity's lifecycle and is asked right away for the newest
        // version, the user profile and its click call.
        VersionPresenter versionPresenter = new VersionPresenter(this);
        getLifecycle().addObserver(versionPresenter);
        versionPresenter.getNewVersion();
        versionPresenter.getUserInfo();
        versionPresenter.click();
        isForeground = true;
        // A stored category of -1 posts a TokenExpiredEvent on the default EventBus, yet init
        // still goes on to build the tabs.
        if (App.getDoctorCategory()==-1){
            EventBus.getDefault().post(new TokenExpiredEvent());
        }
        initTabBtn();
        // IM setup runs here only when the activity is recreated from saved state; a fresh launch
        // skips it.
        if (savedInstanceState != null){
            initImsdk();
        }
        initFragment(savedInstanceState);
        setAlias();
    }

    private void initImsdk() {
        // The log level comes from the private data preferences and defaults to the ordinal of
        // TIMLogLevel.DEBUG.
        int loglvl = getSharedPreferences("data", MODE_PRIVATE).getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        //初始化imsdk
        InitBusiness.start(getApplicationContext(), loglvl);
        // One second after IM init, an empty message goes to the WeakHandler2 built over this
        // activity, whose handleMessage checks the stored login data.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 绑定推送账号别名和标签
     */
    private void setAlias(){
        // Binds the push account to the stored AUDIENCE string and the tag release; both results
        // are only logged, so a failure is not retried.
        PushServiceFactory.getCloudPushService().bindAccount(AppSharedPreferences.getString("AUDIENCE", ""),new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("bindAccount","onSuccess: " + PushServiceFactory.getCloudPushService().getDeviceId());
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("bindAccount","onFailed: ");
            }
        });
        PushServiceFactory.getCloudPushService().bindTag(1, new String[]{"release"}, null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("bindTag","onSuccess: ");
            }

            @Override
            public void onFailed(String s, String s1) {
                Log.e("bindTag","onFailed ");
            }
        });
    }

    private void showFragment(int position){
        // Selecting the current index again does nothing, so a first show needs position set to a
        // value no tab uses, as initFragment does with -1.
        if(this.position == position){
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every added fragment is hidden first, so at most one tab fragment is visible after
        // commit; an index outside 0 to 4 matches no case and leaves all hidden while position
        // still takes the new value.
        hideFragment(transaction);
        this.position = position;
        switch (position){
            case 0:
                // Each tab fragment is created and added on first use and only shown afterwards,
                // so its state survives tab switches.
                if(homeFragment == null){
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.main_frame,homeFragment);
                }else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if(studyHomeFragment == null){
                    studyHomeFragment = new StudyHomeFragment();
                    transaction.add(R.id.main_frame,studyHomeFragment);
                }else {
                    transaction.show(studyHomeFragment);
                }
                break;
            case 2:
                if(workFragment == null){
                    // Category 8 gets SchoolWorkFragment, 2 gets PharmacistFragment and any other
                    // value WorkFragment; the choice stays fixed once the fragment exists, even if
                    // the category changes later.
                    if (App.getDoctorCategory() == 8){
                        workFragment = new SchoolWorkFragment();
                    }else if(App.getDoctorCategory() == 2){
                        workFragment = new PharmacistFragment();
                    }else {
                        workFragment = new WorkFragment();
                    }
                    transaction.add(R.id.main_frame,workFragment);
                }else {
                    transaction.show(workFragment);
                }
                break;
            case 3:
                if(postsFragment == null){
                    postsFragment = new PostsFragment();
                    transaction.add(R.id.main_frame,postsFragment);
                }else {
                    transaction.show(postsFragment);
                }
                break;
            case 4:
                if(mineFragment == null){
                    mineFragment = new MineFragment();
                    transaction.add(R.id.main_frame,mineFragment);
                }else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets a switch go through even after state was saved, at the cost
        // of that change being missing from the saved state.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction){
        if(homeFragment != null){
            setHide(transaction,homeFragment);
        }
        if(studyHomeFragment != null){
            setHide(transaction,studyHomeFragment);
        }
        if(workFragment != null){
            setHide(transaction,workFragment);
        }
        if(postsFragment != null){
            setHide(transaction,postsFragment);
        }
        if(mineFragment != null){
            setHide(transaction,mineFragment);
        }
    }

    private void setHide(FragmentTransaction transaction,Fragment fragment){
        // Only fragments attached to the manager are hidden, which skips a field that is set but
        // not yet added.
        if(fragment.isAdded()){
            transaction.hide(fragment);
        }
    }

    public void goIntent() {

    }

    public static void start(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        // A negative index falls back to tab 2, so start(context, -1) opens the work tab; indices
        // above 4 pass through unchanged.
        intent.putExtra(POSITION, index < 0 ? 2 : index);
        context.startActivity(intent);
    }

    private void initTabBtn(){
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mainTab.setTextSelectColor(getResources().getColor(R.color.colorPrimary));
        mainTab.setTabData(mTabEntities);
        // Tab 2 is selected at first, and initFragment then moves the selection to the real start
        // tab.
        mainTab.setCurrentTab(2);
        mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    protected void initFragment(Bundle savedInstanceState) {
        // After recreation the fragment manager has already re-added the tab fragments, so they
        // are found by class and put back into the fields; without this, showFragment would add
        // second copies on top.
        if (savedInstanceState != null){
            List<Fragment> fs = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fs) {
                if (fragment instanceof HomeFragment){
                    homeFragment = (HomeFragment) fragment;
                }else if (fragment instanceof StudyHomeFragment){
                    studyHomeFragment = (StudyHomeFragment) fragment;
                }else if (fragment instanceof SchoolWorkFragment || fragment instanceof PharmacistFragment || fragment instanceof WorkFragment){
                    workFragment = fragment;
                }else if (fragment instanceof PostsFragment){
                    postsFragment = (PostsFragment) fragment;
                }else if (fragment instanceof MineFragment){
                    mineFragment = (MineFragment) fragment;
                }
            }
            showFragment(savedInstanceState.getInt(POSITION));
            // The tab bar selection is restored on its own from the saved SELECT_ITEM value.
            mainTab.setCurrentTab(savedInstanceState.getInt(SELECT_ITEM));
        }else {
            // A missing extra means tab 2. position is set to -1 first because the field starts at
            // 0, so an index of 0 would otherwise return early and show nothing.
            int index = getIntent().getIntExtra(POSITION, 2);
            position = -1;
            showFragment(index);
            mainTab.setCurrentTab(index);
        }
    }

    @Override
    public void getNewVersion(UpdateResp updateResp) {
        resp = updateResp;
        // The cut-off is one week back: 7*24*60*60*1000 is 604,800,000 ms, which still fits in an
        // int before it is subtracted from the long time.
        long time = System.currentTimeMillis()-7*24*60*60*1000;
        // Any exception, such as one from a null response, is caught and no dialog appears.
        try {
            // A newer version code with forced update shows the dialog every time. A newer
            // optional version shows it only if the UPDATETIME stored with the last prompt is
            // older than a week, and then records the current time.
            if (updateResp.getCode() > AppUtils.getAppCode() && updateResp.getIsConstraintUpdate() == 1) {
                showUpdate();
            } else if (updateResp.getCode() >AppUtils.getAppCode() && time > AppSharedPreferences.getLong("UPDATETIME")) {
                AppSharedPreferences.saveLong("UPDATETIME",System.currentTimeMillis());
                showUpdate();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void getUserInfo(UserResp userResp) {
        // Profile values go to the App instance and to preferences; the CATEGORY stored here is
        // what handleMessage later checks for -1.
        App.getInstance().setStatus(userResp.getBusinessStatus());
        App.getInstance().setCaStatus(userResp.getCAStatus());
        App.getInstance().setFilingStatus(userResp.getInternetHospitalFilingStatus());
        AppSharedPreferences.saveInt("CATEGORY",userResp.getDoctorCategory());
        AppSharedPreferences.saveString("DOCTORTYPE",userResp.getDoctorType());
        // An IsBase of 0 sends the user to PosationActivity and closes this activity.
        if (userResp.getIsBase()==0){
            PosationActivity.start(this);
            finish();
        }
    }

    @Override
    public void setPresenter(VersionView presenter) {

    }

    @Override
    public void click(Object o) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    private void showUpdate() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("有新版本，现在更新？");
        // Update content, when present, becomes the dialog title above the fixed message.
        if (!TextUtils.isEmpty(resp.getUpdateContent())){
            dialog.setTitle(resp.getUpdateContent());
        }
        // Forced updates call setSingle(true) and make the dialog non-cancelable; optional ones
        // call setSingle(false), and their negative click only dismisses.
        if (resp.getIsConstraintUpdate()==1){

            dialog.setSingle(true)
                    .setCancelable(false);
        }else {
            dialog.setSingle(false);
        }
        dialog.setOnClickBottomListener(new OnClickBottomListener() {

            @Override
            public void onPositiveClick() {
                update();
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        })
                .show();
    }

    private void update() {
        // RxPermissions is created once and reused for later requests.
        if (rxPermission == null) {
            rxPermission = new RxPermissions(this);
        }
        rxPermission.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean value) {
                        // A granted storage permission leads to goUpdate; a refusal only shows a
                        // toast, and errors are ignored.
                        if (value) {
                            goUpdate();
                        } else {
                            SystemToast.makeTextShow("请赋予更新权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void goUpdate() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The download URL from the last update response opens in a browser the user picks through
        // a chooser; if no app handles the VIEW intent, a toast asks for a browser, so
        // startActivity is never called without a handler.
        intent.setData(Uri.parse(resp.getDownloadUrl()));
        if (intent.resolveActivity(getPackageManager()) != null) {
            intent.resolveActivity(getPackageManager());
            startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void error(String msg) {
        SystemToast.makeTextShow(msg);
    }

    public void upData(String downloadurl) {
        updataService = new Intent(this, UpdataService.class);
        updataService.putExtra("downloadurl", downloadurl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng analytics session tracking is paired with the lifecycle, onResume here and onPause
        // below.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so that initFragment can read POSITION and SELECT_ITEM back after
        // recreation.
        outState.putInt(POSITION,position);
        outState.putInt(SELECT_ITEM,mainTab.getCurrentTab());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only here, so isForeground stays true while the activity is merely paused.
        isForeground = false;
    }

    /**
     * 本地登录信息完整时登录IM，否则跳转登录页
     */
    @Override
    public void handleMessage(Message msg) {
        // All four stored values must pass: non-empty USERINFO and IDENTIFY, HOSSEL equal to yes
        // and CATEGORY not -1. Any failure opens LoginActivity and closes this one.
        if (TextUtils.isEmpty(AppSharedPreferences.getString("USERINFO", "")) || TextUtils.isEmpty(AppSharedPreferences.getString("IDENTIFY", ""))
                || !AppSharedPreferences.getString("HOSSEL", "").equals("yes") || AppSharedPreferences.getInt("CATEGORY") == -1) {
            LoginActivity.start(this);
            finish();
        } else {
            // IDENTIFY and USERSIG are copied into the UserInfo singleton, which navToHome reads
            // for the IM login.
            UserInfo.getInstance().setId(AppSharedPreferences.getString("IDENTIFY", ""));
            UserInfo.getInstance().setUserSig(AppSharedPreferences.getString("USERSIG", ""));
            navToHome();
        }

    }

    /**
     * Kick-out dialog, built once in onError and reused on later kicks.
     */
    private CommonDialog dialog;

    /////////////////////    Imsdk start   ///////////////////////////////

    static TIMUserStatusListener statusListener = new TIMUserStatusListener() {
        @Override
        public void onForceOffline() {
            // Both force-offline and an expired signature post TokenExpiredEvent and open
            // LoginActivity from the App context, which needs FLAG_ACTIVITY_NEW_TASK outside an
            // activity. The listener is static, so the SDK keeps no activity reference.
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            EventBus.getDefault().post(new TokenExpiredEvent());
            App.getInstance().startActivity(intent);
        }

        @Override
        public void onUserSigExpired() {
            //票据过期，需要重新登录
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            EventBus.getDefault().post(new TokenExpiredEvent());
            App.getInstance().startActivity(intent);
        }
    };

    @Override
    public void onError(int i, String s) {
        // Code 6208 unbinds push and shows the dialog whose positive button calls navToHome to log
        // in again; 6200 shows the timeout message, and every other code shows the general login
        // error.
        switch (i){
            case 6208:
                //被踢下线
                App.getInstance().unBindPush();
                if (dialog == null){
                    dialog = new CommonDialog(this)
                            .setSingle(false)
                            .setMessage(getString(R.string.kick_logout))
                            .setOnClickBottomListener(new OnClickBottomListener() {
                                @Override
                                public void onPositiveClick() {
                                    dialog.dismiss();
                                    navToHome();
                                }

                                @Override
                                public void onNegtiveClick() {

                                }
                            });
                }
                // The dialog is skipped while the activity is finishing, so it is never attached
                // to a window that is going away.
                if (!isFinishing()){
                    dialog.show();
                }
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
     * IM登录成功
     */
    @Override
    public void onSuccess() {
        //初始化消息监听
        MessageEvent.getInstance();
    }

    /**
     * 配置用户监听并登录IM
     */
    public void navToHome() {
        // Listeners are attached to the config, and the config is handed to TIMManager before
        // loginIm, so they are in place when login completes. RefreshEvent's result is not
        // reassigned, unlike FriendshipEvent and MessageEvent, whose returned config is kept. This
        // activity is the login callback, so the result lands in onSuccess or onError.
        TIMUserConfig userConfig = new TIMUserConfig();
        //设置用户状态监听
        userConfig.setUserStatusListener(statusListener);
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        //将用户配置与通讯管理器进行绑定
        TIMManager.getInstance().setUserConfig(userConfig);
        //登录
        LoginBusiness.loginIm(UserInfo.getInstance().getId(), UserInfo.getInstance().getUserSig(), this);
    }
    /////////////////////    Imsdk   end ///////////////////////////////
}
