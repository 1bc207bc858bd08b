/*
 * Base activity that listens on the default EventBus from onCreate to onDestroy. A
 * TokenExpiredEvent therefore closes every live subclass instance, unbinds push and clears the
 * stored certificate.
 */
package com.valvator.doctor.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.org.bjca.sdk.core.kit.BJCASDK;

import com.quamevik.baselibrary.nets.TokenExpiredEvent;
import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.valvator.doctor.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CommonActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle inState) {
        super.onCreate(inState);
        // Registered after super.onCreate and unregistered in onDestroy, so delivery stops once
        // the activity is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread; each open instance repeats the push unbind and the certificate
     * clear.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEventBus(TokenExpiredEvent event) {
        finish();
        App.getInstance().unBindPush();
        BJCASDK.getInstance().clearCert(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
