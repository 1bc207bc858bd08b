/*
 * Shows the role choice after login. Each of the four options opens its own profile form, and two
 * options share DoctorActivity with different int arguments. Back leaves for the login screen
 * instead of the previous screen. The screen closes itself when a LoginFinishEvent is posted after
 * any form finishes its IM login.
 */
package com.valvator.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.event.LoginFinishEvent;
import com.valvator.doctor.widght.TitleBarLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class PosationActivity extends CommonActivity {
    @BindView(R.id.posation_title)
    TitleBarLayout posationTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_posation;
    }

    @Override
    protected void init(Bundle bundle) {
        // Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK, and posts
        // TokenExpiredEvent first so subscribers react to the logout.
        posationTitle.setLeftImage(R.mipmap.ic_back, v -> {
            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            EventBus.getDefault().post(new TokenExpiredEvent());
            App.getInstance().startActivity(intent);
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PosationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 结束登录
     *
     * @param loginFinishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(LoginFinishEvent loginFinishEvent) {
        finish();
    }

    @OnClick({R.id.position_doctor, R.id.position_school, R.id.position_pharmacist, R.id.position_nurse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.position_doctor:  //医师
                // The doctor and nurse options open the same screen and differ only in the int
                // they pass.
                DoctorActivity.start(this, 0);
                break;
            case R.id.position_school:  //院校
                SchoolDocInfoActivity.start(this);
                break;
            case R.id.position_pharmacist://药师
                PharmacistActivity.start(this);
                break;
            case R.id.position_nurse://护士
                DoctorActivity.start(this, 11);
                break;

        }
    }
}
