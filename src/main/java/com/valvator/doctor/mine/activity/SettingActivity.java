/*
 * Settings screen whose rows open the version, privacy, feedback and phone-call screens or
 * dialogs. Clearing the cache and logging out each ask for confirmation first. Clearing runs on a
 * new thread through an RxJava Observable tracked in compositeDisposable and reports back on the
 * main thread. Logging out removes the stored user keys, opens the login screen, posts a
 * TokenExpiredEvent and clears the BJCA certificate.
 */
package com.valvator.doctor.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.CacheHelper;
import com.quamevik.baselibrary.util.FileUtils;
import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.valvator.doctor.LoginActivity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.CallUtils;
import com.valvator.doctor.utils.Constant;
import com.valvator.doctor.widght.CommonDialog;
import com.valvator.doctor.widght.OnClickBottomListener;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends CommonActivity {
    @BindView(R.id.setting_title)
    TitleBarLayout settingTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        settingTitle.setTitle("设置");
        settingTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, SettingActivity.class);
        context.startActivity(starter);
    }

    /**
     * Ids without a case fall through the switch and do nothing.
     */
    @OnClick({R.id.setting_version, R.id.setting_clear, R.id.setting_privacy, R.id.setting_feedback, R.id.setting_phone,
        R.id.setting_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_version:
                VersionActivity.start(this);
                break;
            case R.id.setting_clear:
                clearDialog();
                break;
            case R.id.setting_privacy:
                // The privacy agreement is shown as a web page inside PlayActivity, with a fixed
                // title.
                PlayActivity.start(this, "https://files.example/app/useragreement/doctoryinsi.html", "隐私协议");

                break;
            case R.id.setting_feedback:
                FeedbackActivity.start(this);
                break;
            case R.id.setting_phone:
                CallUtils.showCallDialog(this);
                break;
            case R.id.setting_exit:
                showExit();
                break;
        }
    }

    /**
     * The cache is cleared only from the positive button. The negative button only dismisses the
     * dialog.
     */
    private void clearDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("确定清除缓存吗？")
            .setTitle("")
            .setSingle(false)
            .setOnClickBottomListener(new OnClickBottomListener() {
                @Override
                public void onPositiveClick() {
                    clearCache();
                    dialog.dismiss();
                }

                @Override
                public void onNegtiveClick() {
                    dialog.dismiss();
                }
            }).show();
    }

    private void clearCache() {
        showLoadingMsg("");
        // Adding the subscription to compositeDisposable keeps it with the activity's other
        // subscriptions.
        compositeDisposable.add(Observable.create(emitter -> {
            CacheHelper.with(SettingActivity.this)
                    .clearCache();

            // The cache directory and the download folder are both wiped, off the main thread.
            FileUtils.deleteFile(Constant.DOWNLOAD_PATH);
            // The emitted value is never read. It only makes the subscriber run once so it can
            // hide the loading message and show the success toast.
            emitter.onNext(1);
        }).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((result)->{
                hideLoadingMsg();
                SystemToast.makeTextShow("清除成功");
            })
        );
    }

    /**
     * Logout goes through a confirmation dialog, and goExit runs only from the positive button.
     */
    private void showExit() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("是否退出登录")
                .setTitle("")
                .setSingle(false)
                .setOnClickBottomListener(new OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        goExit();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void goExit() {
        // Both stored user keys are removed before the login screen starts and the event is
        // posted, so nothing reached from those steps can still read them.
        AppSharedPreferences.removeKey("USER");
        AppSharedPreferences.removeKey("USERINFO");
        LoginActivity.start(this);
        EventBus.getDefault().post(new TokenExpiredEvent());
        BJCASDK.getInstance().clearCert(SettingActivity.this);
    }

}
